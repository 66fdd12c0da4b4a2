/*
 * Callback contract: implementers receive an MCommonExamDirectiveResult through onGetData, and
 * also take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MCommonExamDirectiveResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCommonExamDirectiveResultListener extends BaseListener {
	void onGetData(MCommonExamDirectiveResult result);
}
