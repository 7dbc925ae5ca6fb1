/*
 * Records one user's own relation to a piece of content: like, rating and watch-later, each read
 * from JSON.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

public class UserData {

    /**
     * Both flags are Boolean wrappers, so null means the key was absent; the rating is text rather
     * than a number.
     */
    @SerializedName("userLike")
    private Boolean mUserLike;
    @SerializedName("userRating")
    private String mUserRating;
    @SerializedName("watchLater")
    private Boolean mWatchLater;

    public Boolean getUserLike() {
        return mUserLike;
    }

    public String getUserRating() {
        return mUserRating;
    }

    public Boolean getWatchLater() {
        return mWatchLater;
    }

    public void setUserLike(Boolean userLike) {
        mUserLike = userLike;
    }

    public void setUserRating(String userRating) {
        mUserRating = userRating;
    }

    public void setWatchLater(Boolean watchLater) {
        mWatchLater = watchLater;
    }

}
