/*
 * Callback contract that passes an MParentInfoResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MParentInfoResult;

public interface OnParentInfoResultListener extends BaseListener{
    public void onGetData(MParentInfoResult result);
}
