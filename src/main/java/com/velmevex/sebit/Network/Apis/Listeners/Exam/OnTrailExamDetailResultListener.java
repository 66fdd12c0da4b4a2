/*
 * Callback contract: implementers receive an MTrailExamDetailResult through onGetData, and also
 * take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MTrailExamDetailResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnTrailExamDetailResultListener extends BaseListener {
	void onGetData(MTrailExamDetailResult result);
}
