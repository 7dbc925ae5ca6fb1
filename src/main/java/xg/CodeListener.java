package xg;

/**
 * A login tab that shows the device login code the user types (or scans) on another device.
 */
public interface CodeListener {

    /**
     * The code to show, and the time it stays valid (e.g. "10:00"); a tab that already shows a
     * code keeps it.
     */
    void showCode(String code, String timer);

    /**
     * A new code replaces the one shown (the old one expired).
     */
    void updateCode(String code);
}
