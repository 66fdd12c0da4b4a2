/*
 * Maps one tree node attached to a learning object: its course and school node names, its ordering
 * and leaf and locked flags, and links to its parent and top nodes.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

public class MLearningObjectNode {

    @SerializedName("contentId")
    public String contentId;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("id")
    public String id;
    @SerializedName("leaf")
    public Boolean leaf;
    @SerializedName("locked")
    public Boolean locked;
    @SerializedName("name")
    public String name;
    /**
     * parentId and topnodeId are typed Object, so they hold whatever JSON form arrives, including
     * null.
     */
    @SerializedName("parentId")
    public Object parentId;
    @SerializedName("schoolNodeId")
    public String schoolNodeId;
    @SerializedName("schoolNodeName")
    public String schoolNodeName;
    @SerializedName("sortorder")
    public Integer sortorder;
    @SerializedName("topnodeId")
    public Object topnodeId;

}
