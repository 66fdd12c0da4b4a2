// Stand-in for the video-meeting SDK: the user inside the running meeting.
package us.zoom.internal.impl;

import us.zoom.sdk.InMeetingService;

public class InMeetingServiceImpl implements InMeetingService {
    private long mLastUserId;
    private long mMyUserId;
    private String mMyName;
    private boolean mParticipantsCanRename = true;

    void onMeetingJoined(String displayName) {
        mMyUserId = ++mLastUserId;
        mMyName = displayName;
    }

    @Override
    public long getMyUserID() {
        return mMyUserId;
    }

    /**
     * Only the own user is known here, so only its name can be changed.
     */
    @Override
    public boolean changeName(String name, long userId) {
        if (userId == 0 || userId != mMyUserId) {
            return false;
        }
        mMyName = name;
        return true;
    }

    @Override
    public void allowParticipantsToRename(boolean allow) {
        mParticipantsCanRename = allow;
    }
}
