// Stand-in for the video-meeting SDK: custom video sources.
package us.zoom.sdk;

public class ZoomSDKVideoSourceHelper {
}
