/*
 * Callback that reports only a boolean success flag through onGetResponse, with no failure status.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

public interface OnRequestStatusListener {
    public void onGetResponse(boolean success);
}
