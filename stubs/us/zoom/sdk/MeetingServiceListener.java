// Stand-in for the video-meeting SDK: callback for meeting status changes.
package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;

public interface MeetingServiceListener extends IListener {
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
