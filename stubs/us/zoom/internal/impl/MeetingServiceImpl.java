// Stand-in for the video-meeting SDK: keeps the meeting status and its listeners; a start or join
// enters a meeting that runs nowhere, and each status reaches the listeners on the main thread.
package us.zoom.internal.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import us.zoom.androidlib.data.ListenerList;
import us.zoom.androidlib.util.IListener;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

public class MeetingServiceImpl implements MeetingService {
    private final ZoomSDK mSdk;
    private final ListenerList mListeners = new ListenerList();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MeetingStatus mStatus = MeetingStatus.MEETING_STATUS_IDLE;
    /** What the last start or join was called with: a StartMeetingParamsWithoutLogin or a JoinMeetingParams. */

    public MeetingServiceImpl(ZoomSDK sdk) {
        mSdk = sdk;
    }

    @Override
    public void addListener(MeetingServiceListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(MeetingServiceListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public MeetingStatus getMeetingStatus() {
        return mStatus;
    }

    @Override
    public int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params, StartMeetingOptions options) {
        enterMeeting(params.displayName);
        return 0;
    }

    @Override
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        enterMeeting(params.displayName);
        return 0;
    }

    @Override
    public void leaveCurrentMeeting(boolean end) {
        if (mStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
            setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING);
            notifyVideoConfInstanceDestroyed();
        }
    }

    @Override
    public void notifyVideoConfInstanceDestroyed() {
        if (mStatus != MeetingStatus.MEETING_STATUS_IDLE) {
            setStatus(MeetingStatus.MEETING_STATUS_IDLE);
        }
    }

    private void enterMeeting(String displayName) {
        ((InMeetingServiceImpl) mSdk.getInMeetingService()).onMeetingJoined(displayName);
        setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
    }

    private void setStatus(final MeetingStatus status) {
        mStatus = status;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IListener l : mListeners.getAll()) {
                    ((MeetingServiceListener) l).onMeetingStatusChanged(status, 0, 0);
                }
            }
        });
    }
}
