/*
 * Exam question model with server fields filled by Gson and transient answer state kept on the
 * client. isAnswered combines the optic flag, a locked answer, the local selection and the answer
 * status. isEvaluated leaves out fixed order ranges for certain course names, so its result
 * depends on order.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamQuestionStatus;
import com.velmevex.sebit.Model.MAnswer;

import java.io.Serializable;

public class MQuestion implements Serializable {

    @SerializedName("questionId")
    public String questionID;

    @SerializedName("sectionId")
    public String sectionId;

    @SerializedName("examId")
    public String examId;

    @SerializedName("order")
    public int order;

    @SerializedName("courseName")
    public String courseName;

    @SerializedName("canceled")
    public boolean canceled;

    @SerializedName("questionType")
    public MQuestionType questionType;

    @SerializedName("state")
    public int state;

    @SerializedName("solutionVideoId")
    public String solutionVideoID;

    @SerializedName("solutionVideoUrl")
    public String solutionVideoUrl;

    public transient MAnswer answer;
    /**
     * -1 means no local selection. isAnswered treats any value of 0 or more as a selection.
     */
    public transient int userAnswerId = -1;
    public transient int prevAnswerId = -1;
    public transient boolean isOpticResult = false;
    public transient String solutionText;
    public transient boolean isSeenSolution = false;
    public transient int viewID;
    public transient boolean didLoad;
    public transient boolean isExtraQuestion;
    public transient String drawnData;
    public transient String answerStr;
    public transient boolean isChoicesQuestion;
    public transient boolean isQuestionChanged;
    public transient int questionNumber;
    public transient String applicationID;

    /**
     * Returns -1 when no answer is attached. Otherwise it defers to the answer object.
     */
    public int getCorrectAns(){
        if (answer == null) return -1;
        return answer.getCorrectAnswer();
    }


    /**
     * Checks run in this order: an optic result counts as answered only when userAnswerId is 0 or
     * more. An answer that can no longer be updated counts whatever its status. With no selection
     * and either no answer or a Blank status, the question is unanswered. Everything else counts
     * as answered, for example userAnswerId -1 with an updatable answer whose status is not Blank.
     */
    public boolean isAnswered(){

        if (isOpticResult){

            if (userAnswerId >= 0){
                return true;
            }
            else {
                return false;
            }
        }
        else if(answer != null && !answer.canUpdate){

            return true;
        }
        else if (userAnswerId < 0 && (answer == null || (answer.getStatus() == ExamQuestionStatus.Blank))) {
            return false;
        }

        return true;
    }


    /**
     * Only an answer that can no longer be updated counts here. The local selection is ignored.
     */
    public boolean isAnsweredToFinished(){
        if (answer != null && !answer.canUpdate){
            return true;
        }
        return false;
    }


    /**
     * For the listed course names, questions in a fixed order range are not evaluated. Example:
     * courseName fel, isTYT true, isDKAB false, order 18 gives false, and order 21 gives true. Any
     * other or null course name always gives true.
     */
    public boolean isEvaluated(boolean isTYT, boolean isDKAB){
        if (courseName != null && (courseName.equals("dinHS") || courseName.equals("fel") || courseName.equals("psi") || courseName.equals("man") || courseName.equals("ssy"))) {
            if (isTYT){
                if (!isDKAB){
                    return !(order >= 16 && order <= 20);
                }
                else {
                    return !(order >= 21 && order <= 25);
                }
            }
            else {
                if (!isDKAB){
                    return !(order >= 36 && order <= 40);
                }
                else {
                    return !(order >= 41 && order <= 46);
                }
            }
        }
        return true;
    }

    /**
     * Throws NullPointerException when questionType is null. Only ids 5 and 6 return true.
     */
    public boolean isExtendedQuestion(){
        return questionType.id == 5 || questionType.id == 6;
    }
}
