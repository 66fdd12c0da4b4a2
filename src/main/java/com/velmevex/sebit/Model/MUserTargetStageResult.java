/*
 * Holds the user's target-stage response: the stage list, exam points, first and current points,
 * and the guidance list. parse fills it from JSON, and the constructor sets only a status code.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Guidance.MGuidance;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MUserTargetStageResult extends MBaseResult {

    @SerializedName("taniSinavi")
    public boolean taniSinavi;

    @SerializedName("firstPoint")
    public double firstPoint;

    @SerializedName("userStageList")
    public ArrayList<MUserStage> userStageList;

    @SerializedName("userExamPoint")
    public ArrayList<MUserCurrentPointResult.MUserExamPoint> userExamPoint;

    @SerializedName("nowPoint")
    public double nowPoint;

    @SerializedName("trialExam")
    public boolean trialExam;

    @SerializedName("pointTypeName")
    public String pointTypeName;

    @SerializedName("userGuidenceList")
    public ArrayList<MGuidance> userGuidenceList=new ArrayList<>();

    public MUserTargetStageResult(HTTPStatusCode code){
        operationCode=code;
    }

    public static MUserTargetStageResult parse(String response){
        return GsonManager.parse(response,MUserTargetStageResult.class);
    }

    @Override
    public boolean isValid() {
        // isValid also replaces a null guidance list with an empty one, so callers that check
        // validity first can iterate userGuidenceList without a null check.
        if (userGuidenceList==null) {
            userGuidenceList=new ArrayList<>();
        }
        // Only the stage list decides validity; an empty stage list still passes.
        return userStageList!=null;
    }
}
