/*
 * Wraps the teaser's encode; getActiveEncode is null when the response has no "activeEncode" key.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The teaser of a content, played instead of the VOD for content of type "TEASER".
 */
public class Teaser implements Serializable {

    @SerializedName("activeEncode")
    private ActiveEncode activeEncode;

    public ActiveEncode getActiveEncode() {
        return activeEncode;
    }
}
