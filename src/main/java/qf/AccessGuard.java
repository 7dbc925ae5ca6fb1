/*
 * One static flag per process: it starts true, and deny sets it false for good, with nothing to
 * set it back.
 */
package qf;

/**
 * Whether the backend let this app run where the user is. Once refused, later starts in the same
 * process go straight to the access-blocked screen.
 */
public final class AccessGuard {

    private static boolean allowed = true;

    private AccessGuard() {
    }

    public static boolean isAllowed() {
        return allowed;
    }

    public static void deny() {
        allowed = false;
    }
}
