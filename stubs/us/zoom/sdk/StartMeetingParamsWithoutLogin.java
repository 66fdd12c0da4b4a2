// Stand-in for the video-meeting SDK: what a host starts a meeting with, without a login.
package us.zoom.sdk;

public class StartMeetingParamsWithoutLogin {
    public String zoomAccessToken;
    public int userType;
    public String meetingNo;
    public String userId;
    public String displayName;
}
