/*
 * Callback contract that passes an MLastAndNextBadgeCollectionListResult to onGetData; failures
 * arrive through onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Badge;

import com.velmevex.sebit.Model.MLastAndNextBadgeCollectionListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnLastAndNextBadgeCollectionListResult extends BaseListener{
    void onGetData(MLastAndNextBadgeCollectionListResult result);
}
