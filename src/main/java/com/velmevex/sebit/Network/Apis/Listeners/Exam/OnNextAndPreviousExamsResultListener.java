/*
 * Callback contract: implementers receive an MPreviousAndNextCommonExams through onGetData, and
 * also take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.Exam.MPreviousAndNextCommonExams;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnNextAndPreviousExamsResultListener extends BaseListener {
	void onGetData(MPreviousAndNextCommonExams result);
}
