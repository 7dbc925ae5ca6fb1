/*
 * Two nested Gson models: the outer reads _embedded and the inner reads profileInfo. A caller
 * reaches the profile through getEmbedded().getProfileInfo(), and either step may be null.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the profile request; the profile sits under "_embedded".
 */
public class ProfileResponse {

    @SerializedName("_embedded")
    private Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }

    /**
     * Holds the user's profile.
     */
    public static class Embedded {

        @SerializedName("profileInfo")
        private ProfileInfo profileInfo;

        public ProfileInfo getProfileInfo() {
            return profileInfo;
        }
    }
}
