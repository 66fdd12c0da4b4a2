/*
 * Top-level result for a student's trial exams, holding the set's own fields and a list of
 * MUserTrialExamDetail parsed through GsonManager. It does not extend MBaseResult but defines its
 * own isValid check.
 */
package com.velmevex.sebit.Model.Teacher.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MUserTrialExamResult {

    @SerializedName("setId")
    public String setId;

    @SerializedName("startDate")
    public double startDate;

    @SerializedName("examTypeId")
    public int examTypeId;

    @SerializedName("trialExamName")
    public String trialExamName;

    @SerializedName("trialExamDetails")
    public ArrayList<MUserTrialExamDetail> trialExamDetails;

    public boolean isValid() {
        // True only when the detail list is present and not empty.
        return trialExamDetails != null && trialExamDetails.size() > 0;
    }

    public static MUserTrialExamResult parse(String response) {
        return GsonManager.parse(response, MUserTrialExamResult.class);
    }
}
