// Stand-in for the video-meeting SDK: starts, joins and leaves meetings; connects to nothing.
package us.zoom.sdk;

import android.content.Context;

public interface MeetingService {
    void addListener(MeetingServiceListener listener);

    void removeListener(MeetingServiceListener listener);

    MeetingStatus getMeetingStatus();

    int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params, StartMeetingOptions options);

    int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options);

    void leaveCurrentMeeting(boolean end);

    void notifyVideoConfInstanceDestroyed();
}
