/*
 * Hands an MMessageResult to its implementer through onGetData, adding that one method to
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Social;

import com.velmevex.sebit.Model.MMessageResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnMessageResultListener extends BaseListener {
    public void onGetData(MMessageResult result);
}
