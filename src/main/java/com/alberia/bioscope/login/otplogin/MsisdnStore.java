/*
 * Saves a phone number under key_msisdn with - + . ^ : and commas removed, so "+880-17" is stored
 * as "88017"; a null number is skipped.
 */
package com.alberia.bioscope.login.otplogin;

import com.alberia.bioscope.util.AppPreferences;

public class MsisdnStore {

    public static void saveMsisdn(String msisdn) {
        if (msisdn == null) {
            return;
        }

        String cleanedMsisdn = msisdn.replaceAll("[-+.^:,]","");
        AppPreferences.getInstance().putString("key_msisdn", cleanedMsisdn);
    }

}
