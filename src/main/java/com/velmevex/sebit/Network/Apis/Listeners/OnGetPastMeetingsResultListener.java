/*
 * Callback contract that passes an MPastMeetingsReportResult to onGetData, and inherits onFail
 * from BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MPastMeetingsReportResult;

public interface OnGetPastMeetingsResultListener extends BaseListener{
    public void onGetData(MPastMeetingsReportResult result);
}
