/*
 * Callback contract that passes an MReadDataResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MReadDataResult;

public interface OnReadDataResultListener extends BaseListener{
    public void onGetData(MReadDataResult readDataResult);
}
