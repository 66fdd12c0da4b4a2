// Stand-in for the video-meeting SDK: where raw audio, video and share data are kept.
package us.zoom.sdk;

public enum ZoomSDKRawDataMemoryMode {
    ZoomSDKRawDataMemoryModeHeap
}
