/*
 * Callback contract: implementers receive an MUserWithGuidanceListResult through its onGetData
 * method, and also take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Guidance;

import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnUserWithGuidanceListResultListener extends BaseListener {
    void onGetData(MUserWithGuidanceListResult result);
}
