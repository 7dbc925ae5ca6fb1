/*
 * Holds a price for one country code and currency, all three nullable and mapped by Gson from the
 * JSON keys countryCode, price and currency. Only currency and price have getters. Because the
 * class implements Serializable, all three fields go with it when an instance is serialized.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pricing implements Serializable {
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("price")
    private Double price;
    @SerializedName("currency")
    private String currency;

    public final String getCurrency() {
        return currency;
    }

    public final Double getPrice() {
        return price;
    }

    /**
     * There are no null checks, so each argument, including a null price, is stored as given.
     */
    public Pricing(String countryCode, Double price, String currency) {
        this.countryCode = countryCode;
        this.price = price;
        this.currency = currency;
    }

    /**
     * price is a boxed Double compared with Intrinsics.areEqual, so two null prices are equal, and
     * two NaN values are equal through Double.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pricing)) return false;
        Pricing pricing = (Pricing) o;
        if (!Intrinsics.areEqual(this.countryCode, pricing.countryCode)) return false;
        if (!Intrinsics.areEqual(this.price, pricing.price)) return false;
        if (!Intrinsics.areEqual(this.currency, pricing.currency)) return false;
        return true;
    }

    /**
     * Uses the same 31-based fold as the other models, with each null field contributing 0. With
     * all three fields null, for example, the result is (0 * 31 + 0) * 31 + 0 = 0.
     */
    @Override
    public int hashCode() {
        String countryCode = this.countryCode;
        int currencyHash = 0;
        int hash = (countryCode == null ? 0 : countryCode.hashCode()) * 31;
        Double price = this.price;
        int hashWithPrice = (hash + (price == null ? 0 : price.hashCode())) * 31;
        String currency = this.currency;
        if (currency != null) {
            currencyHash = currency.hashCode();
        }
        return hashWithPrice + currencyHash;
    }

    @Override
    public String toString() {
        return "Pricing(countryCode=" + this.countryCode + ", price=" + this.price + ", currency=" + this.currency + ')';
    }
}
