/*
 * Holds the previous and next common exam applications and a review-list flag, parsed through
 * GsonManager. isValid accepts either neighbour on its own.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Utils.GsonManager;

public class MPreviousAndNextCommonExams extends MBaseResult {

    @SerializedName("previous")
    public MCommonExamApplication previous;

    @SerializedName("next")
    public MCommonExamApplication next;

    @SerializedName("reviewListExist")
    public boolean reviewListExist;

    public static MPreviousAndNextCommonExams parse(String jsonData) {

        return GsonManager.parse(jsonData, MPreviousAndNextCommonExams.class);
    }

    /**
     * Sets only the code, leaving both neighbours null, so isValid returns false.
     */
    public MPreviousAndNextCommonExams(HTTPStatusCode code){
        this.operationCode = code;
    }


    public boolean isValid(){
        return previous != null || next != null;
    }


}
