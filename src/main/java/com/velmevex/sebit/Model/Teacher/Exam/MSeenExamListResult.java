/*
 * Wraps the response that lists exams as MExamNameTypeList entries. parse hands the JSON to
 * GsonManager, and isValid checks the result.
 */
package com.velmevex.sebit.Model.Teacher.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MSeenExamListResult extends MBaseResult {

    @SerializedName("examNameTypeList")
    public ArrayList<MExamNameTypeList> examNameTypeLists;

    @Override
    public boolean isValid() {
        // A null list and an empty list are both invalid, so callers see no entries either way.
        return examNameTypeLists != null && examNameTypeLists.size() > 0;
    }

    public static MSeenExamListResult parse(String response) {
        return GsonManager.parse(response, MSeenExamListResult.class);
    }
}
