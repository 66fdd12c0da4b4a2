/*
 * Callback contract that passes an MFavouriteListResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.Favourite.MFavouriteListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnFavouriteListResultListener extends BaseListener{
    void onGetData(MFavouriteListResult result);
}
