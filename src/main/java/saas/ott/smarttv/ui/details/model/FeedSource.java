/*
 * Holds two Gson-mapped stream URLs read through getters; either can be null when its key is
 * missing, so a caller choosing between them checks both.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Stream URLs of a live channel: the primary one and a secondary fallback.
 */
public class FeedSource implements Serializable {

    @SerializedName("primaryUrl")
    private String primaryUrl;

    @SerializedName("secondaryUrl")
    private String secondaryUrl;

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }
}
