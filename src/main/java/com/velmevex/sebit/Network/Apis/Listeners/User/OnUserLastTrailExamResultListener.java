/*
 * Delivers an MUserLastTrialExamResult through onGetData, the one method this interface adds to
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners.User;

import com.velmevex.sebit.Model.User.MUserLastTrialExamResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnUserLastTrailExamResultListener extends BaseListener {
    public void onGetData(MUserLastTrialExamResult result);
}
