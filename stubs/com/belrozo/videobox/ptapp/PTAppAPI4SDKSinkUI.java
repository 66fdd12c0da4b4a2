// Stand-in for the video-meeting SDK: notices from the native side to the SDK layer.
package com.belrozo.videobox.ptapp;

import us.zoom.androidlib.data.ListenerList;
import us.zoom.androidlib.util.IListener;

public class PTAppAPI4SDKSinkUI {
    private static final PTAppAPI4SDKSinkUI instance = new PTAppAPI4SDKSinkUI();

    private final ListenerList mListeners = new ListenerList();

    public static PTAppAPI4SDKSinkUI getInstance() {
        return instance;
    }

    public void addListener(IPTAppAPI4SDKSinkUIListener listener) {
        mListeners.add(listener);
    }

    public interface IPTAppAPI4SDKSinkUIListener extends IListener {
        void Notify_AuthTokenExpiredNotification();

        void Notify_VideoConfInstanceDestroyed();
    }
}
