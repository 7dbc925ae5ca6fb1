/*
 * start takes no arguments and returns nothing, so its outcome reaches callers some other way.
 */
package vh;

/**
 * The step after the version check: loads the theme and menu the app starts with.
 */
public interface VersionChecker {

    void start();
}
