/*
 * Callback contract that passes an MAvatarUploadResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MAvatarUploadResult;

public interface OnAvatarResultListener extends BaseListener{
    public void onGetData(MAvatarUploadResult result);
}
