// Stand-in for the video-meeting SDK: what ZoomSDK.initialize is given.
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String jwtToken;
    public String appKey;
    public String appSecret;
    public String domain;
    public boolean enableLog;
    public int logSize;
    public boolean enableGenerateDump;
    public boolean autoRetryVerifyApp;
    public ZoomAppLocal appLocal;
    public ZoomSDKRawDataMemoryMode audioRawDataMemoryMode;
    public ZoomSDKRawDataMemoryMode videoRawDataMemoryMode;
    public ZoomSDKRawDataMemoryMode shareRawDataMemoryMode;
}
