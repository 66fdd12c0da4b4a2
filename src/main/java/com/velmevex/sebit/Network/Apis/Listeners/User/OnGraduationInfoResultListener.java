/*
 * Hands an MUserGraduationInfoResult to the implementing class through onGetData, on top of
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners.User;

import com.velmevex.sebit.Model.MUserGraduationInfoResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnGraduationInfoResultListener extends BaseListener {
    public void onGetData(MUserGraduationInfoResult result);
}
