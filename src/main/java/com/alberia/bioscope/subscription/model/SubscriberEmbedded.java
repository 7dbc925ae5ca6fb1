/*
 * Holds the subscriber data Gson reads from a subscription body's "_embedded" key: country code,
 * msisdn and request IP, exposed only through getters.
 */
package com.alberia.bioscope.subscription.model;

import com.google.gson.annotations.SerializedName;

public class SubscriberEmbedded {

    @SerializedName("countryCode")
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getRequestIp() {
        return requestIp;
    }

    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("requestIp")
    private String requestIp;

    @Override
    public String toString() {
        // Each value prints inside quotes, so an absent key shows as 'null'. requestIp is printed
        // before msisdn here.
        return
                "Embedded{" +
                        "countryCode = '" + countryCode + '\'' +
                        ",requestIp = '" + requestIp + '\'' +
                        ",msisdn = '" + msisdn + '\'' +
                        "}";
    }
}
