/*
 * Gson model with one boolean read from status. A missing key leaves it false, the Java primitive
 * default.
 */
package com.alberia.bioscope.telco_detect.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the operator check: whether the user's number belongs to the operator asked about.
 */
public class ResCheckOperator {

    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
