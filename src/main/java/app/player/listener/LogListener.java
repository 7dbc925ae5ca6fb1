/*
 * Receives log messages, with one callback per severity level.
 */
package app.player.listener;

public interface LogListener {

    void onInfo(String msg);

    void onWarning(String msg);

    void onDebug(String msg);

    void onVerbose(String msg);

    void onError(String msg);
}
