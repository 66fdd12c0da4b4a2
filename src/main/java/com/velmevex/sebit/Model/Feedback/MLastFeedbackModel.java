/*
 * Holds the most recent feedback's creation date as a raw string, along with its composite key and
 * the feedback id.
 */
package com.velmevex.sebit.Model.Feedback;

import com.google.gson.annotations.SerializedName;

public class MLastFeedbackModel {
    //<editor-fold desc="Variables">
    @SerializedName("createDate")
    public String createDate;
    @SerializedName("key")
    public MLastFeedbackKey key;
    @SerializedName("feedbackId")
    public String feedbackId;
    //</editor-fold>
}
