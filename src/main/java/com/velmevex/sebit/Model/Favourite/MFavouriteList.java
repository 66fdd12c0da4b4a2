/*
 * Describes one favourite list as parsed from JSON: its identity, its course and the resources it
 * contains.
 */
package com.velmevex.sebit.Model.Favourite;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MFavouriteList {
    //<editor-fold desc="Properties">

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("resourceList")
    public ArrayList<MResourceList> resourceList;

    @SerializedName("courseName")
    public String courseName;

    /**
     * The three dates stay raw doubles here, and nothing in this class converts them.
     */
    @SerializedName("assignmentEndDate")
    public double assignmentEndDate;

    @SerializedName("endDate")
    public double endDate;

    @SerializedName("createDate")
    public double createDate;
    //</editor-fold>
}
