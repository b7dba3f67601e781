/*
 * Holds one category that Gson fills from the cat_id, cat_name and cat_image keys; each getter
 * returns its value as read, or null when the answer leaves that key out.
 */
package com.lanvatro.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stream category of the categories answer.
 */
public class Tags {
    @SerializedName("cat_id")
    @Expose
    private String cat_id;
    @SerializedName("cat_name")
    @Expose
    private String cat_name;
    @SerializedName("cat_image")
    @Expose
    private String cat_image;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }
}
