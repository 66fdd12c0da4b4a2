/*
 * Wrapper for the userLastTrialExam response object, with a parse helper.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

public class MUserLastTrialExamResult {

    @SerializedName("userLastTrialExam")
    public MUserLastTrailExam userLastTrialExam;

    /**
     * Valid only when the exam object exists and carries an exam id; other fields may still be
     * unset.
     */
    public boolean isValid() {
        return userLastTrialExam != null && userLastTrialExam.examID != null;
    }

    public static MUserLastTrialExamResult parse(String json) {
        return GsonManager.parse(json, MUserLastTrialExamResult.class);
    }

}
