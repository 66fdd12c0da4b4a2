/*
 * Callback contract passing an ArrayList of String values to onGetData; extends BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

import java.util.ArrayList;

public interface OnExamAnswerResultListener extends BaseListener {
	void onGetData(ArrayList<String> anwers);
}
