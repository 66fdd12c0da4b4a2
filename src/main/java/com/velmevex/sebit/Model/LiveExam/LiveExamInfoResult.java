package com.velmevex.sebit.Model.LiveExam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

/**
 * Wraps the common exam info parsed from a JSON response.
 */
public class LiveExamInfoResult  extends MBaseResult {
    @SerializedName("commonExamInfo")
    public CommonExamInfo commonExamInfo;

    /**
     * Any exception during parsing is printed and turned into a null result, so callers must check
     * for null.
     */
    public static LiveExamInfoResult parse(String data) {
        try {
            return GsonManager.parse(data, LiveExamInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
