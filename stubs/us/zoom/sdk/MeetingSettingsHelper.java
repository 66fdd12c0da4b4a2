// Stand-in for the video-meeting SDK: meeting settings kept for the next start or join.
package us.zoom.sdk;

public interface MeetingSettingsHelper {
    void setGalleryVideoViewDisabled(boolean disabled);

    void setAutoConnectVoIPWhenJoinMeeting(boolean enabled);

    void setNoLeaveMeetingButtonForHostEnabled(boolean enabled);

    void setMuteMyMicrophoneWhenJoinMeeting(boolean enabled);
}
