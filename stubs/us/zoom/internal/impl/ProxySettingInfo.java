// Stand-in for the video-meeting SDK: a proxy that asks for credentials.
package us.zoom.internal.impl;

public class ProxySettingInfo {
    private String mProxy;
    private int mPort;

    public void setProxy(String proxy) {
        mProxy = proxy;
    }

    public void setPort(int port) {
        mPort = port;
    }
}
