/*
 * Single-method callback that receives a playback error as text.
 */
package callback;

/**
 * Receives playback errors of a BongoPlayer as text.
 */
public interface PlayerErrorListener {

    void onBplayerError(String error);
}
