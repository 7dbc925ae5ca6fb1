/*
 * Describes one widget as Gson maps it from JSON: an id, name and slug, type strings for the
 * widget, its size and its source, a platform id, a nested Source that holds its content, and an
 * AnalyticsWidget. All nine fields are nullable and none has a setter; only analytics, name, slug,
 * source and widgetType have getters. Equality and hashing span all nine fields and recurse into
 * Source, so two widgets match only when their sources match too, including the content lists.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Widget {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("slug")
    private String slug;

    @SerializedName("widgetType")
    private String widgetType;

    @SerializedName("sizeType")
    private String sizeType;

    @SerializedName("source")
    private Source source;

    @SerializedName("sourceType")
    private String sourceType;

    @SerializedName("platformId")
    private String platformId;

    @SerializedName("analytics")
    private AnalyticsWidget analytics;

    public Widget() {
        // 511 sets all nine low bits (1 through 256), so the no-argument Widget has every field
        // null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * The last parameter is stored in the analytics field, which maps to the JSON key "analytics".
     */
    public Widget(String id, String name, String slug, String widgetType, String sizeType, Source source, String sourceType, String platformId, AnalyticsWidget analyticsWidget) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.widgetType = widgetType;
        this.sizeType = sizeType;
        this.source = source;
        this.sourceType = sourceType;
        this.platformId = platformId;
        this.analytics = analyticsWidget;
    }

    // Bits set in mask select the default value for the matching argument.
    public Widget(String id, String name, String slug, String widgetType, String sizeType, Source source, String sourceType, String platformId, AnalyticsWidget analyticsWidget, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects id and bit 256 selects analyticsWidget. For example, mask 288 (32 + 256)
        // sets source and analytics to null and keeps the other seven arguments.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : slug, (mask & 8) != 0 ? null : widgetType, (mask & 16) != 0 ? null : sizeType, (mask & 32) != 0 ? null : source, (mask & 64) != 0 ? null : sourceType, (mask & 128) != 0 ? null : platformId, (mask & 256) != 0 ? null : analyticsWidget);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Widget)) {
            return false;
        }
        Widget widget = (Widget) obj;
        if (!Intrinsics.areEqual(this.id, widget.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, widget.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, widget.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.widgetType, widget.widgetType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeType, widget.sizeType)) {
            return false;
        }
        // This delegates to Source.equals, which compares the content lists element by element, so
        // the check takes time in proportion to the number of items.
        if (!Intrinsics.areEqual(this.source, widget.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceType, widget.sourceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformId, widget.platformId)) {
            return false;
        }
        return Intrinsics.areEqual(this.analytics, widget.analytics);
    }

    public final AnalyticsWidget getAnalytics() {
        return this.analytics;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    /**
     * Returns the stored Source itself, so calling setContents on it also changes this widget's
     * equality and hash.
     */
    public final Source getSource() {
        return this.source;
    }

    public final String getWidgetType() {
        return this.widgetType;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Uses the same 31-multiplier fold as the other model types, in field declaration order. A
        // null field adds 0, and the Source hash already covers its whole content list.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String slug = this.slug;
        int hashCode3 = (hashCode2 + (slug == null ? 0 : slug.hashCode())) * 31;
        String widgetType = this.widgetType;
        int hashCode4 = (hashCode3 + (widgetType == null ? 0 : widgetType.hashCode())) * 31;
        String sizeType = this.sizeType;
        int hashCode5 = (hashCode4 + (sizeType == null ? 0 : sizeType.hashCode())) * 31;
        Source source = this.source;
        int hashCode6 = (hashCode5 + (source == null ? 0 : source.hashCode())) * 31;
        String sourceType = this.sourceType;
        int hashCode7 = (hashCode6 + (sourceType == null ? 0 : sourceType.hashCode())) * 31;
        String platformId = this.platformId;
        int hashCode8 = (hashCode7 + (platformId == null ? 0 : platformId.hashCode())) * 31;
        AnalyticsWidget analyticsWidget = this.analytics;
        return hashCode8 + (analyticsWidget != null ? analyticsWidget.hashCode() : 0);
    }

    @Override
    public String toString() {
        String id = this.id;
        String name = this.name;
        String slug = this.slug;
        String widgetType = this.widgetType;
        String sizeType = this.sizeType;
        Source source = this.source;
        String sourceType = this.sourceType;
        String platformId = this.platformId;
        AnalyticsWidget analyticsWidget = this.analytics;
        // The result includes the nested Source's string, which prints the whole content list, so
        // it grows with the number of items.
        return "Widget(id=" + id + ", name=" + name + ", slug=" + slug + ", widgetType=" + widgetType + ", sizeType=" + sizeType + ", source=" + source + ", sourceType=" + sourceType + ", platformId=" + platformId + ", analytics=" + analyticsWidget + ")";
    }
}
