/*
 * Constant holder only; the private constructor keeps it from being instantiated.
 */
package qf;

/**
 * Channel names sent in login request bodies.
 */
public final class ChannelType {

    /**
     * Channel of the TV app's phone-number (OTP) login.
     */
    public static final String LOGIN_CHANNEL = "bioscope_android_tv";

    private ChannelType() {
    }
}
