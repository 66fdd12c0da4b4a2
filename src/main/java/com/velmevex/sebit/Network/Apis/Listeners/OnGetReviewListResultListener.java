/*
 * Callback contract that passes an MReviewListResourceResult to onGetData, and inherits onFail
 * from BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.CloseGap.MReviewListResourceResult;

public interface OnGetReviewListResultListener extends BaseListener{
    void onGetData(MReviewListResourceResult result);
}
