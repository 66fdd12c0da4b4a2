/*
 * Customizes the meeting screen from the meeting SDK: it supplies its own layout, leaves
 * full-screen off and lets the device sensor rotate the view. When the activity is destroyed, it
 * asks the meeting service to leave the current meeting, if the SDK and service exist, before the
 * base class cleans up.
 */
package com.velmevex.sebit.Controller.Common.Meeting;

import android.os.Bundle;

import com.velmevex.sebit.R;

import us.zoom.sdk.MeetingActivity;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.ZoomSDK;

public class VelmevexMeetingActivity extends MeetingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_velmevex_meeting);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_velmevex_meeting;
    }

    @Override
    protected boolean isAlwaysFullScreen() {
        return false;
    }

    @Override
    protected boolean isSensorOrientationEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK != null) {
            MeetingService meetingService = zoomSDK.getMeetingService();
            if (meetingService != null) {
                meetingService.leaveCurrentMeeting(true);
            }
        }
        super.onDestroy();
    }

}
