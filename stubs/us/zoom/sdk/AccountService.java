// Stand-in for the video-meeting SDK: the signed-in user's account.
package us.zoom.sdk;

public interface AccountService {
}
