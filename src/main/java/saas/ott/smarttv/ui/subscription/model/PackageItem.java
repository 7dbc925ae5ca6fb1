/*
 * Describes one package as read from JSON: ids, name, status, a standard price with currency, an
 * optional local Pricing, billing period, day count, type, description and badge text, benefits
 * and a PackAnalytics entry. It is Serializable, so Java serialization works only if non-null
 * localPrice, benefits elements and analytics are serializable too. equals and hashCode cover all
 * fourteen fields, but only six have getters.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PackageItem implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("readableId")
    private String readableId;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;
    @SerializedName("standardPrice")
    private double standardPrice;
    @SerializedName("currency")
    private String currency;
    @SerializedName("localPrice")
    private Pricing localPrice;
    @SerializedName("billingPeriod")
    private String billingPeriod;
    @SerializedName("numberOfDays")
    private int numberOfDays;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("description")
    private String description;
    @SerializedName("badgeText")
    private String badgeText;
    /**
     * Elements are untyped, so equals and hashCode rely on each element's own equals and hashCode
     * through the List methods.
     */
    @SerializedName("benefits")
    private List<? extends Object> benefits;
    @SerializedName("analytics")
    private PackAnalytics analytics;

    public final String getCurrency() {
        return currency;
    }

    public final String getId() {
        return id;
    }
    /**
     * May return null, since the constructor does not check localPrice.
     */
    public final Pricing getLocalPrice() {
        return localPrice;
    }

    /**
     * May return null, since name is not checked either.
     */
    public final String getName() {
        return name;
    }
    public final String getReadableId() {
        return readableId;
    }

    public final double getStandardPrice() {
        return standardPrice;
    }
    /**
     * Nested Pricing and PackAnalytics values print through their own toString, and a null field
     * prints as null.
     */
    public String toString() {
        return "PackageItem(id=" + this.id + ", readableId=" + this.readableId + ", name=" + this.name + ", status=" + this.status + ", standardPrice=" + this.standardPrice + ", currency=" + this.currency + ", localPrice=" + this.localPrice + ", billingPeriod=" + this.billingPeriod + ", numberOfDays=" + this.numberOfDays + ", packageType=" + this.packageType + ", description=" + this.description + ", badgeText=" + this.badgeText + ", benefits=" + this.benefits + ", analytics=" + this.analytics + ')';
    }

    /**
     * Six arguments go through checkNotNullParameter: id, readableId, status, currency, billingPeriod and
     * packageType. name, localPrice, description, badgeText, benefits and analytics do not.
     */
    public PackageItem(String id, String readableId, String name, String status, double standardPrice, String currency, Pricing localPrice, String billingPeriod, int numberOfDays, String packageType, String description, String badgeText, List<? extends Object> benefits, PackAnalytics analytics) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(readableId, "readableId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(billingPeriod, "billingPeriod");
        Intrinsics.checkNotNullParameter(packageType, "packageType");
        this.id = id;
        this.readableId = readableId;
        this.name = name;
        this.status = status;
        // standardPrice and numberOfDays are primitives, so they never need a null check.
        this.standardPrice = standardPrice;
        this.currency = currency;
        this.localPrice = localPrice;
        this.billingPeriod = billingPeriod;
        this.numberOfDays = numberOfDays;
        this.packageType = packageType;
        this.description = description;
        this.badgeText = badgeText;
        this.benefits = benefits;
        this.analytics = analytics;
    }

    /**
     * standardPrice is compared with Double.compare rather than ==, so NaN equals NaN and 0.0
     * differs from -0.0. This matches Double.hashCode, which hashes the bit pattern. localPrice
     * and analytics are compared through their own equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PackageItem) {
                PackageItem other = (PackageItem)obj;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.readableId, other.readableId) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.status, other.status) && Double.compare(this.standardPrice, other.standardPrice) == 0 && Intrinsics.areEqual(this.currency, other.currency) && Intrinsics.areEqual(this.localPrice, other.localPrice) && Intrinsics.areEqual(this.billingPeriod, other.billingPeriod) && this.numberOfDays == other.numberOfDays && Intrinsics.areEqual(this.packageType, other.packageType) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.badgeText, other.badgeText) && Intrinsics.areEqual(this.benefits, other.benefits) && Intrinsics.areEqual(this.analytics, other.analytics)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Only the six fields not passed to checkNotNullParameter have null guards, and a null counts as 0. id,
     * readableId, status, currency, billingPeriod and packageType are dereferenced directly and
     * must be non-null. Fields are folded in declaration order, with each step computing result*31
     * + fieldHash.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        result = (result * 31 + this.readableId.hashCode()) * 31;
        String text = this.name;
        // Folds name, then status, then standardPrice as Double.hashCode. For example, 1.0
        // contributes 1072693248, the XOR of the high and low halves of its 64-bit pattern.
        result = ((result + (text == null ? 0 : text.hashCode())) * 31 + this.status.hashCode()) * 31 + Double.hashCode(this.standardPrice);
        result = result * 31 + this.currency.hashCode();
        // The multiply for localPrice is done on its own line, and its hash is added on the next
        // one.
        result = result * 31;
        Pricing localPrice = this.localPrice;
        // numberOfDays is added as its raw int value, between billingPeriod and packageType.
        result = (((result + (localPrice == null ? 0 : localPrice.hashCode())) * 31 + this.billingPeriod.hashCode()) * 31 + this.numberOfDays) * 31 + this.packageType.hashCode();
        text = this.description;
        result = result * 31 + (text == null ? 0 : text.hashCode());
        String badgeText = this.badgeText;
        List<? extends Object> benefits = this.benefits;
        // The trailing *31 prepares the step whose analytics hash is added at the return.
        result = ((result * 31 + (badgeText == null ? 0 : badgeText.hashCode())) * 31 + (benefits == null ? 0 : benefits.hashCode())) * 31;
        PackAnalytics analytics = this.analytics;
        return result + (analytics == null ? 0 : analytics.hashCode());
    }

}
