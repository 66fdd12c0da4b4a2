/*
 * Callback contract: implementers receive an MBookListResponseResult through onGetData, and also
 * take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MBookListResponseResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnBookListResponseResultListener extends BaseListener {
	void onGetData(MBookListResponseResult result);
}
