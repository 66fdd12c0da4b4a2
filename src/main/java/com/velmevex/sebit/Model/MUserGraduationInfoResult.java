/*
 * Holds the user's graduation records. parse fills the list from the "userGraduationInfo" key
 * through GsonManager, while the constructor builds a result carrying only a status code. Because
 * the list starts empty rather than null, a result made by the constructor fails isValid until
 * records are added.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MUserGraduationInfoResult extends MBaseResult{

    @SerializedName("userGraduationInfo")
    public ArrayList<MUserGraduationInfo> userGraduationInfo =new ArrayList<>();

    public MUserGraduationInfoResult(HTTPStatusCode code){
        operationCode=code;
    }

    @Override
    public boolean isValid() {
        // Valid only when at least one graduation record is present; a null list and an empty list
        // both fail.
        return userGraduationInfo!=null&& userGraduationInfo.size()>0;
    }

    public static MUserGraduationInfoResult parse(String response){
        return GsonManager.parse(response,MUserGraduationInfoResult.class);
    }

    /**
     * Each instance is one graduation record. graduationPoint and userCase are read as int, while
     * dashboardStartDate and achievementPoint are doubles.
     */
    public class MUserGraduationInfo {
        @SerializedName("dashboardStartDate")
        public double dashboardStartDate;

        @SerializedName("userId")
        public String userID;

        @SerializedName("id")
        public String id;

        @SerializedName("calculatedExam")
        public boolean calculatedExam;

        @SerializedName("dkab")
        public boolean dkab;

        @SerializedName("userStep")
        public String userStep;

        @SerializedName("osymYgs")
        public boolean osymYgs;

        @SerializedName("graduationPoint")
        public int graduationPoint;

        @SerializedName("placed")
        public boolean placed;

        @SerializedName("osymLys")
        public boolean osymLys;

        @SerializedName("achievementPoint")
        public double achievementPoint;

        @SerializedName("userCase")
        public int userCase;
    }
}
