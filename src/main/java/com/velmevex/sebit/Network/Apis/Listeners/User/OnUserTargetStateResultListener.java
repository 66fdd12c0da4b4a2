/*
 * Adds onGetData to BaseListener so an implementer receives an MUserTargetStateResult object.
 */
package com.velmevex.sebit.Network.Apis.Listeners.User;

import com.velmevex.sebit.Model.MUserTargetStateResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnUserTargetStateResultListener extends BaseListener {
    public void onGetData(MUserTargetStateResult result);
}
