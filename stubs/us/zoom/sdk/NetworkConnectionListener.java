// Stand-in for the video-meeting SDK: callbacks for proxy and certificate questions.
package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;
import us.zoom.internal.impl.ProxySettingInfo;
import us.zoom.internal.impl.SSLCertVerifyInfo;

public interface NetworkConnectionListener extends IListener {
    void onProxySettingNotification(ProxySettingInfo info);

    void onSSLCertVerifyNotification(SSLCertVerifyInfo info);
}
