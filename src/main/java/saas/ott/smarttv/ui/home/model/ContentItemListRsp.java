/*
 * Wraps the "items" array of a JSON response as a list of ContentItem. equals, hashCode and
 * toString depend on that list alone.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentItemListRsp {

    @SerializedName("items")
    private final List<ContentItem> items;

    public final List<ContentItem> getItems() {
        return this.items;
    }

    public ContentItemListRsp(List<ContentItem> list) {
        this.items = list;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentItemListRsp)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, ((ContentItemListRsp) other).items);
    }

    public int hashCode() {
        List<ContentItem> list = this.items;
        // A null list hashes to 0, while an empty list hashes to 1 by List.hashCode. The two also
        // differ in equals.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public String toString() {
        return "ContentItemListRsp(items=" + this.items + ")";
    }
}
