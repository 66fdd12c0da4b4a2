// Stand-in for the video-meeting SDK: meetings scheduled by the signed-in user.
package us.zoom.sdk;

public interface PreMeetingService {
}
