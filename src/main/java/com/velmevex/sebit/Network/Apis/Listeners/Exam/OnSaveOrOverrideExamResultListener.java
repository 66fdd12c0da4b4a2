/*
 * Callback contract delivering an MOverrideExam to implementers via onGetData; it extends
 * BaseListener as well.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.Exam.MOverrideExam;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnSaveOrOverrideExamResultListener extends BaseListener {
	void onGetData(MOverrideExam result);
}
