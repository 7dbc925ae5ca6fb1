/*
 * Gson model of a package price, with display helpers that format the amount and fall back to a
 * default currency symbol.
 */
package com.alberia.bioscope.subscription.model;

import com.google.gson.annotations.SerializedName;

public class Price {
    @SerializedName("price")
    private double price;

    @SerializedName("symbol")
    private String symbol;

    @SerializedName("currency")
    private String currency;

    public String getAmount() {
        // Zero short-circuits to "0", so 0.0 never reaches the suffix trimming below.
        if (price == 0) {
            return String.valueOf(0);
        }
        // Drops a trailing ".0" so whole amounts show without decimals
        String priceStr = String.valueOf(price);
        // Example: 150.0 becomes "150.0", which ends with ".0" and returns "150"; 99.5 returns
        // "99.5" unchanged.
        return priceStr.trim().endsWith(".0") ? priceStr.replace(".0", "") : priceStr;
    }

    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }

    public String getSymbol() {
        // A missing symbol key yields "$" rather than null.
        if (symbol == null) {
            return "$";
        } else {
            return symbol;
        }
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "Price{" +
                "price = '" + price + '\'' +
                ",currency = '" + currency + '\'' +
                "}";
    }
}
