/*
 * Callback contract that passes an MCommonExamNetResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.Course.MCommonExamNetResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCommonExamNetResultListener extends BaseListener{
    void onGetData(MCommonExamNetResult result);
}
