/*
 * Wraps the list of report rows parsed through GsonManager.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MUserReportModelListResult extends MBaseResult {

    @SerializedName("userReportModelList")
    public ArrayList<MUserReportModelList> userReportModelLists;

    @Override
    public boolean isValid() {
        // Valid only when the list is present and non-empty, so an empty report is treated like a
        // missing one.
        return userReportModelLists != null && userReportModelLists.size() > 0;
    }
    public static MUserReportModelListResult parse(String response){
        return GsonManager.parse(response,MUserReportModelListResult.class);
    }
}
