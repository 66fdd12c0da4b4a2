/*
 * Maps the user's target-state response: the current, nearest and next target points with their
 * levels, the current and trial exam points, state and type codes, and guidance choice
 * identifiers. parse fills it from JSON through GsonManager. No validity check or constructor is
 * declared here.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

public class MUserTargetStateResult extends MBaseResult {

    @SerializedName("createDate")
    public double createDate;

    @SerializedName("examId")
    public String examID;

    @SerializedName("userId")
    public String userID;

    @SerializedName("nearestTargetPoint")
    public double nearestTargetPoint;

    @SerializedName("currentPoint")
    public double currentPoint;

    /**
     * The SerializedName strings fix the JSON key spelling, so the "guidenceChoise" keys must stay
     * as written even though the Java field names are spelled differently.
     */
    @SerializedName("guidenceChoiseId")
    public String guidanceChoiceID;

    @SerializedName("state")
    public int state;

    @SerializedName("pointTypeId")
    public String pointTypeID;

    @SerializedName("trialExamPoint")
    public double trialExamPoint;

    @SerializedName("currentTargetPoint")
    public double currentTargetPoint;

    @SerializedName("currentTargetLevel")
    public String currentTargetLevel;

    @SerializedName("nextTargetPoint")
    public double nextTargetPoint;

    @SerializedName("nextTargetLevel")
    public String nextTargetLevel;

    @SerializedName("nextGuidenceChoiseId")
    public String nextGuidanceChoiceID;

    @SerializedName("clicks")
    public boolean clicks;

    @SerializedName("nearestTargetLevel")
    public String nearestTargetLevel;

    @SerializedName("pointTypeName")
    public String pointTypeName;

    @SerializedName("type")
    public String type;

    @SerializedName("selectGuidenceChoiseId")
    public String selectGuidanceChoiceID;

    public static MUserTargetStateResult parse(String response){
        return GsonManager.parse(response,MUserTargetStateResult.class);
    }
}
