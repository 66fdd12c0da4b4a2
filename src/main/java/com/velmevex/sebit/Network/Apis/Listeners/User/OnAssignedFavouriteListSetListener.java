/*
 * Adds one onGetData method to BaseListener, giving the implementer an
 * MAssignedFavouriteListResult.
 */
package com.velmevex.sebit.Network.Apis.Listeners.User;

import com.velmevex.sebit.Model.Favourite.MAssignedFavouriteListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnAssignedFavouriteListSetListener extends BaseListener {
    public void onGetData(MAssignedFavouriteListResult result);
}
