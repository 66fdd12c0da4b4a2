/*
 * Gson-mapped performance summary. Most numbers and flags are boxed, so a key missing from the
 * JSON leaves null instead of zero or false. Several blocks are typed as Object, and Gson fills
 * them with its generic maps, lists, strings, numbers or booleans, so readers must cast and check
 * the shape.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MCourseInfoContentResult;

public class MExamStudentPerformance {

    /**
     * Boxed, so unboxing it while null throws NullPointerException.
     */
    @SerializedName("success")
    public Boolean success;

    @SerializedName("originId")
    public String originId;

    @SerializedName("subjectId")
    public String subjectId;

    @SerializedName("studyStrategyId")
    public Integer studyStrategyId;

    @SerializedName("totalTagCount")
    public Integer totalTagCount;

    @SerializedName("touchedTagCount")
    public Integer touchedTagCount;

    @SerializedName("passedSubjectCount")
    public Integer passedSubjectCount;

    @SerializedName("subjectCountUntilNow")
    public Integer subjectCountUntilNow;

    @SerializedName("totalTagCountUntilNow")
    public Integer totalTagCountUntilNow;

    @SerializedName("touchableTagCountUntilNow")
    public Integer touchableTagCountUntilNow;

    @SerializedName("operationMessage")
    public String operationMessage;

    /**
     * A plain Integer here, unlike the HTTPStatusCode that MBaseResult subclasses such as
     * MOverrideExam assign to operationCode.
     */
    @SerializedName("operationCode")
    public Integer operationCode;

    @SerializedName("target")
    public Integer target;

    @SerializedName("performance")
    public Double performance;

    @SerializedName("previousPerformance")
    public Double previousPerformance;

    @SerializedName("previousTouchedTagCount")
    public Integer previousTouchedTagCount;

    @SerializedName("calendarCompletetionState")
    public Integer calendarCompletetionState;

    /**
     * Untyped. Gson supplies a generic structure that callers must inspect before use.
     */
    @SerializedName("nodes")
    public Object nodes;

    @SerializedName("touchableTagCount")
    public Integer touchableTagCount;

    @SerializedName("closeGap")
    public Object closeGap;

    /**
     * A primitive, so a missing key reads as false, unlike the boxed fields.
     */
    @SerializedName("reviewListExists")
    public boolean reviewListExists;

    @SerializedName("passedInfo")
    public MCourseInfoContentResult.MPassedInfo passedInfo;

    @SerializedName("testInfo")
    public Object testInfo;

    @SerializedName("targetNetInfo")
    public Object targetNetInfo;

    @SerializedName("netProgressInfo")
    public Object netProgressInfo;

    @SerializedName("studyPlanDays")
    public Object studyPlanDays;

}
