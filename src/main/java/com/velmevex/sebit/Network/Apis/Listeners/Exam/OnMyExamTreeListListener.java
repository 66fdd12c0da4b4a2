/*
 * Callback contract handing an MMyExamTreeList to implementers through onGetData; BaseListener is
 * extended too.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.MMyExamTreeList;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnMyExamTreeListListener extends BaseListener{
	void onGetData(MMyExamTreeList result);
}
