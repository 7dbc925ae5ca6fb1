/*
 * Holds the object Gson reads from a catalog reply's "_embedded" key: an id, title and slug plus a
 * list of Content items. Only the list has a getter.
 */
package com.alberia.bioscope.catalog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.player.model.channel.Content;

import java.util.List;

public class CatalogEmbedded {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("contents")
    @Expose
    private List<Content> contents;

    public List<Content> getContents() {
        return contents;
    }

    @Override
    public String toString() {
        // id, title and slug have no getters, so this text is where they surface. A null list
        // prints as "null".
        return "Embedded{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", slug='" + slug + '\'' +
                ", contents=" + contents +
                '}';
    }
}
