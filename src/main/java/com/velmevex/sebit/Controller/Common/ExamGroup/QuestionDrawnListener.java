/*
 * Callback that receives a question-drawn change as one string.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

public interface QuestionDrawnListener {
    public void changeQuestionDrawn(String data);
}
