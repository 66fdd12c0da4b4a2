/*
 * Callback contract that passes an MCurrReviewListResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MCurrReviewListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCurrReviewListResultListener extends BaseListener{
    public void onGetData(MCurrReviewListResult result);
}
