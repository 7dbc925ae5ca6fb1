/*
 * Gson model of one subscription package as returned by the packages endpoint, holding display
 * text, badge colors, price, payment gateways and a list of named extra parameters. Each field
 * maps to a snake_case JSON key through @SerializedName, so renaming a Java field is harmless but
 * changing an annotation value breaks parsing of that key. Only the two badge colors can be
 * changed after parsing; every other field is fixed by deserialization.
 */
package com.alberia.bioscope.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageInfo {
    @SerializedName("gateways")
    private List<String> gateways;

    @SerializedName("period")
    private String period;

    @SerializedName("badge_color_from")
    private String badgeStartColor;

    @SerializedName("badge_text")
    private String badgeText;

    @SerializedName("description")
    private List<String> description;

    @SerializedName("badge_color_to")
    private String badgeEndColor;

    @SerializedName("title")
    private String title;

    @SerializedName("tag_line")
    private String tagLine;

    /**
     * Primitive fields like this one, isRecurring and id keep their Java defaults (false and 0)
     * when the JSON omits the key, whereas object and list fields stay null.
     */
    @SerializedName("is_upgradeable")
    private boolean isUpgradeable;

    @SerializedName("price")
    private Price price;

    @SerializedName("is_recurring")
    private boolean isRecurring;

    @SerializedName("id")
    private int id;

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("extra_parameters")
    private List<ExtraParametersItem> extraParameters;

    public String getBadgeEndColor() {
        return badgeEndColor;
    }

    public String getBadgeStartColor() {
        return badgeStartColor;
    }

    public String getBadgeText() {
        return badgeText;
    }

    /**
     * List getters hand out the parsed list itself, so a caller that modifies it changes this
     * object's state; the result is null when the key was absent.
     */
    public List<String> getDescription() {
        return description;
    }

    public List<ExtraParametersItem> getExtraParameters() {
        return extraParameters;
    }

    public List<String> getGateways() {
        return gateways;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPeriod() {
        return period;
    }

    public Price getPrice() {
        return price;
    }

    public String getTagLine() {
        return tagLine;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsRecurring() {
        return isRecurring;
    }

    public boolean isIsUpgradeable() {
        return isUpgradeable;
    }

    /**
     * The badge colors are the only mutable fields, letting callers substitute colors after
     * parsing.
     */
    public void setBadgeEndColor(String badgeEndColor) {
        this.badgeEndColor = badgeEndColor;
    }

    public void setBadgeStartColor(String badgeStartColor) {
        this.badgeStartColor = badgeStartColor;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names rather than the Java field names, for example
        // badge_color_from for badgeStartColor.
        return "PackageInfo{" +
                "gateways = '" + gateways + '\'' +
                ",period = '" + period + '\'' +
                ",badge_color_from = '" + badgeStartColor + '\'' +
                ",badge_text = '" + badgeText + '\'' +
                ",description = '" + description + '\'' +
                ",badge_color_to = '" + badgeEndColor + '\'' +
                ",title = '" + title + '\'' +
                ",tag_line = '" + tagLine + '\'' +
                ",is_upgradeable = '" + isUpgradeable + '\'' +
                ",price = '" + price + '\'' +
                ",id = '" + id + '\'' +
                ",keyword = '" + keyword + '\'' +
                ",extra_parameters = '" + extraParameters + '\'' +
                ",is_recurring = '" + isRecurring + '\'' +
                "}";
    }
}
