/*
 * Holds the "profileInfo" object that Gson reads from JSON, and exposes it read-only through its
 * getter.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

public class Embedded {

    @SerializedName("profileInfo")
    private ProfileInfo profileInfo;

    public ProfileInfo getProfileInfo() {
        return this.profileInfo;
    }
}
