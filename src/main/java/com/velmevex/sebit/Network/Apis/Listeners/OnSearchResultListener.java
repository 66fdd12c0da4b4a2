/*
 * Callback contract that passes an MSearchResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MSearchResult;

public interface OnSearchResultListener extends BaseListener{
    public void onGetData(MSearchResult result);
}
