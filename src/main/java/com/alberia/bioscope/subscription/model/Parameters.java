/*
 * Gson model of the parameters object inside an extra_parameters entry, carrying the ussd string,
 * a service id, an auto-renewal flag and a popup tagline. There are no setters, so values come
 * only from deserialization.
 */
package com.alberia.bioscope.subscription.model;

import com.google.gson.annotations.SerializedName;

public class Parameters {
    @SerializedName("ussd")
    private String ussd;

    @SerializedName("serviceId")
    private String serviceId;

    /**
     * Stays false when the JSON has no isAutoRenewable key.
     */
    @SerializedName("isAutoRenewable")
    private boolean isAutoRenewable;

    @SerializedName("popupTagline")
    private String popupTagline;

    public String getPopupTagline() {
        return popupTagline;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUssd() {
        return ussd;
    }

    public boolean isIsAutoRenewable() {
        return isAutoRenewable;
    }

    @Override
    public String toString() {
        return "Parameters{" +
                "ussd = '" + ussd + '\'' +
                ",serviceId = '" + serviceId + '\'' +
                ",isAutoRenewable = '" + isAutoRenewable + '\'' +
                ",popupTagline = '" + popupTagline + '\'' +
                "}";
    }
}
