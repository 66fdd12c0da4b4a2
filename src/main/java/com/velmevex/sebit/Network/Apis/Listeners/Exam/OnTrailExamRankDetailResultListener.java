/*
 * Callback contract: implementers receive an MTrailExamRankDetailResult through onGetData, and
 * also take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MTrailExamRankDetailResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnTrailExamRankDetailResultListener extends BaseListener {
	void onGetData(MTrailExamRankDetailResult result);
}
