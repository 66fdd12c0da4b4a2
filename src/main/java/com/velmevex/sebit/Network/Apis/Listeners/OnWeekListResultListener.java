/*
 * Callback contract that passes an MWeekListResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MWeekListResult;

public interface OnWeekListResultListener extends BaseListener{
    public void onGetData(MWeekListResult result);
}
