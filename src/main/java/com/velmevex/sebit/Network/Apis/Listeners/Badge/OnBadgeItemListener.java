/*
 * Callback contract that passes one MBadgeItem to onGetData; failures arrive through onFail, which
 * comes from BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Badge;

import com.velmevex.sebit.Model.Badge.MBadgeItem;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnBadgeItemListener extends BaseListener{
    void onGetData(MBadgeItem result);
}
