/*
 * One uploaded book file as listed by the server: its ids, file name and type, and the URL used to
 * launch it.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

public class MBook {
    @SerializedName("id")
    public String id;
    @SerializedName("nodeId")
    public String nodeId;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("fileType")
    public String fileType;
    @SerializedName("launchUrl")
    public String launchUrl;
}
