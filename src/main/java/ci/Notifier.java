/*
 * Keeps one static Notifier reference; setInstance replaces it, and null clears it.
 */
package ci;

/**
 * The one notifier the app keeps while the device is in use; cleared at start-up otherwise.
 */
public final class Notifier {

    private static Notifier instance;

    private Notifier() {
    }

    public static void setInstance(Notifier notifier) {
        instance = notifier;
    }
}
