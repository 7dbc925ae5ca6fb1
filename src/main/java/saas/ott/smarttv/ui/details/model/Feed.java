/*
 * Wraps the live stream's source; getSource returns null when the response has no "source" key.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The live part of a channel ("FEED") content.
 */
public class Feed implements Serializable {

    @SerializedName("source")
    private FeedSource source;

    public FeedSource getSource() {
        return source;
    }
}
