// Stand-in for the video-meeting SDK: meetings scheduled by the signed-in user.
package us.zoom.internal.impl;

import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.ZoomSDK;

public class PreMeetingServiceImpl implements PreMeetingService {
    public PreMeetingServiceImpl(ZoomSDK sdk) {
    }
}
