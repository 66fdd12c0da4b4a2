/*
 * Holds one exam as the client shows it: server fields read by Gson, plus two transient caches
 * that turn the numeric ids of type and state into ExamType and ExamState. Each getter fills its
 * cache on first use. setExamState lets client code replace the state without touching the parsed
 * state object.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;

import java.util.ArrayList;

public class MExamFrontEndObject {
    @SerializedName("active")
    public boolean active;
    @SerializedName("avarageProgress")
    public double avarageProgress;
    @SerializedName("classrooms")
    public String classrooms;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("coverLetter")
    public String coverLetter;
    @SerializedName("createDate")
    public double createDate;
    @SerializedName("description")
    public String description;
    @SerializedName("durationInSEC")
    public String durationInSEC;
    @SerializedName("examShortName")
    public String examShortName;
    @SerializedName("id")
    public String id;
    @SerializedName("lastPerformance")
    public MCommonExamResult.MTrialExamLastPerformance lastPerformance;
    @SerializedName("locked")
    public boolean locked;
    @SerializedName("name")
    public String name;
    @SerializedName("nodeList")
    public ArrayList<com.velmevex.sebit.Model.Exam.MExamResult.MNode> nodeList;

    @SerializedName("nonPerformanceQuestionCount")
    public int nonPerformanceQuestionCount;

    @SerializedName("numberOfQuestions")
    public int numberOfQuestions;


    @SerializedName("state")
    public MState state;
    @SerializedName("subType")
    public Type subType;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public Type type;
    @SerializedName("viewType")
    public int viewType;
    private transient ExamType examType;

    private transient ExamState examState;

    @SerializedName("hasReviewList")
    public boolean hasReviewList;

    @SerializedName("reviewListProgress")
    public String reviewListProgress;

    @SerializedName("showExtracurricularWarning")
    public boolean showExtracurricularWarning;

    /**
     * Maps type.id through ExamType.getByValue on the first call and returns the cached value
     * after that. type must be non-null by then, and later changes to type are not picked up.
     */
    public ExamType getExamType() {
        if(examType == null)
            examType = ExamType.getByValue(type.id);
        return examType;
    }

    /**
     * Follows the same lazy pattern for state.id. A value set through setExamState takes priority
     * over the parsed state until the cache is set back to null.
     */
    public ExamState getExamState() {
        if(examState == null)
            examState = ExamState.getTypeWithInt(state.id);

        return examState;
    }

    public void setExamState(ExamState examState) {
        this.examState = examState;
    }
}
