/*
 * Describes one trial exam of a student, with its score records and nested details. prepareData
 * copies the exam's date and name into every score record and keeps the first record in
 * examPointData.
 */
package com.velmevex.sebit.Model.Teacher.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.util.ArrayList;

public class MUserTrialExamDetail {

    @SerializedName("setId")
    public String setId;

    @SerializedName("examTypeId")
    public int examTypeId;

    @SerializedName("startDate")
    public double startDate;

    @SerializedName("trialExamName")
    public String trialExamName;

    @SerializedName("userExamPointList")
    public ArrayList<MUserExamPointList> userExamPointList;

    @SerializedName("trialExamDetails")
    public ArrayList<MUserTrialExamDetail> trialExamDetails;

    public transient MUserExamPointList examPointData;

    /**
     * Call after parsing, on a non-empty userExamPointList. A null list throws in the loop, and an
     * empty list throws at get(0).
     */
    public void prepareData() {
        String examDate =  DateManager.convertDoubleDateTo(startDate, "dd.MM.yyyy");

        for (MUserExamPointList examPoint : userExamPointList) {
            examPoint.examDate = examDate;
            examPoint.trialExamName = trialExamName;
        }

        examPointData = userExamPointList.get(0);
    }
}
