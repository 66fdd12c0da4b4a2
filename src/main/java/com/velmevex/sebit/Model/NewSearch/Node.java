/*
 * Gson target for a single tree node, with public fields named by the annotated JSON keys. It
 * repeats most of NodeList's fields but has no childNodes or path, so it describes one node
 * without its subtree.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Node{

    @SerializedName("code")
    @Expose
    public Object code;
    /**
     * Typed String here and in NodeList, but Object in ChildNode, so the same key parses
     * differently per class.
     */
    @SerializedName("parentId")
    @Expose
    public String parentId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("topNodeId")
    @Expose
    public String topNodeId;
    @SerializedName("originId")
    @Expose
    public Object originId;
    @SerializedName("sortOrder")
    @Expose
    public Integer sortOrder;
    @SerializedName("origin")
    @Expose
    public String origin;
    /**
     * A plain Integer, unlike the full Classroom object Exam holds.
     */
    @SerializedName("classroom")
    @Expose
    public Integer classroom;
    @SerializedName("locked")
    @Expose
    public Boolean locked;
    @SerializedName("thumbUrl")
    @Expose
    public Object thumbUrl;
    @SerializedName("coursename")
    @Expose
    public String coursename;
    @SerializedName("leaf")
    @Expose
    public Boolean leaf;
    @SerializedName("currNodeDurations")
    @Expose
    public Object currNodeDurations;
    @SerializedName("ciriticallevel")
    @Expose
    public Integer ciriticallevel;
    @SerializedName("percentage")
    @Expose
    public Integer percentage;
    @SerializedName("displayType")
    @Expose
    public Integer displayType;
}
