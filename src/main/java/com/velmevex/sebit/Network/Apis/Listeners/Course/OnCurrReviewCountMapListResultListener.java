/*
 * Callback contract that passes an MCurrReviewCountMapListResult to onGetData; failures arrive
 * through onFail, which comes from BaseListener with only an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MCurrReviewCountMapListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCurrReviewCountMapListResultListener extends BaseListener {
    public void onGetData(MCurrReviewCountMapListResult result);
}
