/*
 * Gson model with one field, read from the JSON key name; null when the key is absent.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

/**
 * Category of a content, shown by name on the details screen.
 */
public class Category {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
