/*
 * Gson model holding one value, the JSON name field, returned as read or null when missing.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.SerializedName;

/**
 * Owner (studio or channel) of a content, shown by name. The home and channel content models use
 * it too.
 */
public class ContentOwner {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
