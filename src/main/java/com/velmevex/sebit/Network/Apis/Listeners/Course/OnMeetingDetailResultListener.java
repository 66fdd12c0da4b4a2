/*
 * Callback contract that passes a single MMeetingDetail to onGetData; failures arrive through
 * onFail, which comes from BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MMeetingDetail;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnMeetingDetailResultListener extends BaseListener{
    void onGetData(MMeetingDetail meetingDetail);
}
