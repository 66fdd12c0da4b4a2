/*
 * Parses exam entries from the "exams" key. The result is valid only when that list is present and
 * non-empty.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MMyExamTreeList extends MBaseResult {

    @SerializedName("exams")
    public ArrayList<MExamFrontEndObject> exams;

    @Override
    public boolean isValid() {
        return exams != null && exams.size() > 0;
    }

    public static MMyExamTreeList parse(String json) {
        return GsonManager.parse(json,MMyExamTreeList.class);
    }

}
