/*
 * Serializable holder for a user's like flag and rating text read from JSON. userLike is a
 * primitive, so it is false when the key is absent.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserData implements Serializable {

    @SerializedName("userLike")
    private boolean userLike;
    @SerializedName("userRating")
    private String userRating;

    public boolean getUserLike() {
        return userLike;
    }

    public String getUserRating() {
        return userRating;
    }

    /**
     * The Boolean argument is unboxed, so passing null throws NullPointerException.
     */
    public void setUserLike(Boolean userLike) {
        this.userLike = userLike;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

}
