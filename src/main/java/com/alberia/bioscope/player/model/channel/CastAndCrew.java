/*
 * Gson model that groups the artists who share one role in a content item's credits. The artist
 * list starts as null and stays null when the JSON has no "artists" key, so callers must check it
 * before iterating.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.details.model.Role;

import java.util.List;

public class CastAndCrew {

    @Expose
    @SerializedName("role")
    private Role role;
    @Expose
    @SerializedName("artists")
    private List<Artist> artists = null;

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
