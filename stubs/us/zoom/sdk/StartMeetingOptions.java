// Stand-in for the video-meeting SDK: options of a start.
package us.zoom.sdk;

public class StartMeetingOptions {
    public int meeting_views_options;
    public String custom_meeting_id;
    public boolean no_disconnect_audio;
    public boolean no_driving_mode;
    public boolean no_invite;
}
