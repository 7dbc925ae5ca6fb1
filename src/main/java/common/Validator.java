/*
 * Blank check: trim drops leading and trailing whitespace, so "  " counts as empty just as null
 * does.
 */
package common;

/**
 * Checks on text the user or the backend gave.
 */
public final class Validator {

    public static final Companion Companion = new Companion();

    private Validator() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Null, empty or only blanks.
         */
        public boolean isEmpty(String text) {
            return text == null || text.trim().isEmpty();
        }
    }
}
