/*
 * Callback that gets an ArrayList of suggestion strings; it has no onFail, so it declares only the
 * data path.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import java.util.ArrayList;

public interface OnSearchSuggestListener {
    public void onGetData(ArrayList<String> searchSuggestResult);
}
