/*
 * Callback contract: implementers receive an MExamStudentPerformance through onGetData, and also
 * take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.Exam.MExamStudentPerformance;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnExamStudentPerformanceListener extends BaseListener {
	void onGetData(MExamStudentPerformance result);
}
