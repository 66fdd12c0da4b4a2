/*
 * Callback contract: implementers receive an MLastFeedbackResult through onGetData, and also take
 * on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Feedback;

import com.velmevex.sebit.Model.Feedback.MLastFeedbackResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnLastFeedbackResultListener extends BaseListener {
    void onGetData(MLastFeedbackResult result);
}
