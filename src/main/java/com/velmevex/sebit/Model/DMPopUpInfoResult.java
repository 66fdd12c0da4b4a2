/*
 * Gson-mapped response that carries popup flags and an exam front-end object under the "popupInfo"
 * key, alongside the common result fields.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

public class DMPopUpInfoResult extends MBaseResult {
    @SerializedName("popupInfo")
    public DMPopUpInfo popUpInfo;

    public class DMPopUpInfo {
        @SerializedName("extended")
        public boolean extended;
        @SerializedName("religionCourse")
        public boolean religionCourse;
        @SerializedName("examFrontEndObject")
        public MExamFrontEndObject examFrontEndObject;
    }
}
