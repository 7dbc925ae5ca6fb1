/*
 * Gson-mapped pair of synopsis texts, a long detailSynopsis and a shortSynopsis. Each stays null
 * when its JSON key is absent, and the details views in this package display only the short text.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

public class Synopsis {

    @SerializedName("detailSynopsis")
    private String detailSynopsis;
    @SerializedName("shortSynopsis")
    private String shortSynopsis;

    public String getDetailSynopsis() {
        return detailSynopsis;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    public void setDetailSynopsis(String detailSynopsis) {
        this.detailSynopsis = detailSynopsis;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

}
