/*
 * Holds a widget's content source as Gson maps it from JSON: a list of ContentItem entries read
 * from the key "data", single content and promo items, ad tag and ad unit type strings, and an api
 * with its apiType. All seven fields are nullable. contents is the only field with a setter, so
 * callers can replace the list after parsing. Equality and hashing compare all seven fields, and
 * the content lists are compared element by element.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Source {

    @SerializedName("api")
    private String api;

    @SerializedName("apiType")
    private String apiType;

    @SerializedName("adTag")
    private String adTag;

    @SerializedName("adUnitType")
    private String adUnitType;

    @SerializedName("content")
    private ContentItem content;

    @SerializedName("data")
    private List<ContentItem> contents;

    @SerializedName("promo")
    private ContentItem promo;

    public Source() {
        // 127 sets all seven low bits, so every field becomes null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * The parameter order differs from the field declaration order: contents, content and promo
     * come first and api and apiType come last, so positional callers must follow this signature.
     */
    public Source(List<ContentItem> contents, ContentItem content, ContentItem promo, String adTag, String adUnitType, String api, String apiType) {
        this.contents = contents;
        this.content = content;
        this.promo = promo;
        this.adTag = adTag;
        this.adUnitType = adUnitType;
        this.api = api;
        this.apiType = apiType;
    }

    // Bits set in mask select the default value for the matching argument.
    public Source(List contents, ContentItem content, ContentItem promo, String adTag, String adUnitType, String api, String apiType, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to contents, 2 to content and 4 to promo, and so on up to 64 for apiType. For
        // example, mask 96 sets api and apiType to null and keeps the rest.
        this((mask & 1) != 0 ? null : contents, (mask & 2) != 0 ? null : content, (mask & 4) != 0 ? null : promo, (mask & 8) != 0 ? null : adTag, (mask & 16) != 0 ? null : adUnitType, (mask & 32) != 0 ? null : api, (mask & 64) != 0 ? null : apiType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Source)) {
            return false;
        }
        Source source = (Source) obj;
        // Lists compare with List.equals, so two different list objects with equal items in the
        // same order match.
        if (!Intrinsics.areEqual(this.contents, source.contents)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, source.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promo, source.promo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adTag, source.adTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adUnitType, source.adUnitType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.api, source.api)) {
            return false;
        }
        return Intrinsics.areEqual(this.apiType, source.apiType);
    }

    public final String getApi() {
        return this.api;
    }

    public final String getApiType() {
        return this.apiType;
    }

    /**
     * Returns the stored list itself, so any change made through it shows up in this Source and in
     * its hash.
     */
    public final List<ContentItem> getContents() {
        return this.contents;
    }

    @Override
    public int hashCode() {
        List<ContentItem> contents = this.contents;
        // The hash follows the constructor's argument order rather than the field declaration
        // order, starting from contents; null fields add 0.
        int hashCode = (contents == null ? 0 : contents.hashCode()) * 31;
        ContentItem content = this.content;
        int hashCode2 = (hashCode + (content == null ? 0 : content.hashCode())) * 31;
        ContentItem promo = this.promo;
        int hashCode3 = (hashCode2 + (promo == null ? 0 : promo.hashCode())) * 31;
        String adTag = this.adTag;
        int hashCode4 = (hashCode3 + (adTag == null ? 0 : adTag.hashCode())) * 31;
        String adUnitType = this.adUnitType;
        int hashCode5 = (hashCode4 + (adUnitType == null ? 0 : adUnitType.hashCode())) * 31;
        String api = this.api;
        int hashCode6 = (hashCode5 + (api == null ? 0 : api.hashCode())) * 31;
        String apiType = this.apiType;
        return hashCode6 + (apiType != null ? apiType.hashCode() : 0);
    }

    /**
     * Replacing contents changes the hash, so a Source must not be changed while it is held in a
     * hash-based set or used as a map key.
     */
    public final void setContents(List<ContentItem> contents) {
        this.contents = contents;
    }

    @Override
    public String toString() {
        List<ContentItem> contents = this.contents;
        ContentItem content = this.content;
        ContentItem promo = this.promo;
        String adTag = this.adTag;
        String adUnitType = this.adUnitType;
        String api = this.api;
        String apiType = this.apiType;
        return "Source(contents=" + contents + ", content=" + content + ", promo=" + promo + ", adTag=" + adTag + ", adUnitType=" + adUnitType + ", api=" + api + ", apiType=" + apiType + ")";
    }
}
