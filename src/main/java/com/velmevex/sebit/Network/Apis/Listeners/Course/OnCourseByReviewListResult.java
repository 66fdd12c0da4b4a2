/*
 * Callback contract that passes an MCourseByReviewListResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MCourseByReviewListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCourseByReviewListResult extends BaseListener{
    public void onGetData(MCourseByReviewListResult result);
}
