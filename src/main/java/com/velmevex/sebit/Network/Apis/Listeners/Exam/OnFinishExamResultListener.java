/*
 * Callback contract delivering an MFinishExamResult to implementers via onGetData; it extends
 * BaseListener as well.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MFinishExamResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnFinishExamResultListener extends BaseListener {
	void onGetData(MFinishExamResult result);
}
