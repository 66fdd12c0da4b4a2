/*
 * Callback contract delivering an MExamProtocolResult to implementers via onGetData; it extends
 * BaseListener as well.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MExamProtocolResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnExamProtocolResultListener extends BaseListener{
	void onGetData(MExamProtocolResult result);
}
