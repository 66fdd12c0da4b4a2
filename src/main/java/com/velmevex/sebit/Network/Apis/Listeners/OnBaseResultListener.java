/*
 * Callback that gets an MBaseResult; it does not extend BaseListener, so it has no onFail.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MBaseResult;

public interface OnBaseResultListener {
    public void onGetData(MBaseResult result);
}
