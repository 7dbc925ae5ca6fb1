/*
 * Gson model of a paged list response: the items are home-row ContentItems and the paging data is
 * a Metadata, both read back through getters and never changed here.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.Metadata;

/**
 * A page of contents from the season (episodes) and similar-content endpoints, with its metadata
 * (pagination and, for seasons, the program).
 */
public class MoreContent {

    @SerializedName("items")
    private List<ContentItem> items;

    @SerializedName("metadata")
    private Metadata metadata;

    public List<ContentItem> getItems() {
        return items;
    }

    /**
     * The same list as getItems().
     */
    public List<ContentItem> getContents() {
        // Returns the very same reference, so a change made through either getter is visible
        // through the other.
        return items;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        // Prints the items through their own toString, so a long page gives a long string.
        return "MoreContent(items=" + items + ", metadata=" + metadata + ")";
    }
}
