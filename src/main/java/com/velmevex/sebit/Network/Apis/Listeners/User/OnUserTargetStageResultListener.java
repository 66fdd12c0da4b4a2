/*
 * Implementers are handed an MUserTargetStageResult through onGetData, which extends what
 * BaseListener declares.
 */
package com.velmevex.sebit.Network.Apis.Listeners.User;

import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnUserTargetStageResultListener extends BaseListener {
    public void onGetData(MUserTargetStageResult result);
}
