/*
 * Carries the userGraduationInfo list of a response; isValid returns false whatever the list
 * contains.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MSetUserStepResult extends MBaseResult {

    @SerializedName("userGraduationInfo")
    public ArrayList<MUserGraduationInfoResult.MUserGraduationInfo> userGraduationInfo;

    @Override
    public boolean isValid() {
        return false;
    }

}
