package com.alberia.bioscope.util2;

import android.os.Build;

public class DeviceUtils {

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return manufacturer;
    }
}
