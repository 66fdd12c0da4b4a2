/*
 * Gson model for a common-exam net result: a target and an estimated section course under
 * identifyPoint, the user's exam settings, and two numeric performance dates. isValid accepts it
 * only when identifyPoint is present and the inherited success flag is set.
 */
package com.velmevex.sebit.Model.Course;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;

public class MCommonExamNetResult extends MBaseResult {
    public class MIdentifyPoint {
        /**
         * The JSON key sectionCourseTarget fills the field named sectionCourse.
         */
        @SerializedName("sectionCourseTarget")
        public MSectionCourse sectionCourse;

        @SerializedName("sectionCourseEstimated")
        public MSectionCourse sectionCourseEstimated;
    }


    public class MUserExamConfig {
        @SerializedName("achievementPoint")
        public double achievementPoint;

        @SerializedName("dkab")
        public Boolean dkab;

        @SerializedName("examId")
        public String examId;

        @SerializedName("placed")
        public Boolean placed;

        @SerializedName("term")
        public String term;

        @SerializedName("userId")
        public String userId;
    }

    @SerializedName("identifyPoint")
    public MCommonExamNetResult.MIdentifyPoint identifyPoint;

    @SerializedName("perfStartDate")
    public double perfStartDate;

    @SerializedName("perfFinishDate")
    public double perfFinishDate;

    @SerializedName("userExamConfig")
    public MUserExamConfig userExamConfig;



    public boolean isValid(){
        // Both must hold; userExamConfig and the dates are not checked.
        return identifyPoint!=null && responseValueSuccess;
    }

}
