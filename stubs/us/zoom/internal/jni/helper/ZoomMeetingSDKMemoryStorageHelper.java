// Stand-in for the video-meeting SDK: values the native side stores for the account, such as
// licences.
package us.zoom.internal.jni.helper;

public class ZoomMeetingSDKMemoryStorageHelper {
    private static final ZoomMeetingSDKMemoryStorageHelper instance = new ZoomMeetingSDKMemoryStorageHelper();

    public static ZoomMeetingSDKMemoryStorageHelper getInstance() {
        return instance;
    }

    /**
     * No server fills this storage, so every lookup fails and the caller keeps its default.
     */
    public boolean getBoolean(int key, boolean[] result) {
        return false;
    }
}
