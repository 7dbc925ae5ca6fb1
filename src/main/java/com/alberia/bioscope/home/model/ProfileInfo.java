/*
 * Holds a user profile read from JSON, with each field bound by Gson's @SerializedName to the key
 * of the same name. The class only stores and hands back values, and nothing is checked or
 * derived. Two getters, getFullName and getPhoneNo, turn a missing value into an empty string.
 * Every other getter returns null for a key absent from the input. Flags use Boolean wrappers, so
 * an absent flag stays null rather than false.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileInfo {

    @SerializedName("id")
    private Integer id;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("fullName")
    private String fullName;
    /**
     * Nested object of the model's own BirthDate type, null when the key is missing.
     */
    @SerializedName("birthDate")
    private BirthDate birthDate;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Starts as null and keeps that value if the input has no role key, so callers must check for
     * null before iterating.
     */
    @SerializedName("role")
    private java.util.List<String> role = null;
    @SerializedName("phoneNo")
    private String phoneNo;
    @SerializedName("gender")
    private String gender;
    /**
     * Wrapper type: unboxing a null here, as in an if test, throws NullPointerException, so check
     * for null first; the same holds for the two verified flags below.
     */
    @SerializedName("phoneVerified")
    private Boolean phoneVerified;
    @SerializedName("emailVerified")
    private Boolean emailVerified;
    @SerializedName("facebookVerified")
    private Boolean facebookVerified;
    @SerializedName("facebookId")
    private String facebookId;
    @SerializedName("bongoId")
    private String bongoId;
    /**
     * Both counts are kept as strings exactly as received; any parsing to numbers is left to the
     * caller, who must handle a null or non-numeric value.
     */
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("watchCount")
    private String watchCount;

    public String getAvatar() {
        return avatar;
    }

    public BirthDate getBirthDate() {
        return birthDate;
    }

    public String getBongoId() {
        return bongoId;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public Boolean getFacebookVerified() {
        return facebookVerified;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        // Returns "" instead of null, so a missing full name shows as blank text rather than
        // failing; calling setFullName(null) later gives the same empty result.
        return fullName == null ? "":fullName;
    }

    public String getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getPhoneNo() {
        // Same empty-string fallback as getFullName; no other getter in this class applies it.
        return phoneNo == null ? "":phoneNo;
    }

    public Boolean getPhoneVerified() {
        return phoneVerified;
    }

    public List<String> getRole() {
        return role;
    }

    public String getUsername() {
        return username;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthDate(BirthDate birthDate) {
        this.birthDate = birthDate;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookVerified(Boolean facebookVerified) {
        this.facebookVerified = facebookVerified;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setRole(List<String> role) {
        this.role = role;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }
}
