/*
 * Mirrors MFeedbackCategory's JSON keys for a top-level feedback entry. Its categoryList holds the
 * nested MFeedbackCategory children, and boxed types let any missing value stay null.
 */
package com.velmevex.sebit.Model.Feedback;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MFeedbackModel
{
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
}
