/*
 * Callback contract that passes an MCourseStrategiesResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MCourseStrategiesResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCourseStrategiesResultListener extends BaseListener{
    public void onGetData(MCourseStrategiesResult result);
}
