/*
 * Callback contract that passes an MCourseInfoContentResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCourseInfoContentResultListener extends BaseListener {
    public void onGetData(MCourseInfoContentResult result);
}
