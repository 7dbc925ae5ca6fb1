package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the user reads them.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * A backend date ("yyyy-MM-dd" or "yyyy-MM-ddTHH:mm:ss...", UTC) as "31 Jan 2025"; text that
     * is no such date is returned as it is.
     */
    public static String formatDate(String date) {
        if (date == null || date.length() < 10) {
            return date;
        }
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat out = new SimpleDateFormat("d MMM yyyy", Locale.US);
        out.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return out.format(in.parse(date.substring(0, 10)));
        } catch (ParseException e) {
            return date;
        }
    }
}
