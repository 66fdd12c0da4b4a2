/*
 * Callback contract that passes an MUserLastFeedBackResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MUserLastFeedBackResult;

public interface OnUserLastFeedBackResultListener extends BaseListener{
    void onGetData(MUserLastFeedBackResult result);
}
