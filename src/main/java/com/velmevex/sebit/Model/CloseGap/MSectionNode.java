/*
 * Maps one section node from JSON: its ids, parent link, classroom, display type, lock and leaf
 * flags, progress percentage, durations, thumbnail and sort order.
 */
package com.velmevex.sebit.Model.CloseGap;

import com.google.gson.annotations.SerializedName;

public class MSectionNode {

    @SerializedName("id")
    public String id;

    @SerializedName("origin")
    public String origin;

    /**
     * The parent id links this node to another node's id, which lets a flat list form a tree.
     */
    @SerializedName("parentId")
    public String parentId;

    @SerializedName("classroom")
    public int classroom;

    @SerializedName("displayType")
    public int displayType;

    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("locked")
    public boolean locked;

    @SerializedName("leaf")
    public boolean leaf;

    @SerializedName("percentage")
    public double percentage;

    @SerializedName("currNodeDurations")
    public double currNodeDurations;

    @SerializedName("thumbUrl")
    public String thumbUrl;

    @SerializedName("topNodeId")
    public String topNodeId;

    @SerializedName("originId")
    public String originId;

    /**
     * The Java name and the JSON key are spelled the same way, so renaming either one breaks the
     * mapping.
     */
    @SerializedName("ciriticallevel")
    public int ciriticallevel;

    @SerializedName("sortOrder")
    public int sortOrder;

    @SerializedName("coursename")
    public String coursename;
}
