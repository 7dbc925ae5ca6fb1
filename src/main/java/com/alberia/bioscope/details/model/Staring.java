/*
 * Gson-mapped cast entry that pairs a list of Artist objects with a Role. The artists list starts
 * as null and stays null unless the JSON or setArtists supplies one.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Staring {

    @SerializedName("artists")
    private List<Artist> artists = null;
    @SerializedName("role")
    private Role role;

    public List<Artist> getArtists() {
        return artists;
    }

    public Role getRole() {
        return role;
    }

    public void setArtists(List<Artist> artists) {
        this.artists = artists;
    }

    public void setRole(Role role) {
        this.role = role;
    }

}
