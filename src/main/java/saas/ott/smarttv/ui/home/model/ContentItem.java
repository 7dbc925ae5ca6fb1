/*
 * Holds one catalogue entry as Gson reads it from JSON, and moves it between Android components as
 * a Parcelable. Gson fills the annotated fields, and it fills selectorName and watchTimePercentage
 * by their own names. The constructors and copyWith build instances from explicit values.
 * writeToParcel and ContentItemCreator pass the same sixteen fields through a Parcel in one fixed
 * order. equals and hashCode cover all sixteen fields, so two items match only when every value
 * matches.
 */
package saas.ott.smarttv.ui.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentItem implements Serializable, Parcelable {

    /**
     * Android finds this static field by its name, CREATOR, to rebuild items that writeToParcel
     * wrote, so it must keep this name and stay public static.
     */
    public static final Parcelable.Creator<ContentItem> CREATOR = new ContentItemCreator();

    @SerializedName("analytics")
    private AnalyticsContentItem analytics;

    /**
     * Gson puts JSON "systemId" here. getSystemId, getBongoId, getPlatformId and getContentId all
     * return this field.
     */
    @SerializedName("systemId")
    private String bongoId;

    @SerializedName("duration")
    private Float duration;

    @SerializedName("firstEpisode")
    private String firstEpisode;

    @SerializedName("id")
    private String id;

    @SerializedName("images")
    private List<ImageItem> images;

    @SerializedName("subscription")
    private boolean isPremium;

    @SerializedName("payPerView")
    private boolean isTvod;

    @SerializedName("payPerViewInfo")
    private PayPerViewInfo payPerViewInfo;

    /**
     * Read from JSON "platformId". It is kept through parcelling, equals, hashCode and toString,
     * but no getter here returns it.
     */
    @SerializedName("platformId")
    private String platformId;
    private String selectorName;

    @SerializedName("slug")
    private String slug;

    @SerializedName("synopsis")
    private String synopsis;

    @SerializedName("title")
    private String title;

    @SerializedName("contentType")
    private String type;
    /**
     * Gson matches this by its field name. The no-argument constructor sets it to 0.0, not null,
     * so if Gson builds through that constructor, a value missing from the JSON stays 0.0.
     */
    private Double watchTimePercentage;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one side must be
     * made on the other too, or every later field is read from the wrong place in the Parcel.
     */
    public static final class ContentItemCreator implements Parcelable.Creator<ContentItem> {
        @Override // android.os.Parcelable.Creator
        public final ContentItem createFromParcel(Parcel in) {
            ArrayList images;
            String id = in.readString();
            String systemId = in.readString();
            String title = in.readString();
            String synopsis = in.readString();
            // A 0 flag means writeToParcel found a null duration and wrote no float. A 1 flag
            // means a float follows, so the flag decides whether the next read happens.
            Float duration = in.readInt() == 0 ? null : Float.valueOf(in.readFloat());
            String type = in.readString();
            String firstEpisode = in.readString();
            // Booleans travel as ints, and any nonzero value reads as true.
            boolean isPremium = in.readInt() != 0;
            boolean isTvod = in.readInt() != 0;
            PayPerViewInfo payPerViewInfo = (PayPerViewInfo) in.readSerializable();
            // A 0 flag stands for a null list. Otherwise a count follows, then that many
            // serialized images. A count of 0 skips the loop and gives an empty list, not null.
            if (in.readInt() == 0) {
                images = null;
            } else {
                int count = in.readInt();
                ArrayList list = new ArrayList(count);
                while (count != 0) {
                    list.add(in.readSerializable());
                    count--;
                }
                images = list;
            }
            // Java evaluates arguments left to right. So these trailing reads take platformId,
            // slug, analytics, selectorName, then the watch-time flag and value, in the order
            // writeToParcel wrote them. Reordering these arguments would misread the Parcel.
            return new ContentItem(id, systemId, title, synopsis, duration, type, firstEpisode, isPremium, isTvod, payPerViewInfo, images, in.readString(), in.readString(), (AnalyticsContentItem) in.readSerializable(), in.readString(), in.readInt() == 0 ? null : Double.valueOf(in.readDouble()));
        }

        @Override // android.os.Parcelable.Creator
        public final ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    }

    /**
     * Mask 65535 has all sixteen bits set. Every reference field therefore becomes null, both
     * flags become false, and watchTimePercentage becomes 0.0.
     */
    public ContentItem() {
        this(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, 65535, null);
    }

    /**
     * Stores each argument as given, with no checks or copies. The images list is the caller's own
     * list object.
     */
    public ContentItem(String id, String systemId, String title, String synopsis, Float duration, String type, String firstEpisode, boolean isPremium, boolean isTvod, PayPerViewInfo payPerViewInfo, List<ImageItem> images, String platformId, String slug, AnalyticsContentItem analytics, String selectorName, Double watchTimePercentage) {
        this.id = id;
        this.bongoId = systemId;
        this.title = title;
        this.synopsis = synopsis;
        this.duration = duration;
        this.type = type;
        this.firstEpisode = firstEpisode;
        this.isPremium = isPremium;
        this.isTvod = isTvod;
        this.payPerViewInfo = payPerViewInfo;
        this.images = images;
        this.platformId = platformId;
        this.slug = slug;
        this.analytics = analytics;
        this.selectorName = selectorName;
        this.watchTimePercentage = watchTimePercentage;
    }

    public final AnalyticsContentItem getAnalytics() {
        return this.analytics;
    }

    public final String getSystemId() {
        return this.bongoId;
    }

    public final Float getDuration() {
        return this.duration;
    }

    public final String getFirstEpisode() {
        return this.firstEpisode;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself, so a change a caller makes to it shows in this item's equals
     * and hashCode.
     */
    public final List<ImageItem> getImages() {
        return this.images;
    }

    public final PayPerViewInfo getPayPerViewInfo() {
        return this.payPerViewInfo;
    }

    public final String getSelectorName() {
        return this.selectorName;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getSynopsis() {
        return this.synopsis;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final Double getWatchTimePercentage() {
        return this.watchTimePercentage;
    }

    public final boolean isPremium() {
        return this.isPremium;
    }

    public final boolean isTvod() {
        return this.isTvod;
    }

    /**
     * selectorName feeds equals and hashCode. Setting it on an item that already sits in a
     * hash-based set or map changes its hash there.
     */
    public final void setSelectorName(String selectorName) {
        this.selectorName = selectorName;
    }

    public final void setWatchTimePercentage(Double d) {
        this.watchTimePercentage = d;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ContentItem(String id, String systemId, String title, String synopsis, Float duration, String type, String firstEpisode, boolean isPremium, boolean isTvod, PayPerViewInfo payPerViewInfo, List list, String platformId, String slug, AnalyticsContentItem analytics, String selectorName, Double watchTimePercentage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2^n belongs to the n-th parameter, counting from zero. For example, mask 16 clears
        // duration, and mask 32768 sets watchTimePercentage to 0.0, the only default that is
        // neither null nor false.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : systemId, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : synopsis, (mask & 16) != 0 ? null : duration, (mask & 32) != 0 ? null : type, (mask & 64) != 0 ? null : firstEpisode, (mask & 128) != 0 ? false : isPremium, (mask & 256) != 0 ? false : isTvod, (mask & 512) != 0 ? null : payPerViewInfo, (mask & 1024) != 0 ? null : list, (mask & 2048) != 0 ? null : platformId, (mask & 4096) != 0 ? null : slug, (mask & 8192) != 0 ? null : analytics, (mask & 16384) != 0 ? null : selectorName, (mask & 32768) != 0 ? Double.valueOf(0.0d) : watchTimePercentage);
    }

    // Copies item; each set bit in mask keeps item's own value instead of the matching argument.
    public static ContentItem copyWithDefaults(ContentItem item, String id, String systemId, String title, String synopsis, Float duration, String type, String firstEpisode, boolean isPremium, boolean isTvod, PayPerViewInfo payPerViewInfo, List<ImageItem> images, String platformId, String slug, AnalyticsContentItem analytics, String selectorName, Double watchTimePercentage, int mask, Object marker) {
        // Example: mask 49152 (16384 + 32768) takes every value from the arguments except
        // selectorName and watchTimePercentage, which come from item. Mask 0 uses all arguments,
        // the same as copyWith.
        return item.copyWith((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.bongoId : systemId, (mask & 4) != 0 ? item.title : title, (mask & 8) != 0 ? item.synopsis : synopsis, (mask & 16) != 0 ? item.duration : duration, (mask & 32) != 0 ? item.type : type, (mask & 64) != 0 ? item.firstEpisode : firstEpisode, (mask & 128) != 0 ? item.isPremium : isPremium, (mask & 256) != 0 ? item.isTvod : isTvod, (mask & 512) != 0 ? item.payPerViewInfo : payPerViewInfo, (mask & 1024) != 0 ? item.images : images, (mask & 2048) != 0 ? item.platformId : platformId, (mask & 4096) != 0 ? item.slug : slug, (mask & 8192) != 0 ? item.analytics : analytics, (mask & 16384) != 0 ? item.selectorName : selectorName, (mask & 32768) != 0 ? item.watchTimePercentage : watchTimePercentage);
    }

    /**
     * Builds a new item from exactly the given values and takes nothing from this instance. To
     * keep a field, a caller must pass its current value or use copyWithDefaults.
     */
    public final ContentItem copyWith(String id, String systemId, String title, String synopsis, Float duration, String type, String firstEpisode, boolean isPremium, boolean isTvod, PayPerViewInfo payPerViewInfo, List<ImageItem> images, String platformId, String slug, AnalyticsContentItem analytics, String selectorName, Double watchTimePercentage) {
        return new ContentItem(id, systemId, title, synopsis, duration, type, firstEpisode, isPremium, isTvod, payPerViewInfo, images, platformId, slug, analytics, selectorName, watchTimePercentage);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No field is a file descriptor, so the item reports no special content flags.
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentItem)) {
            return false;
        }
        ContentItem contentItem = (ContentItem) other;
        // Intrinsics.areEqual lets null match only null. duration and watchTimePercentage compare
        // through Float.equals and Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
        // images compare element by element through ImageItem.equals.
        return Intrinsics.areEqual(this.id, contentItem.id) && Intrinsics.areEqual(this.bongoId, contentItem.bongoId) && Intrinsics.areEqual(this.title, contentItem.title) && Intrinsics.areEqual(this.synopsis, contentItem.synopsis) && Intrinsics.areEqual(this.duration, contentItem.duration) && Intrinsics.areEqual(this.type, contentItem.type) && Intrinsics.areEqual(this.firstEpisode, contentItem.firstEpisode) && this.isPremium == contentItem.isPremium && this.isTvod == contentItem.isTvod && Intrinsics.areEqual(this.payPerViewInfo, contentItem.payPerViewInfo) && Intrinsics.areEqual(this.images, contentItem.images) && Intrinsics.areEqual(this.platformId, contentItem.platformId) && Intrinsics.areEqual(this.slug, contentItem.slug) && Intrinsics.areEqual(this.analytics, contentItem.analytics) && Intrinsics.areEqual(this.selectorName, contentItem.selectorName) && Intrinsics.areEqual(this.watchTimePercentage, contentItem.watchTimePercentage);
    }

    /**
     * Folds fields in the same order as equals, as h = (h + fieldHash) * 31, with 0 for null and 1
     * or 0 for the flags. The last field is added without a final multiply, so equal items hash
     * alike. Example: an item from the no-argument constructor hashes to
     * Double.valueOf(0.0).hashCode(), which is 0.
     */
    public int hashCode() {
        String id = this.id;
        int afterId = (id == null ? 0 : id.hashCode()) * 31;
        String systemId = this.bongoId;
        int afterSystemId = (afterId + (systemId == null ? 0 : systemId.hashCode())) * 31;
        String title = this.title;
        int afterTitle = (afterSystemId + (title == null ? 0 : title.hashCode())) * 31;
        String synopsis = this.synopsis;
        int afterSynopsis = (afterTitle + (synopsis == null ? 0 : synopsis.hashCode())) * 31;
        Float duration = this.duration;
        int afterDuration = (afterSynopsis + (duration == null ? 0 : duration.hashCode())) * 31;
        String type = this.type;
        int afterType = (afterDuration + (type == null ? 0 : type.hashCode())) * 31;
        String firstEpisode = this.firstEpisode;
        int afterFirstEpisode = (afterType + (firstEpisode == null ? 0 : firstEpisode.hashCode())) * 31;
        boolean premium = this.isPremium;
        int premiumHash = premium ? 1 : 0;
        int afterPremium = (afterFirstEpisode + premiumHash) * 31;
        boolean tvod = this.isTvod;
        int afterTvod = (afterPremium + (tvod ? 1 : tvod ? 1 : 0)) * 31;
        PayPerViewInfo payPerViewInfo = this.payPerViewInfo;
        int afterPayPerViewInfo = (afterTvod + (payPerViewInfo == null ? 0 : payPerViewInfo.hashCode())) * 31;
        List<ImageItem> images = this.images;
        int afterImages = (afterPayPerViewInfo + (images == null ? 0 : images.hashCode())) * 31;
        String platformId = this.platformId;
        int afterPlatformId = (afterImages + (platformId == null ? 0 : platformId.hashCode())) * 31;
        String slug = this.slug;
        int afterSlug = (afterPlatformId + (slug == null ? 0 : slug.hashCode())) * 31;
        AnalyticsContentItem analytics = this.analytics;
        int afterAnalytics = (afterSlug + (analytics == null ? 0 : analytics.hashCode())) * 31;
        String selectorName = this.selectorName;
        int afterSelectorName = (afterAnalytics + (selectorName == null ? 0 : selectorName.hashCode())) * 31;
        Double watchTimePercentage = this.watchTimePercentage;
        return afterSelectorName + (watchTimePercentage != null ? watchTimePercentage.hashCode() : 0);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.bongoId);
        out.writeString(this.title);
        out.writeString(this.synopsis);
        Float f = this.duration;
        if (f == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(f.floatValue());
        }
        out.writeString(this.type);
        out.writeString(this.firstEpisode);
        out.writeInt(this.isPremium ? 1 : 0);
        out.writeInt(this.isTvod ? 1 : 0);
        // Written with Java serialization, as are analytics and each image, so these classes must
        // stay Serializable.
        out.writeSerializable(this.payPerViewInfo);
        List<ImageItem> list = this.images;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The size goes before the elements so the reader knows how many to read. A null list
            // writes only the 0 flag.
            out.writeInt(list.size());
            Iterator<ImageItem> it = list.iterator();
            while (it.hasNext()) {
                out.writeSerializable(it.next());
            }
        }
        out.writeString(this.platformId);
        out.writeString(this.slug);
        out.writeSerializable(this.analytics);
        out.writeString(this.selectorName);
        Double d = this.watchTimePercentage;
        if (d == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(d.doubleValue());
        }
    }

    public String toString() {
        // Prints the bongoId field under the label systemId, its JSON key.
        return "ContentItem(id=" + this.id + ", systemId=" + this.bongoId + ", title=" + this.title + ", synopsis=" + this.synopsis + ", duration=" + this.duration + ", type=" + this.type + ", firstEpisode=" + this.firstEpisode + ", isPremium=" + this.isPremium + ", isTvod=" + this.isTvod + ", payPerViewInfo=" + this.payPerViewInfo + ", images=" + this.images + ", platformId=" + this.platformId + ", slug=" + this.slug + ", analytics=" + this.analytics + ", selectorName=" + this.selectorName + ", watchTimePercentage=" + this.watchTimePercentage + ")";
    }

    /**
     * The bongo id (JSON "systemId"); the same value as getSystemId().
     */
    public final String getBongoId() {
        return this.bongoId;
    }

    /**
     * The id the details screen's rows play an item by, and "-1" for the "view all" card (see
     * CategoryFragment.addContentRow): the bongo id (JSON "systemId"). JSON "platformId" names the
     * platform serving the item, not the item.
     */
    public final String getPlatformId() {
        return this.bongoId;
    }

    /**
     * The id the player and the series screen play by: the bongo id (JSON "systemId").
     */
    public final String getContentId() {
        return this.bongoId;
    }
}
