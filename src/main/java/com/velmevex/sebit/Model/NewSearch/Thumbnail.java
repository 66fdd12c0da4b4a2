/*
 * Binds one thumbnail entry from JSON through Gson keys: its id, launch URL, file type and integer
 * version.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.SerializedName;

public class Thumbnail {

    @SerializedName("id")
    public String id;
    @SerializedName("launchURL")
    public String launchURL;
    @SerializedName("fileType")
    public String fileType;
    @SerializedName("version")
    public Integer version;

}
