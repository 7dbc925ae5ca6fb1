/*
 * Carries a user profile as Gson maps it from JSON, with mostly nullable boxed or string fields
 * and only four read accessors. Unlike the other model types it is not final and defines no equals
 * or hashCode, so two instances compare by identity.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.alberia.bioscope.home.model.BirthDate;

public class ProfileInfo {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("birthDate")
    private BirthDate birthDate;

    @SerializedName("bongoId")
    private String bongoId;

    @SerializedName("email")
    private String email;

    @SerializedName("emailVerified")
    private Boolean emailVerified;

    @SerializedName("facebookId")
    private String facebookId;

    @SerializedName("facebookVerified")
    private Boolean facebookVerified;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("id")
    private Integer id;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("likeCount")
    private String likeCount;

    @SerializedName("phoneNo")
    private String phoneNo;

    @SerializedName("phoneVerified")
    private Boolean phoneVerified;

    @SerializedName("role")
    private List<String> role = null;

    @SerializedName("username")
    private String username;

    @SerializedName("watchCount")
    private String watchCount;

    public String getBongoId() {
        return this.bongoId;
    }

    public String getFullName() {
        // Returns an empty string instead of null, so callers can put the result straight into
        // text without a null check; getPhoneNo follows the same rule.
        String fullName = this.fullName;
        return fullName == null ? "" : fullName;
    }

    /**
     * There is no guard here: the result is null when the JSON had no id, and unboxing it to int
     * would then throw.
     */
    public Integer getId() {
        return this.id;
    }

    public String getPhoneNo() {
        String phoneNo = this.phoneNo;
        return phoneNo == null ? "" : phoneNo;
    }
}
