/*
 * Unwraps the home response: the HomeData sits under the _embedded key and is null when that key
 * is absent.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

public class HomeDataResponse {

    @SerializedName("_embedded")
    private HomeData homeData;

    public HomeData getHomeData() {
        return homeData;
    }

    public void setHomeData(HomeData homeData) {
        this.homeData = homeData;
    }
}
