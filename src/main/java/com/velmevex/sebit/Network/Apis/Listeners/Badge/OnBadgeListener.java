/*
 * Callback contract that passes an MBadgeCollectionListResult to onGetData; failures arrive
 * through onFail, which comes from BaseListener with only an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Badge;

import com.velmevex.sebit.Model.Badge.MBadgeCollectionListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnBadgeListener extends BaseListener{
    void onGetData(MBadgeCollectionListResult result);
}
