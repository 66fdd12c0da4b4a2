/*
 * Holds one score record of a student in an exam, with the rank and participant count at school
 * and country level, filled by Gson. The two transient fields are not read from JSON.
 * MUserTrialExamDetail.prepareData fills them with the formatted exam date and the trial exam
 * name.
 */
package com.velmevex.sebit.Model.Teacher.Exam;

import com.google.gson.annotations.SerializedName;

public class MUserExamPointList {

    @SerializedName("id")
    public String id;

    @SerializedName("typeId")
    public int typeID;

    @SerializedName("pointTypeId")
    public String pointTypeID;

    @SerializedName("pointName")
    public String pointName;

    @SerializedName("examId")
    public String examID;

    @SerializedName("userId")
    public String userID;

    @SerializedName("point")
    public double point;

    @SerializedName("countryOrder")
    public long countryOrder;

    @SerializedName("schoolOrder")
    public long schoolOrder;

    @SerializedName("countryParticipant")
    public long countryParticipant;

    @SerializedName("schoolId")
    public String schoolId;

    @SerializedName("createDate")
    public double createDate;

    @SerializedName("averagePoint")
    public double averagePoint;

    @SerializedName("countByPastExamData")
    public long countByPastExamData;

    @SerializedName("rankByPastExamData")
    public long rankByPastExamData;

    @SerializedName("schoolParticipant")
    public long schoolParticipant;

    @SerializedName("corporationId")
    public String corporationId;

    /**
     * Gson skips transient fields, so examDate stays empty and trialExamName stays null until
     * prepareData sets them.
     */
    public transient String examDate = "";
    public transient String trialExamName = null;
}
