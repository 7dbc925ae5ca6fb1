/*
 * Holds app-wide constants: the platform string sent as the channel in login requests, and the
 * message that marks a user who is not subscribed.
 */
package com.alberia.bioscope.util;

public class AppConstants {

    /**
     * Non-final and public, so any class can reassign it, and every later read, such as
     * AccountKitLoginRequest.createOtpRequest, sees the new value.
     */
    public static String platform = "bioscope_android_tv";

    public static final CharSequence userNotSubscribedMessage = "USER_NOT_SUBSCRIBED";
}
