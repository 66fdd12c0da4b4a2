/*
 * Gson model of an exam application, nesting its per-user records with their answers, performance
 * counts and section spend times. isValid checks only that the application object exists.
 * getUserLastAnswer walks down to the first user's answers and returns a fresh empty list at any
 * missing level, so it never returns null.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MStartExamResult extends MBaseResult {

    @SerializedName("application")
    public MExamApplication examApplication;

    @Override
    public boolean isValid() {
        return examApplication != null;
    }

    public void prepareForExtendedQuestions() {

        if (examApplication != null && examApplication.applicationUsers != null && examApplication.applicationUsers.size() > 0) {
            ArrayList<MAnswer> answers = examApplication.applicationUsers.get(0).answers;
        }
    }

    /**
     * Builds a status-only result with examApplication left null, so isValid reports false.
     */
    public MStartExamResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * No exception is caught here; whatever GsonManager does on bad input is what the caller sees.
     */
    public static MStartExamResult parse(String fileName) {
        return GsonManager.parse(fileName, MStartExamResult.class);
    }

    /**
     * Reads only index 0 of applicationUsers, so with two users the first user's answers come
     * back. When the answers are present, the model's own list is returned rather than a new one.
     */
    public ArrayList<MAnswer> getUserLastAnswer() {
        if (this.examApplication == null || this.examApplication.applicationUsers == null || this.examApplication.applicationUsers.size() <= 0 || this.examApplication.applicationUsers.get(0).answers == null) {
            return new ArrayList<>();
        }
        return this.examApplication.applicationUsers.get(0).answers;
    }

    public class MExamApplication {

        @SerializedName("description")
        public String description;

        @SerializedName("title")
        public String title;

        @SerializedName("id")
        public String id;

        @SerializedName("examId")
        public String examID;

        /**
         * An absent key leaves this list null, which getUserLastAnswer checks before indexing.
         */
        @SerializedName("applicationUsers")
        public ArrayList<MStartExamApplicationUser> applicationUsers = null;

        @SerializedName("numberOfStudents")
        public int numberOfStudents;

        @SerializedName("name")
        public String name;

    }

    /**
     * One user's run of the application: seen and finished flags, correct, wrong and empty counts,
     * the answers given so far, and time spent per section.
     */
    public class MStartExamApplicationUser {

        @SerializedName("seen")
        public boolean seen;

        @SerializedName("activeSection")
        public String activeSection;

        @SerializedName("perfSuccess")
        public double perfSuccess;

        @SerializedName("userId")
        public String userID;

        @SerializedName("applicationMode")
        public int applicationMode;

        /**
         * Maps the lowercase JSON key isfinished onto isFinished.
         */
        @SerializedName("isfinished")
        public boolean isFinished;

        @SerializedName("perfEmpty")
        public int perfEmpty;

        @SerializedName("perfCorrect")
        public int perfCorrect;

        @SerializedName("perfWrong")
        public int perfWrong;

        @SerializedName("answers")
        public ArrayList<MAnswer> answers;

        @SerializedName("applicationId")
        public String applicationID;

        @SerializedName("applicationSectionUserSpendTime")
        public ArrayList<MApplicationSectionUserSpendTime> applicationSectionUserSpendTime;
    }

    /**
     * Time a user spent in one section of the application, together with that section's finished
     * flag.
     */
    public class MApplicationSectionUserSpendTime {

        @SerializedName("isfinished")
        public boolean isFinished;

        @SerializedName("applicationId")
        public String applicationID;

        @SerializedName("sectionId")
        public String sectionID;

        @SerializedName("spendTime")
        public double spendTime;

        @SerializedName("id")
        public String id;

        @SerializedName("userId")
        public String userID;
    }
}
