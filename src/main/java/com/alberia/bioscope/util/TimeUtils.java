/*
 * Formats the current device time with a new SimpleDateFormat on each call, since that class is
 * not thread-safe. Locale.US keeps the digits ASCII.
 */
package com.alberia.bioscope.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers for analytics events.
 */
public class TimeUtils {

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss", for example "2024-05-01 21:15:03".
     */
    public static String getCurrentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
