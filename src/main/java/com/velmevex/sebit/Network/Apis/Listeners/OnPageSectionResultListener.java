/*
 * Callback contract that passes an MPageSectionResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MPageSectionResult;

public interface OnPageSectionResultListener extends BaseListener{
    public void onGetData(MPageSectionResult result);
}
