/*
 * Callback that receives one parsed MBaseResult, on success and on failure alike.
 */
package com.velmevex.sebit.Network.APIManager;

import com.velmevex.sebit.Model.MBaseResult;

public interface OnGetMBaseResultListener {
    void onGetResponse(MBaseResult baseResult);
}
