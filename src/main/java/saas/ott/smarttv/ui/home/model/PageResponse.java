/*
 * Models a page response as the JSON "items" array, read into widgets, plus a "metadata" object.
 * Only the widget list has a getter. metadata takes part only in equals, hashCode and toString.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageResponse {

    @SerializedName("metadata")
    private Metadata metadata;

    /**
     * The Java name differs from the JSON key, so the annotation alone ties this field to "items".
     */
    @SerializedName("items")
    private List<Widget> widgets;

    public PageResponse() {
        // Mask 3 clears both arguments, so the instance starts with a null list and null metadata.
        this(null, null, 3, null);
    }

    public final List<Widget> getWidgets() {
        return this.widgets;
    }

    /**
     * The list comes first and metadata second. The masking constructor uses bit 1 for the list
     * and bit 2 for metadata.
     */
    public PageResponse(List<Widget> list, Metadata metadata) {
        this.widgets = list;
        this.metadata = metadata;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageResponse)) {
            return false;
        }
        PageResponse pageResponse = (PageResponse) other;
        return Intrinsics.areEqual(this.widgets, pageResponse.widgets) && Intrinsics.areEqual(this.metadata, pageResponse.metadata);
    }

    public int hashCode() {
        List<Widget> widgets = this.widgets;
        int afterWidgets = (widgets == null ? 0 : widgets.hashCode()) * 31;
        Metadata metadata = this.metadata;
        return afterWidgets + (metadata != null ? metadata.hashCode() : 0);
    }

    public String toString() {
        return "PageResponse(widgets=" + this.widgets + ", metadata=" + this.metadata + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public PageResponse(List list, Metadata metadata, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : metadata);
    }
}
