/*
 * Gson fills this page of widget contents from the items and metadata keys. Both item getters
 * return the same list, which is null when the answer has no items key.
 */
package saas.ott.smarttv.ui.content_selector.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.Metadata;

/**
 * One page of a widget's (content selector's) contents, with the widget and pagination in its
 * metadata.
 */
public class ContentSelectorResponse {

    @SerializedName("items")
    private List<ContentItem> items;

    @SerializedName("metadata")
    private Metadata meta;

    public List<ContentItem> getItems() {
        return items;
    }

    /**
     * The same list as getItems(), under the name the selector screen uses.
     */
    public List<ContentItem> getContents() {
        // Returns the very same list object, so a change made through one getter shows through the
        // other.
        return items;
    }

    public Metadata getMeta() {
        return meta;
    }

    @Override
    public String toString() {
        return "ContentSelectorResponse(items=" + items + ", meta=" + meta + ")";
    }
}
