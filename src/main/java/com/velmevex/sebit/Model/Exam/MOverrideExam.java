/*
 * Holds the response to an exam override, parsed through GsonManager. It may carry an application,
 * an optic application or a performance flag, and isValid accepts any one of the three.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MFinishExamResult;
import com.velmevex.sebit.Utils.GsonManager;

public class MOverrideExam extends MBaseResult {

    /**
     * Only the code is set and every payload stays null, so isValid returns false.
     */
    public MOverrideExam(HTTPStatusCode code){
        this.operationCode = code;
    }

    @SerializedName("application")
    public MFinishExamResult.MApplication application;

    @SerializedName("opticApplication")
    public MFinishExamResult.MApplication opticApplication;

    /**
     * Boxed, so a missing key stays null. isValid treats even a false value as present.
     */
    @SerializedName("performance")
    public Boolean performance;

    public boolean isValid(){
        return (application != null) || (performance != null) || (opticApplication != null);
    }

    public static MOverrideExam parse(String jsonData) {
        return GsonManager.parse(jsonData, MOverrideExam.class);
    }

}
