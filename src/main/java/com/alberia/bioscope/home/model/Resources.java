package com.alberia.bioscope.home.model;

import com.google.gson.u.c_2;

/**
 * Wraps a single page. getPage returns null until setPage is called.
 */
public class Resources {
    @c_2("page")
    private Page mPage;

    public Page getPage() {
        return mPage;
    }

    public void setPage(Page page) {
        mPage = page;
    }

}
