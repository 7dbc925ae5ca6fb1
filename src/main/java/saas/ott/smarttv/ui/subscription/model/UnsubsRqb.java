/*
 * One-field Gson request body, set once by the constructor and printed whole by toString. It has
 * no getter, so the value leaves only as JSON.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the unsubscribe request: the channel the user ends the subscription from, the
 * counterpart of a subscription's activationChannel.
 */
public class UnsubsRqb {

    @SerializedName("expiryChannel")
    private String expiryChannel;

    public UnsubsRqb(String expiryChannel) {
        this.expiryChannel = expiryChannel;
    }

    @Override
    public String toString() {
        return "UnsubsRqb(expiryChannel=" + expiryChannel + ")";
    }
}
