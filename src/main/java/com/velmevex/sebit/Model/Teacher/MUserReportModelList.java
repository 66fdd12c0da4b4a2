/*
 * Holds one user's row in a report, namely the user, the linked application user, the completion
 * ratio, the exam performance and a status string, all filled by Gson.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MFinishExamResult;
import com.velmevex.sebit.Model.User.MUser;

public class MUserReportModelList {
    @SerializedName("user")
    public MUser user;
    @SerializedName("applicationUser")
    public MFinishExamResult.MApplicationUser applicationUser;
    @SerializedName("completionRatio")
    public double completionRatio;
    @SerializedName("examPerformance")
    public double examPerformance;
    @SerializedName("status")
    public String status;
}
