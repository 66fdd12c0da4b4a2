/*
 * Callback contract: implementers receive an MFeedbackCategoryResult through onGetData, and also
 * take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Feedback;

import com.velmevex.sebit.Model.Feedback.MFeedbackCategoryResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnFeedbackCategoryListener extends BaseListener {
    void onGetData(MFeedbackCategoryResult result);
}
