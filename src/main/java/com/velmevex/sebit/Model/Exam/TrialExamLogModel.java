/*
 * Carries one trial-exam log entry as a Gson-mapped record: the application and user, the user's
 * selection, time spent against total time, a location and a web flag.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;

public class TrialExamLogModel {
    @SerializedName("applicationId")
    public String applicationID;

    @SerializedName("userId")
    public String userId;

    @SerializedName("user_selection")
    public String userSelection;

    @SerializedName("spend_time")
    public long spendTime;

    @SerializedName("total_time")
    public long totalTime;

    @SerializedName("location")
    public String location;

    @SerializedName("web")
    public boolean web;
}
