/*
 * Sorts a backend refusal message by a keyword search that ignores case.
 */
package utils;

import java.util.Locale;

/**
 * Reads the backend's reasons for refusing user input.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * True when a refusal says the coupon code itself is bad (unknown, invalid or expired), as
     * opposed to, say, a network failure.
     */
    public static boolean isInvalidCoupon(String reason) {
        if (reason == null) {
            return false;
        }
        // Locale.ROOT keeps the lower-casing the same on every device language. Any of the four
        // phrases matches, so "Coupon EXPIRED" gives true.
        String r = reason.toLowerCase(Locale.ROOT);
        return r.contains("invalid") || r.contains("not valid") || r.contains("not found") || r.contains("expired");
    }
}
