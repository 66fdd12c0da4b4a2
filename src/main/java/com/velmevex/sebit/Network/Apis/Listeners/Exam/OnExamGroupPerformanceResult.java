/*
 * Callback contract: implementers receive an MExamGroupPerformanceResult through onGetData, and
 * also take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.Exam.MExamGroupPerformanceResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnExamGroupPerformanceResult extends BaseListener{
	void onGetData(MExamGroupPerformanceResult result);
}
