// Stand-in for the video-meeting SDK: the user's actions inside a running meeting.
package us.zoom.sdk;

public interface InMeetingService {
    long getMyUserID();

    boolean changeName(String name, long userId);

    void allowParticipantsToRename(boolean allow);
}
