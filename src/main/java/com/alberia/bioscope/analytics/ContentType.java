/*
 * Holds the two content-type labels as public static, non-final strings.
 */
package com.alberia.bioscope.analytics;

public class ContentType {

    public static String vodType = "VOD";
    public static String liveVideoType = "Live Video";
}
