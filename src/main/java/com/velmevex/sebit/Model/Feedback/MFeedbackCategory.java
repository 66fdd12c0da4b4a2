/*
 * Models a feedback category node that can nest child categories of its own type, forming a tree
 * from the JSON.
 */
package com.velmevex.sebit.Model.Feedback;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MFeedbackCategory {
    //<editor-fold desc="Variables">
    @SerializedName("categoryList")
    public ArrayList<MFeedbackCategory> categoryList;
    @SerializedName("key")
    public MFeedbackKey key;
    @SerializedName("parentId")
    public Integer parentId;
    @SerializedName("type")
    public Integer type;
    @SerializedName("name")
    public String name;
    @SerializedName("createDate")
    public String createDate;
    @SerializedName("activeStatus")
    public Boolean activeStatus;
    @SerializedName("leafStatus")
    public Boolean leafStatus;
    @SerializedName("hasComment")
    public Boolean hasComment;
    //</editor-fold>

    //<editor-fold desc="Functions">
    @Override
    public String toString() {
        // Returns just the name, so anything that renders the object as text shows the category
        // name. It is null if the JSON had no name.
        return name;
    }
    //</editor-fold>
}
