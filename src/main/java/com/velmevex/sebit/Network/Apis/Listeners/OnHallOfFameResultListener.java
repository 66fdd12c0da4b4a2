/*
 * Callback contract that passes an MHallOfFameResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MHallOfFameResult;

public interface OnHallOfFameResultListener extends BaseListener{
    public void onGetData(MHallOfFameResult result);
}
