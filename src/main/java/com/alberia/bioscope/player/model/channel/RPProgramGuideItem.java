/*
 * Gson wrapper whose only content is the "_embedded" object of a programme-guide response. It
 * holds that object as an EmbeddedEPG, which is null when the key is missing.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPProgramGuideItem {

    @Expose
    @SerializedName("_embedded")
    private EmbeddedEPG embedded;

    public EmbeddedEPG getEmbedded() {
        return embedded;
    }

    public void setEmbedded(EmbeddedEPG embedded) {
        this.embedded = embedded;
    }
}
