/*
 * Gson model whose only field is the "_embedded" object; getEmbedded is null when that key is
 * absent.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the profile request; the profile sits under "_embedded".
 */
public class ProfileRsp {

    @SerializedName("_embedded")
    private Embedded embedded;

    public Embedded getEmbedded() {
        return this.embedded;
    }
}
