// Stand-in for the video-meeting SDK: when the proxy credentials dialog is shown.
package com.belrozo.videobox.sdk;

public class ProxyDialogHelper {
    private static final ProxyDialogHelper instance = new ProxyDialogHelper();

    private boolean mShowDialogImmediately;

    public static ProxyDialogHelper getInstance() {
        return instance;
    }

    public void setShowDialogImmediately(boolean showImmediately) {
        mShowDialogImmediately = showImmediately;
    }
}
