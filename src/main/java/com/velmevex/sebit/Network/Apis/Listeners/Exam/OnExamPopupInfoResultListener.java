/*
 * Callback contract delivering a DMPopUpInfoResult to implementers via onGetData; it extends
 * BaseListener as well.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.DMPopUpInfoResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnExamPopupInfoResultListener extends BaseListener {
	void onGetData(DMPopUpInfoResult result);
}
