/*
 * Gson wrapper whose items list is null when the key is missing. SubscriptionInfoPresenterImpl
 * turns that null into an empty list.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's TVOD purchases: one subscription per content item bought.
 */
public class tvodListRsp {

    @SerializedName("items")
    private List<Subscription> items;

    public List<Subscription> getItems() {
        return items;
    }
}
