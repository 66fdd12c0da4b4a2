// Stand-in for the video-meeting SDK: the callback the native side calls once it is set up.
package com.belrozo.videobox.sdk;

public class SdkInitCallback {
}
