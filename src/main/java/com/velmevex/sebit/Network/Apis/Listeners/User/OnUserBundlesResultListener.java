/*
 * Extends BaseListener with onGetData, which gives the implementer an MUserBundles value.
 */
package com.velmevex.sebit.Network.Apis.Listeners.User;

import com.velmevex.sebit.Model.User.MUserBundles;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnUserBundlesResultListener extends BaseListener {
    public void onGetData(MUserBundles result);
}
