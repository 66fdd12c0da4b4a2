/*
 * Answers returned when checking an exam, counted as valid only when the list holds at least one
 * answer.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MCheckAnswerResult extends MBaseResult {
    public MCheckAnswerResult(HTTPStatusCode status) {
        operationCode = status;
    }

    @SerializedName("answers")
    public ArrayList<MAnswer> answers;

    public boolean isValid() {
        return answers != null && answers.size() > 0;
    }

    public static MCheckAnswerResult parse(String responseValue) {
        // No try/catch here, so any exception thrown while parsing reaches the caller.
        return GsonManager.parse(responseValue, MCheckAnswerResult.class);
    }
}
