/*
 * Callback contract that passes an MBannerResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MBannerResult;

public interface OnBannerResultListener extends BaseListener {
    public void onGetData(MBannerResult result);
}
