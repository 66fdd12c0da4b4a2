/*
 * Callback contract that passes an MServerTimeResult to onGetData; failures arrive through onFail,
 * which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Calendar;

import com.velmevex.sebit.Model.MServerTimeResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnServerTimeListener extends BaseListener{
    public void onGetData(MServerTimeResult result);
}
