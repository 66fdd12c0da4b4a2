/*
 * Callback that gets an MBaseResult; it does not extend BaseListener, so it declares no failure
 * method.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MBaseResult;

public interface OnAvatarCheckExistsResultListener {
    public void onGetData(MBaseResult result);
}
