/*
 * Wraps the study time list response parsed through GsonManager. Entries are not prepared here, so
 * prepareData still has to run on each one.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MStudyTimeListResult extends MBaseResult {

    @SerializedName("studyTimeList")
    public ArrayList<MStudyTimeList> studyTimeLists;

    @Override
    public boolean isValid() {
        // Only a present, non-empty list is valid.
        return studyTimeLists != null && studyTimeLists.size() > 0;
    }
    public static MStudyTimeListResult parse(String response){
        return GsonManager.parse(response,MStudyTimeListResult.class);
    }
}
