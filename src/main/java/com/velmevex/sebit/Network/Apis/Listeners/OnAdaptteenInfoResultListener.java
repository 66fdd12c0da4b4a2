/*
 * Callback contract that passes an MAdaptteenInfoResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MAdaptteenInfoResult;

public interface OnAdaptteenInfoResultListener extends BaseListener{
    public void onGetData(MAdaptteenInfoResult result);
}
