/*
 * Callback contract that passes an MParentInfoInsertResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MParentInfoInsertResult;

public interface OnInsertParentInfoResultListener extends BaseListener {
    public void onGetData(MParentInfoInsertResult result);
}
