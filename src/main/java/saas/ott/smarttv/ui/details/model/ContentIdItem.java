/*
 * Read-only Gson model with two ids: the entry's own "id" and the "contentId" it refers to;
 * WatchList holds a list of these.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

/**
 * One watch-list entry: its own id and the content it holds.
 */
public class ContentIdItem {

    @SerializedName("id")
    private String id;

    @SerializedName("contentId")
    private String contentId;

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }
}
