/*
 * Callback contract handing an MCumilativeReport to implementers through onGetData; BaseListener
 * is extended too.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.Exam.MCumilativeReport;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCumilativeReportListener extends BaseListener {
	void onGetData(MCumilativeReport result);
}
