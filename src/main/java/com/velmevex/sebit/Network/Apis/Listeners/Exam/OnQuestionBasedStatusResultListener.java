/*
 * Callback contract: implementers receive an MQuestionBasedStatusResult through onGetData, and
 * also take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MQuestionBasedStatusResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnQuestionBasedStatusResultListener extends BaseListener {
	void onGetData(MQuestionBasedStatusResult result);
}
