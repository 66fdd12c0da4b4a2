/*
 * One answer from an exam check, holding the user's answer, the correct answer, a result id and
 * any solution videos. Transient fields are skipped by Gson and are set only in code.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamQuestionStatus;

import java.util.ArrayList;

public class MAnswer {
    @SerializedName("resultId")
    public int resultID;
    @SerializedName("canUpdate")
    public boolean canUpdate;
    @SerializedName("correctAnswer")
    public String correctAnswer;
    @SerializedName("questionId")
    public String questionID;
    @SerializedName("answer")
    public String answer;
    @SerializedName("sortorder")
    public int sortOrder;
    private transient ExamQuestionStatus status;
    public transient boolean isTeacherViewingStudentAnswer = false;
    public ExamQuestionStatus getStatus() {
        // The status is derived from resultID once and cached; a later change to resultID is not
        // reflected.
        if (status == null) {
            status = ExamQuestionStatus.getWithValue(resultID);
        }
        return status;
    }

    /**
     * Returns -1 when correctAnswer is null or not an integer; otherwise returns its parsed value.
     */
    public int getCorrectAnswer() {
        int correctAnswer = 0;
        try {
            correctAnswer = Integer.parseInt(this.correctAnswer);
        } catch (Exception e) {
            return -1;
        }
        return correctAnswer;
    }

    public int getUserAnswer() {
        int correctAnswer = 0;
        try {
            // The literal NO_ACTION maps to -3. A null answer throws into the catch and returns
            // -1, as does any other non-number.
            if (answer.equals("NO_ACTION"))
                return -3;
            correctAnswer = Integer.parseInt(this.answer);
        } catch (Exception e) {
            return -1;
        }
        return correctAnswer;
    }

    @SerializedName("solutionVideos")
    public ArrayList<MPageSectionResult.MSolutionVideo> solutionVideos;
}
