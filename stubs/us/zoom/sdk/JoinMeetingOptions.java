// Stand-in for the video-meeting SDK: options of a join.
package us.zoom.sdk;

public class JoinMeetingOptions {
    public int meeting_views_options;
    public boolean no_invite;
    public boolean no_audio;
    public boolean no_driving_mode;
    public int invite_options;
    public String custom_meeting_id;
    public String webinar_token;
}
