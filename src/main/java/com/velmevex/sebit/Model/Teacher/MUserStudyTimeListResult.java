/*
 * Wraps a study time's attendance response, which holds a date, an attendance flag and the
 * per-student entries, parsed through GsonManager.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MUserStudyTimeListResult extends MBaseResult {

    @SerializedName("attendanceDate")
    public double attendanceDate;
    @SerializedName("attendance")
    public boolean attendance;
    @SerializedName("userStudyTimeList")
    public ArrayList<MUserStudyTimeList> userStudyTimes;

    @Override
    public boolean isValid() {
        // Validity depends only on the entry list being non-empty; attendanceDate and attendance
        // are not checked, so a result whose date is zero still passes.
        return userStudyTimes != null && userStudyTimes.size() > 0;
    }
    public static MUserStudyTimeListResult parse(String response){
        return GsonManager.parse(response,MUserStudyTimeListResult.class);
    }
}
