/*
 * Response wrapper parsed through GsonManager that carries one MPerformance tree. isValid only
 * reports whether that performance block was present.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

public class MExamGroupPerformanceResult extends MBaseResult {

    @SerializedName("performance")
    public MPerformance performance;

    public boolean isValid(){
        return performance != null;
    }

    public static MExamGroupPerformanceResult parse(String jsonData) {
        return GsonManager.parse(jsonData, MExamGroupPerformanceResult.class);
    }
}
