/*
 * Callback contract that passes an MDashboardStatResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MDashboardStatResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnDashboardStatResultListener extends BaseListener{
    public void onGetData(MDashboardStatResult result);
}
