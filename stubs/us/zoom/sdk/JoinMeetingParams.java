// Stand-in for the video-meeting SDK: what a participant joins a meeting with.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String meetingNo;
    public String displayName;
    public String password;
}
