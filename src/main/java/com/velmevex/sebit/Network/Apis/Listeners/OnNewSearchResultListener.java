/*
 * Callback contract that passes a SearchResultResponse to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.NewSearch.SearchResultResponse;

public interface OnNewSearchResultListener extends BaseListener {
    public void onGetData(SearchResultResponse response);
}
