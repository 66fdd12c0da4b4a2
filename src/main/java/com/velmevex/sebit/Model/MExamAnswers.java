/*
 * Unwraps a JSON object that holds an "answers" list of strings.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MExamAnswers {

    @SerializedName("answers")
    public ArrayList<String> answers;

    /**
     * Returns null when GsonManager yields null; the list itself may be null when the key is
     * absent.
     */
    public static ArrayList<String> parse(String json) {
        MExamAnswers examAnswers = GsonManager.parse(json, MExamAnswers.class);

        if (examAnswers != null)
            return examAnswers.answers;
        else
            return null;
    }
}
