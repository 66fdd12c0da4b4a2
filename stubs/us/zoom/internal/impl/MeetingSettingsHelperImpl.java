// Stand-in for the video-meeting SDK: meeting settings kept for the next start or join.
package us.zoom.internal.impl;

import us.zoom.sdk.MeetingSettingsHelper;

/**
 * Each setter only stores its flag in a private field that nothing reads, unlike the SDK, which
 * applies the setting to later meetings.
 */
public class MeetingSettingsHelperImpl implements MeetingSettingsHelper {
    private boolean mGalleryVideoViewDisabled;
    private boolean mAutoConnectVoIP;
    private boolean mNoLeaveMeetingButtonForHost;
    private boolean mMuteMyMicrophoneWhenJoin;

    @Override
    public void setGalleryVideoViewDisabled(boolean disabled) {
        mGalleryVideoViewDisabled = disabled;
    }

    @Override
    public void setAutoConnectVoIPWhenJoinMeeting(boolean enabled) {
        mAutoConnectVoIP = enabled;
    }

    @Override
    public void setNoLeaveMeetingButtonForHostEnabled(boolean enabled) {
        mNoLeaveMeetingButtonForHost = enabled;
    }

    @Override
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean enabled) {
        mMuteMyMicrophoneWhenJoin = enabled;
    }
}
