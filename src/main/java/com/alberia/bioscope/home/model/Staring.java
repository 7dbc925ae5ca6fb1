/*
 * Holds a name and bongoId for one entry in VideoContent's staring list; the fields are public, so
 * setters are not the only way in.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

public class Staring {

    @SerializedName("bongoId")
    public String bongoId;
    @SerializedName("name")
    public String name;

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
