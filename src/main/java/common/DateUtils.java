/*
 * Turns a backend date string into "dd MMM yyyy" text by parsing only its first ten characters;
 * the static formatDate hands the work to the one shared Companion instance.
 */
package common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates as the backend sends them ("yyyy-MM-dd..." ) turned into text for the user.
 */
public final class DateUtils {

    public static final Companion Companion = new Companion();

    private DateUtils() {
    }

    public static String formatDate(String date) {
        return Companion.formatDate(date);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * "2025-03-31T10:00:00Z" gives "31 Mar 2025". Null gives ""; text that does not start
         * with a date is returned as it is.
         */
        public String formatDate(String date) {
            if (date == null) {
                return "";
            }
            // Strings shorter than a full yyyy-MM-dd prefix, such as "2025-3-1", come back
            // untouched.
            if (date.length() < 10) {
                return date;
            }
            try {
                SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Strict parsing rejects dates like "2025-02-30", which then come back unchanged
                // instead of rolling over into March.
                in.setLenient(false);
                return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(in.parse(date.substring(0, 10)));
            } catch (ParseException e) {
                return date;
            }
        }
    }
}
