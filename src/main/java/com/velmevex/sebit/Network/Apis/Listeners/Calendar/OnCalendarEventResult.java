/*
 * Callback contract that passes an MCalendarEventResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Calendar;

import com.velmevex.sebit.Model.Calendar.MCalendarEventResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnCalendarEventResult extends BaseListener {
    void onGetData(MCalendarEventResult result);
}
