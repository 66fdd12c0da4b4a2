/*
 * Callback contract with two onGetData overloads, one for MQRExamListResult and one for
 * MExamProtocolForInstantExamResult.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MQRExamListResult;
import com.velmevex.sebit.Model.NewSearch.MExamProtocolForInstantExamResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnExamProtocolForInstantExamResultListener extends BaseListener {
	/**
	 * Implementers must supply both overloads, and a caller passing a bare null literal needs a
	 * cast, since either overload would accept it.
	 */
	void onGetData(MQRExamListResult result);
	void onGetData(MExamProtocolForInstantExamResult result);
}
