/*
 * Gson request body for the like call, holding a single like flag set through setLike.
 */
package saas.ott.smarttv.ui.player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RQFavorite {

    @SerializedName("like")
    @Expose
    private boolean like;

    public void setLike(boolean like) {
        this.like = like;
    }

}
