/*
 * Carries one content id, serialized by Gson as the "contentId" field of the request body; the
 * constructor is the only place it is set.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the add-to-watch-list request.
 */
public class ContentIdAddRQ {

    @SerializedName("contentId")
    private String contentId;

    public ContentIdAddRQ(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
