// Stand-in for the video-meeting SDK: the app's region; ZoomSDK passes on its ordinal.
package us.zoom.sdk;

public enum ZoomAppLocal {
}
