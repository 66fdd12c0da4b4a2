/*
 * Hands an MNotificationResult to its implementer through onGetData, the one method it adds to
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Social;

import com.velmevex.sebit.Model.MNotificationResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnNotificationListener extends BaseListener {
    public void onGetData(MNotificationResult result);
}
