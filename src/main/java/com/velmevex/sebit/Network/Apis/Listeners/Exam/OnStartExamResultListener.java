/*
 * Callback contract delivering an MStartExamResult to implementers via onGetData; it extends
 * BaseListener as well.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MStartExamResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnStartExamResultListener extends BaseListener{
	void onGetData(MStartExamResult result);
}
