/*
 * Pairs one Role with the list of Artist entries read from its "artists" array. ContentDetails and
 * RelatedContent each hold a list of these, and Gson fills them.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CastAndCrew {

    @SerializedName("role")
    private Role role;

    @SerializedName("artists")
    private List<Artist> artists;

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
