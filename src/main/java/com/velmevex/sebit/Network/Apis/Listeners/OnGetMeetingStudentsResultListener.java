/*
 * Callback contract that passes an MGetMeetingStudentsResult to onGetData, and inherits onFail
 * from BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MGetMeetingStudentsResult;

public interface OnGetMeetingStudentsResultListener extends BaseListener{
    void onGetData(MGetMeetingStudentsResult result);
}
