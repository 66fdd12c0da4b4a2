/*
 * Extends BaseListener with onGetData, through which an implementer is handed an
 * MUserTrialExamResult object.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Teacher;

import com.velmevex.sebit.Model.Teacher.Exam.MUserTrialExamResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnStudentTrialExamDetailListener extends BaseListener {
    public void onGetData(MUserTrialExamResult result);
}
