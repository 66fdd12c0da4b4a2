/*
 * Gson model of the user's last trial exam, with an exam type that is resolved lazily.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamType;

public class MUserLastTrailExam {
    @SerializedName("applicationId")
    public String applicationID;

    @SerializedName("applicationName")
    public String applicationName;

    @SerializedName("changeTarget")
    public boolean changeTarget;

    @SerializedName("exam")
    public boolean exam;

    @SerializedName("examId")
    public String examID;

    @SerializedName("examName")
    public String examName;

    @SerializedName("examType")
    public ExamType examType;

    @SerializedName("examTypeId")
    public int examTypeId;

    @SerializedName("pointCalculation")
    public boolean pointCalculation;

    @SerializedName("seen")
    public boolean seen;

    /**
     * When JSON gave no usable examType, this looks it up from examTypeId and caches it in
     * examType so later calls skip the lookup. If that lookup is also null, it runs again on each
     * call.
     */
    public ExamType getExamType() {
        if (examType == null) {
            examType = ExamType.getByValue(examTypeId);
        }

        return examType;
    }
}
