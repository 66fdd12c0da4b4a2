/*
 * Holds the response returned when an exam is finished: the application with each user's
 * performance and answers, and per-subject performance changes. Either part alone makes the result
 * valid, and parse leaves JSON decoding to GsonManager.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MFinishExamResult extends MBaseResult {

    @SerializedName("application")
    public MApplication application;
    @SerializedName("qualificationPerformanceResponse")
    public MQualificationPerformance qualificationPerformance;

    /**
     * Carries only the status and leaves both payloads null, so isValid is false.
     */
    public MFinishExamResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        return application != null || qualificationPerformance != null;
    }

    public static MFinishExamResult parse(String value) {
        return GsonManager.parse(value, MFinishExamResult.class);
    }

    public class MApplication {
        @SerializedName("applicationUsers")
        public ArrayList<MApplicationUser> applicationUsers;
        @SerializedName("description")
        public String description;
        @SerializedName("examId")
        public String examID;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    /**
     * Extends MBaseResult, but its isValid always returns false; the outer result only checks this
     * object for null and never calls it.
     */
    public class MQualificationPerformance extends MBaseResult {
        @SerializedName("subjectsChange")
        public ArrayList<MFinishExamResult.MSubjectsChange> subjectsChanges;
        @SerializedName("subSubjectsChange")
        public ArrayList<MFinishExamResult.MSubjectsChange> subSubjectsChanges;

        @Override
        public boolean isValid() {
            return false;
        }
    }


    public class MApplicationUser {
        @SerializedName("applicationId")
        public String applicationID;
        @SerializedName("isfinished")
        public boolean isFinished;
        @SerializedName("seen")
        public boolean seen;
        @SerializedName("userId")
        public String userID;
        @SerializedName("perfCorrect")
        public int perfCorrect;
        @SerializedName("perfEmpty")
        public int perfEmpty;
        @SerializedName("perfSuccess")
        public double perfSuccess;
        @SerializedName("perfWrong")
        public int perfWrong;
        /**
         * The finish date arrives as a string and is not converted here, unlike the double
         * createDate in MExamResult.
         */
        @SerializedName("perfFinishdate")
        public String perfFinishdate;
        /**
         * Kept as a raw int, while MExamResult's last performance decodes the same key into
         * ExamApplicationMode.
         */
        @SerializedName("applicationMode")
        public int applicationMode;
        @SerializedName("answers")
        public ArrayList<MAnswer> answers;
    }

    public class MSubjectsChange {
        @SerializedName("currId")
        public String currID;
        @SerializedName("newPerformance")
        public double newPerformance;
        @SerializedName("oldPerformance")
        public double oldPerformance;
        @SerializedName("original")
        public boolean original;
        @SerializedName("targetPerformance")
        public double targetPerformance;
    }
}
