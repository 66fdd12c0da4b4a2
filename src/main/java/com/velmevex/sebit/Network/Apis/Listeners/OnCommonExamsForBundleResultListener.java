/*
 * Callback contract that passes an MCommonExamForBundle to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MCommonExamForBundle;

public interface OnCommonExamsForBundleResultListener extends BaseListener{
    public void onGetData(MCommonExamForBundle result);
}
