/*
 * Callback contract that passes an MAvatarRemoveResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MAvatarRemoveResult;

public interface OnAvatarRemoveResultListener extends BaseListener{
    public void onGetData(MAvatarRemoveResult result);
}
