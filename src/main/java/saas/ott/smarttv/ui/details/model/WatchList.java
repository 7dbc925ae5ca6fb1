/*
 * Wraps the "items" array of ContentIdItem; the list itself is null, not empty, when the key is
 * absent, so callers check both.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's watch-list entries, filtered by the content id the request asked for; an empty list
 * means that content is not on the list.
 */
public class WatchList {

    @SerializedName("items")
    private List<ContentIdItem> items;

    public List<ContentIdItem> getItems() {
        return items;
    }
}
