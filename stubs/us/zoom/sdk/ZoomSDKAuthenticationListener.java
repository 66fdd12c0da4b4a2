// Stand-in for the video-meeting SDK: callbacks for login, logout and identity expiry.
package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;

public interface ZoomSDKAuthenticationListener extends IListener {
    void onZoomSDKLoginResult(long result);

    void onZoomSDKLogoutResult(long result);

    void onZoomIdentityExpired();

    void onZoomAuthIdentityExpired();
}
