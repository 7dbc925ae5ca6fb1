/*
 * Gson model of one user's state for a content item: whether they liked it, their rating, and
 * whether it is marked to watch later. The two flags are boxed Booleans, so they stay null when
 * the server leaves them out, and unboxing them in an if test would then throw. The rating is kept
 * as a string.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @Expose
    @SerializedName("userLike")
    private Boolean userLike;
    @Expose
    @SerializedName("userRating")
    private String userRating;
    @Expose
    @SerializedName("watchLater")
    private Boolean watchLater;

    public Boolean getUserLike() {
        return userLike;
    }

    public String getUserRating() {
        return userRating;
    }

    public Boolean getWatchLater() {
        return watchLater;
    }

    public void setUserLike(Boolean userLike) {
        this.userLike = userLike;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    public void setWatchLater(Boolean watchLater) {
        this.watchLater = watchLater;
    }

}
