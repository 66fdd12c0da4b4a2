// Stand-in for the video-meeting SDK: settings of the meeting screen.
package us.zoom.sdk;

public interface ZoomUIService {
    void enableMinimizeMeeting(boolean enabled);
}
