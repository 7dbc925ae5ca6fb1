/*
 * Gson wrapper for the list of images under the JSON key image; the list stays null when that key
 * is absent.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetsForZenocx {

    @SerializedName("image")
    @Expose
  private List<AssetImages> image = null;



    public List<AssetImages> getImage() {
        return image;
    }

    public void setImage(List<AssetImages> image) {
        this.image = image;
    }

}
