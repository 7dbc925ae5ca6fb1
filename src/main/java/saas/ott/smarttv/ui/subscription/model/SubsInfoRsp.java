/*
 * Wraps a subscription list response, mapping the JSON keys items and metadata onto a list of
 * Subscription records and one SubsMetadata. The items list may be null, while the constructor
 * requires metadata.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubsInfoRsp {
    @SerializedName("items")
    private List<Subscription> items;
    @SerializedName("metadata")
    private SubsMetadata metadata;

    /**
     * Returns the stored list itself, which may be null. The raw return type drops the element
     * type, so callers see plain Objects unless they cast to Subscription.
     */
    public final List getItems() {
        return items;
    }

    public final SubsMetadata getMetadata() {
        return metadata;
    }

    public SubsInfoRsp(List<Subscription> items, SubsMetadata metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.items = items;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubsInfoRsp)) return false;
        SubsInfoRsp rsp = (SubsInfoRsp) o;
        if (!Intrinsics.areEqual(this.items, rsp.items)) return false;
        if (!Intrinsics.areEqual(this.metadata, rsp.metadata)) return false;
        return true;
    }

    /**
     * Null items hash to 0, leaving hash(metadata) alone. Otherwise List.hashCode combines each
     * Subscription's hashCode in list order.
     */
    @Override
    public int hashCode() {
        List<Subscription> items = this.items;
        return ((items == null ? 0 : items.hashCode()) * 31) + this.metadata.hashCode();
    }

    @Override
    public String toString() {
        return "SubsInfoRsp(items=" + this.items + ", metadata=" + this.metadata + ')';
    }
}
