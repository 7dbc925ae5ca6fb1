/*
 * Both methods strip spaces and dashes first. isValid then checks the digits and their count, and
 * formatNumber puts the country code in front.
 */
package validation;

/**
 * Checks and formats the phone number the user types on the phone login screen.
 */
public final class PhoneNumberValidator {

    private static final int MIN_DIGITS = 6;
    private static final int MAX_DIGITS = 14;

    private PhoneNumberValidator() {
    }

    /**
     * A local number: digits only (spaces and dashes allowed between them), 6 to 14 of them.
     */
    public static boolean isValid(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replaceAll("[\\s-]", "");
        // Digits are counted after stripping. "017-1111" (seven digits) passes, while "+8801711"
        // fails because of the "+".
        return digits.matches("[0-9]+") && digits.length() >= MIN_DIGITS && digits.length() <= MAX_DIGITS;
    }

    /**
     * The number in international form without "+": the country code followed by the local
     * number without its leading zeros, e.g. ("880", "01711111111") gives "8801711111111". A number
     * that already starts with the country code (and is longer than a local one) is kept as it is.
     */
    public static String formatNumber(String countryCode, String number) {
        // number must not be null, since this method has no null check, unlike isValid.
        String digits = number.replaceAll("[\\s-]", "");
        String code = countryCode != null ? countryCode.replace("+", "") : "";
        // The longer-than-10 rule tells a full number from a local one that merely starts with the
        // code's digits. "8801711111111" is kept, while "880123" gets the code added and becomes
        // "880880123".
        if (!code.isEmpty() && digits.startsWith(code) && digits.length() > 10) {
            return digits;
        }
        // With a null or empty code, only the stripped digits remain, e.g. "0171" gives "171".
        return code + digits.replaceFirst("^0+", "");
    }
}
