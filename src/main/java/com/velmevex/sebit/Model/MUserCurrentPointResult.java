/*
 * Models the user's current-point response: top-level flags plus a list of exam points, each with
 * its point, average and flags read from JSON keys. No parse method is declared here.
 * MUserTargetStageResult reuses this type's MUserExamPoint entries.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MUserCurrentPointResult extends MBaseResult{

    @SerializedName("osymExam")
    public boolean osymExam;

    @SerializedName("userExamPoint")
    public ArrayList<MUserExamPoint> userExamPoint;

    @SerializedName("fromCorp")
    public boolean fromCorp;

    @SerializedName("targetChange")
    public boolean targetChange;

    @Override
    public boolean isValid() {
        // Returns false whatever was received, so a caller that checks isValid treats this result
        // as unusable.
        return false;
    }

    public class MUserExamPoint{

        @SerializedName("averagePoint")
        public double averagePoint;

        /**
         * The date is kept as a double, like the date fields of the other result types here.
         */
        @SerializedName("createDate")
        public double createDate;

        @SerializedName("examId")
        public String examID;

        @SerializedName("fromCorp")
        public boolean fromCorp;

        @SerializedName("id")
        public String id;

        @SerializedName("isCurrent")
        public boolean isCurrent;

        @SerializedName("isestimated")
        public boolean isEstimated;

        @SerializedName("isosym")
        public boolean isOSYM;

        @SerializedName("point")
        public double point;

        @SerializedName("pointName")
        public String pointName;

        @SerializedName("pointTypeId")
        public String pointTypeID;

        @SerializedName("targetChange")
        public boolean targetChange;

        @SerializedName("userId")
        public String userID;
    }
}
