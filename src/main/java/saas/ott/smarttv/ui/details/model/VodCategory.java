/*
 * Gson model with a category id and its slug, both strings that stay null when the JSON omits
 * them.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Category of a VOD; its slug picks the similar-content list.
 */
public class VodCategory implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("slug")
    private String slug;

    public String getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }
}
