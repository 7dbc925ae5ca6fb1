/*
 * Gson model for one image entry: its name, reference id, s3url, height and width. Every field
 * carries @Expose, so it is still read and written when Gson honours only exposed fields. Height
 * and width are boxed and stay null when the JSON leaves them out.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetImages {

    @SerializedName("height")
    @Expose
    private Integer height;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read from the snake_case key reference_id.
     */
    @SerializedName("reference_id")
    @Expose
    private String referenceId;
    @SerializedName("s3url")
    @Expose
    private String s3url;
    @SerializedName("width")
    @Expose
    private Integer width;

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getS3url() {
        return s3url;
    }

    public void setS3url(String s3url) {
        this.s3url = s3url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
