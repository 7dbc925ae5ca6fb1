/*
 * Gson wrapper of the package list. items is null when the answer has no items key.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the packages the user can buy.
 */
public class PackageListRsp {

    @SerializedName("items")
    private List<PackageItem> items;

    public List<PackageItem> getItems() {
        return items;
    }
}
