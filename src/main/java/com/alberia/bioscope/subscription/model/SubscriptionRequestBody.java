/*
 * Wraps a SubscriberEmbedded under the "_embedded" key, which Gson leaves null when absent. Its
 * toString nests that object's own text inside quotes.
 */
package com.alberia.bioscope.subscription.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionRequestBody {

    @SerializedName("_embedded")
    private SubscriberEmbedded embedded;

    public SubscriberEmbedded getEmbedded() {
        return embedded;
    }

    @Override
    public String toString() {
        return
                "SubsRqBody{" +
                        "_embedded = '" + embedded + '\'' +
                        "}";
    }
}
