/*
 * Unlike its sibling listeners, this contract does not extend BaseListener; onGetData takes an
 * MExamResult.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.Exam.MExamResult;

public interface OnExamResultListener {
	void onGetData(MExamResult result);
}
