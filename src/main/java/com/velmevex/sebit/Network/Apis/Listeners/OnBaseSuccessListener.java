/*
 * Callback that reports only a boolean outcome through onSuccessed, with no result object or
 * status code.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

public interface OnBaseSuccessListener {
    void onSuccessed(boolean isSuccess);
}
