/*
 * Holds a price and its currency as a mutable pair, both nullable, read from the JSON keys "price"
 * and "currency". PayPerViewInfo embeds one as its localPrice, and equality and hashing use both
 * fields, with null matching only null.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pricing implements Serializable {

    @SerializedName("currency")
    private String currency;

    @SerializedName("price")
    private Double price;

    public Pricing(Double price, String currency) {
        this.price = price;
        this.currency = currency;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pricing)) {
            return false;
        }
        Pricing pricing = (Pricing) obj;
        // areEqual compares the boxed Doubles with equals, so two null prices match and NaN
        // matches NaN.
        if (!Intrinsics.areEqual(this.price, pricing.price)) {
            return false;
        }
        return Intrinsics.areEqual(this.currency, pricing.currency);
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final Double getPrice() {
        return this.price;
    }

    @Override
    public int hashCode() {
        Double price = this.price;
        int hashCode = (price == null ? 0 : price.hashCode()) * 31;
        String currency = this.currency;
        return hashCode + (currency != null ? currency.hashCode() : 0);
    }

    /**
     * Both setters change fields that equals and hashCode read, so an instance must not be changed
     * while it is stored as a hash key. Changing it also alters the hash of any PayPerViewInfo
     * that holds it.
     */
    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    @Override
    public String toString() {
        Double price = this.price;
        String currency = this.currency;
        return "Pricing(price=" + price + ", currency=" + currency + ")";
    }
}
