/*
 * Wraps one Page object found under the JSON key page; it is null if absent.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

public class Resources {
    @SerializedName("page")
    private Page mPage;

    public Page getPage() {
        return mPage;
    }

    public void setPage(Page page) {
        mPage = page;
    }

}
