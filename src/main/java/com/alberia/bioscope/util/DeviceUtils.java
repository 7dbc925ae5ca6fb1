/*
 * Returns Build.MANUFACTURER, the device maker's name as the platform reports it.
 */
package com.alberia.bioscope.util;

import android.os.Build;

public class DeviceUtils {

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer;
    }
}
