// Stand-in for the video-meeting SDK: settings of the meeting screen.
package us.zoom.internal.impl;

import us.zoom.sdk.ZoomUIService;

public class ZoomUIServiceImpl implements ZoomUIService {
    private boolean mMinimizeMeetingEnabled;

    @Override
    public void enableMinimizeMeeting(boolean enabled) {
        mMinimizeMeetingEnabled = enabled;
    }
}
