/*
 * Gson-mapped artist record holding a name, a bangla_name value and a bongoId, each read from the
 * JSON key in its annotation and exposed through plain getters and setters.
 */
package com.alberia.bioscope.search.model;

import com.google.gson.annotations.SerializedName;

public class Artist {

    @SerializedName("name")
    private String name;
    @SerializedName("bangla_name")
    private String banglaName;

    @SerializedName("bongoId")
    private String bongoId;

    public String getBanglaName() {
        return banglaName;
    }

    public String getBongoId() {
        return bongoId;
    }

    public String getName() {
        return name;
    }

    public void setBanglaName(String banglaName) {
        this.banglaName = banglaName;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
