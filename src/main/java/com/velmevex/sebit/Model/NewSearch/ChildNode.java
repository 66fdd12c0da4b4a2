/*
 * Gson target for one child entry of a node tree, filled field by field from the JSON key named in
 * each annotation; NodeList keeps these in its childNodes list.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.SerializedName;

public class ChildNode {

    @SerializedName("ciriticallevel")
    public Integer ciriticallevel;
    @SerializedName("classroom")
    public Integer classroom;
    @SerializedName("code")
    public Object code;
    @SerializedName("coursename")
    public Object coursename;
    @SerializedName("currNodeDurations")
    public Object currNodeDurations;
    @SerializedName("id")
    public String id;
    @SerializedName("leaf")
    public Boolean leaf;
    @SerializedName("locked")
    public Boolean locked;
    @SerializedName("name")
    public String name;
    @SerializedName("origin")
    public Object origin;
    @SerializedName("originId")
    public Object originId;
    @SerializedName("parentId")
    public Object parentId;
    @SerializedName("percentage")
    public Integer percentage;
    @SerializedName("sortOrder")
    public Integer sortOrder;
    @SerializedName("thumbUrl")
    public Object thumbUrl;
    @SerializedName("topNodeId")
    public Object topNodeId;

}
