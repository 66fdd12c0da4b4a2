/*
 * Gson target for one tree node together with its direct children and a path, read from the JSON
 * in a single pass; Exam holds a list of these.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NodeList {

    @SerializedName("id")
    public String id;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("code")
    public Object code;
    @SerializedName("classroom")
    public Integer classroom;
    @SerializedName("name")
    public String name;
    @SerializedName("sortOrder")
    public Integer sortOrder;
    @SerializedName("origin")
    public String origin;
    @SerializedName("originId")
    public Object originId;
    @SerializedName("thumbUrl")
    public Object thumbUrl;
    @SerializedName("leaf")
    public Boolean leaf;
    @SerializedName("locked")
    public Boolean locked;
    @SerializedName("topNodeId")
    public String topNodeId;
    @SerializedName("currNodeDurations")
    public Object currNodeDurations;
    @SerializedName("ciriticallevel")
    public Integer ciriticallevel;
    @SerializedName("percentage")
    public Integer percentage;
    @SerializedName("displayType")
    public Integer displayType;
    /**
     * Starts empty so a node without a childNodes key can be iterated safely. Children are
     * ChildNode objects, which have no childNodes of their own, so the tree described here is two
     * levels deep.
     */
    @SerializedName("childNodes")
    public List<ChildNode> childNodes = new ArrayList<>();
    @SerializedName("path")
    public Path path;
    @SerializedName("coursename")
    public String coursename;

}
