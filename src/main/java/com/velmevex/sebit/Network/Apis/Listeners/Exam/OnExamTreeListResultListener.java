/*
 * Callback contract delivering an MExamTreeListResult to implementers via onGetData; it extends
 * BaseListener as well.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MExamTreeListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnExamTreeListResultListener extends BaseListener {
	void onGetData(MExamTreeListResult result);
}
