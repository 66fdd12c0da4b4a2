/*
 * Wraps the trial-exam report response, which holds a list of per-student rows and a total count.
 * The JSON is parsed through GsonManager.
 */
package com.velmevex.sebit.Model.Teacher.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MExamTrailExamReportUserListResult extends MBaseResult {

    @SerializedName("userTrialExamlist")
    public ArrayList<MExamTrailExamReportUser> examTrailExamReportUsers;

    @SerializedName("countByPastExamData")
    public long countByPastExamData;

    @Override
    public boolean isValid() {
        // Valid only when the list is present and has at least one row. A missing key leaves it
        // null and an empty array gives size 0, so both fail.
        return examTrailExamReportUsers != null && examTrailExamReportUsers.size() > 0;
    }

    public static MExamTrailExamReportUserListResult parse(String response) {
        return GsonManager.parse(response, MExamTrailExamReportUserListResult.class);
    }
}
