/*
 * Callback contract that passes an MSectionCourseResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.Course.MSectionCourseResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnSectionCourseResultListener extends BaseListener{
    public void onGetData(MSectionCourseResult result);
}
