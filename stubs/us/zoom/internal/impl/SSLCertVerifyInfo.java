// Stand-in for the video-meeting SDK: a server certificate that asks to be trusted.
package us.zoom.internal.impl;

import com.belrozo.videobox.ptapp.VerifyCertEvent;

public class SSLCertVerifyInfo {
    private final VerifyCertEvent mEvent;

    public SSLCertVerifyInfo(VerifyCertEvent event) {
        mEvent = event;
    }
}
