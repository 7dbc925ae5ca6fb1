/*
 * Gson model for one named entry of a package's extra_parameters list, pairing the name with its
 * Parameters object; with no setters, values come only from deserialization.
 */
package com.alberia.bioscope.subscription.model;

import com.google.gson.annotations.SerializedName;

public class ExtraParametersItem {

    @SerializedName("name")
    private String name;

    @SerializedName("parameters")
    private Parameters parameters;

    public String getName() {
        return name;
    }

    public Parameters getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "ExtraParametersItem{" +
                "name = '" + name + '\'' +
                ",parameters = '" + parameters + '\'' +
                "}";
    }
}
