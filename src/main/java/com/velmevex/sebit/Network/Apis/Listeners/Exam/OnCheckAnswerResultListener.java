/*
 * Callback contract delivering an MCheckAnswerResult to implementers via onGetData; it extends
 * BaseListener as well.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MCheckAnswerResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCheckAnswerResultListener extends BaseListener {
	void onGetData(MCheckAnswerResult result);
}
