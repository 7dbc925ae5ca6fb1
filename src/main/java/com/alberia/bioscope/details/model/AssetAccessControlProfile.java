/*
 * Carries a content's country rules from JSON: lists of allowed and blocked country codes and a
 * status flag. The class only stores them and never checks a country against the lists.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetAccessControlProfile {

    @SerializedName("allowedCountries")
    private List<String> allowedCountries;

    @SerializedName("blockedCountries")
    private List<String> blockedCountries;

    /**
     * Boxed, so it has three states: true, false, or null when "status" is absent.
     */
    @SerializedName("status")
    private Boolean status;

    /**
     * Gson uses this no-argument constructor, so missing keys leave both lists null rather than
     * empty, and callers must null-check before iterating.
     */
    public AssetAccessControlProfile() {
        this.allowedCountries = null;
        this.blockedCountries = null;
    }

    public List<String> getAllowedCountries() {
        return allowedCountries;
    }

    public List<String> getBlockedCountries() {
        return blockedCountries;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setAllowedCountries(List<String> allowedCountries) {
        this.allowedCountries = allowedCountries;
    }

    public void setBlockedCountries(List<String> blockedCountries) {
        this.blockedCountries = blockedCountries;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
