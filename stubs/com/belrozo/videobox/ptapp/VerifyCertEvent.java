// Stand-in for the video-meeting SDK: a server certificate sent for the user to trust.
package com.belrozo.videobox.ptapp;

public class VerifyCertEvent {
    public Object cert_item_;
}
