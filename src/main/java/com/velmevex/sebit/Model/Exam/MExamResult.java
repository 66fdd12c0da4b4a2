/*
 * Holds the response to an exam request, which carries an exam, a node, or both, along with inner
 * types for sections, owners and nodes. MSection computes per-section question counts that
 * MExam.calculateAnsweredAndTotalQuestionCount adds together. The fields marked transient are
 * client-side state that Gson skips.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.Teacher.PathXXX;

import java.util.ArrayList;

public class MExamResult extends MBaseResult {

    @SerializedName("exam")
    public MExam exam;

    /**
     * Read from the capitalised JSON key Node. The annotation, not the field name, decides the
     * key.
     */
    @SerializedName("Node")
    public MNode node;

    @SerializedName("showExtracurricularWarning")
    public boolean showExtracurricularWarning;


    /**
     * Sets every payload field explicitly, including showExtracurricularWarning as false.
     */
    public MExamResult(String message, HTTPStatusCode code, boolean success, MExam exam){
        this.operationCode = code;
        this.operationMessage = message;
        this.success = success;
        this.exam = exam;
        this.showExtracurricularWarning = false;
    }

    /**
     * Sets only the code. exam and node stay null, so isValid returns false.
     */
    public MExamResult(HTTPStatusCode code){
        this.operationCode = code;
    }


    public boolean isValid(){
        return exam != null || node != null;
    }


    public class MSection {

        @SerializedName("id")
        public String id;

        @SerializedName("duration")
        public double duration;

        @SerializedName("name")
        public String name;

        @SerializedName("questions")
        public ArrayList<MQuestion> questions;

        public transient long spendTime = 0;
        public transient String userTimeId;
        public transient int currentSelectedPage = 0;
        public transient int numberOfAnsweredQuestion;
        public transient int totalQuestion = 0;
        public transient int currentSelectedQuestion;

        public transient MSectionResult result;


        /**
         * Extra questions are left out of totalQuestion and the result tallies but still count
         * toward numberOfAnsweredQuestion, so the answered count can exceed the total. Example:
         * two regular questions plus one answered extra question, all answered, give 3 answered
         * out of a total of 2.
         */
        public void calculateCounts(){
            numberOfAnsweredQuestion = 0;
            // A fresh result object on each call, so the tallies restart at zero instead of adding
            // to an earlier run.
            result = new MSectionResult();
            totalQuestion = 0;

            // Throws NullPointerException when questions is null. MExam.checkAllSectionsAreValid
            // tests for that case.
            for (MQuestion question : questions){

                if (!question.isExtraQuestion) {
                    totalQuestion += 1;
                }

                if (question.isAnswered()) {
                    numberOfAnsweredQuestion += 1;
                }

                if (question.answer != null && !question.isExtraQuestion) {
                    // resultID 1, 2 and 3 go to the empty, correct and wrong tallies. Any other id
                    // is skipped, so the three tallies can add up to less than totalQuestion.
                    switch (question.answer.resultID) {

                        case 1:
                            result.emptyQuestionCount += 1;
                            break;

                        case 2:
                            result.correctQuestionCount += 1;
                            break;

                        case 3:
                            result.wrongQuestionCount += 1;
                            break;
                    }
                }

            }
        }

        public class MSectionResult{

            public transient int correctQuestionCount = 0;
            public transient int wrongQuestionCount = 0;
            public transient int emptyQuestionCount = 0;

        }
    }


    public class MOwner {

        @SerializedName("id")
        public String id;

    }

    public class MNode {

        @SerializedName("id")
        public String id;


        @SerializedName("parentId")
        public String parentID;

        @SerializedName("coursename")
        public String courseName;

        @SerializedName("name")
        public String name;

        /**
         * Read from the key spelled lokced in the annotation. The key string, not the field name,
         * decides what is read.
         */
        @SerializedName("lokced")
        public boolean locked;

        @SerializedName("path")
        public PathXXX path;

        @SerializedName("percentage")
        public double percentage;

        @SerializedName("topNodeId")
        public String topNodeID;

        @SerializedName("origin")
        public String origin;

        @SerializedName("originId")
        public String originID;

        @SerializedName("classroom")
        public int classroom;

    }

}
