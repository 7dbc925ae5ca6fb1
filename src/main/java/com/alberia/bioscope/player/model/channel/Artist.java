/*
 * Gson model for one artist entry in a cast-and-crew list, pairing an id with a display name. A
 * key that is missing from the JSON leaves its field null.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Artist {

    @Expose
    @SerializedName("bongoId")
    private String bongoId;
    @Expose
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
