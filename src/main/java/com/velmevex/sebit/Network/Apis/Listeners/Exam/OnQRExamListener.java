/*
 * Callback contract with three onGetData overloads, taking an MQRExamListResult, an
 * MLearningObjectListResult or a String.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MLearningObjectListResult;
import com.velmevex.sebit.Model.MQRExamListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnQRExamListener extends BaseListener {
	/**
	 * Every implementer must provide all three overloads; a bare null argument is ambiguous at
	 * compile time and needs a cast.
	 */
	void onGetData(MQRExamListResult result);
	void onGetData(MLearningObjectListResult result);
	void onGetData(String result);
}
