/*
 * Callback contract delivering an MCommonExamResult to implementers via onGetData; it extends
 * BaseListener as well.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MCommonExamResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCommonExamResultListener extends BaseListener {
	void onGetData(MCommonExamResult result);
}
