/*
 * Callback contract that passes an MCourseInfoResult to onGetData; failures arrive through onFail,
 * which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCourseInfoResultListener extends BaseListener {
    public void onGetData(MCourseInfoResult result);
}
