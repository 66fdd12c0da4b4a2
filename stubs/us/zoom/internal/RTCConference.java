// Stand-in for the video-meeting SDK: the media engine's settings for raw data.
package us.zoom.internal;

public class RTCConference {
    private static final RTCConference instance = new RTCConference();

    private boolean mAudioRawDataHeapMode;
    private boolean mVideoRawDataHeapMode;
    private boolean mShareRawDataHeapMode;

    public static RTCConference getInstance() {
        return instance;
    }

    public void setAudioRawDataHeapMode(boolean heapMode) {
        mAudioRawDataHeapMode = heapMode;
    }

    public void setVideoRawDataHeapMode(boolean heapMode) {
        mVideoRawDataHeapMode = heapMode;
    }

    public void setShareRawDataHeapMode(boolean heapMode) {
        mShareRawDataHeapMode = heapMode;
    }
}
