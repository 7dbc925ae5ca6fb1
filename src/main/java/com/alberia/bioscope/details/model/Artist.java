/*
 * Plain holder for one artist's "bongoId" and "name". Gson reads them from JSON and leaves them
 * null when absent, and setters allow filling it by hand.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

public class Artist {

    @SerializedName("bongoId")
    private String bongoId;

    @SerializedName("name")
    private String name;

    public String getBongoId() {
        return bongoId;
    }

    public String getName() {
        return name;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
