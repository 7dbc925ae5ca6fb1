/*
 * Supplies device details: a shared, mutable type string defaulting to phone, and the hardware
 * serial from Build.SERIAL.
 */
package com.alberia.bioscope.auth.device;

import android.os.Build;

public class DeviceInfo {

    public  static String deviceType = "phone";

    public static String getSerial() {
        return Build.SERIAL;
    }
}
