// Stand-in for the video-meeting SDK: hands results of the native side to their listeners.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.confapp.CustomizeInfo;

import us.zoom.androidlib.data.ListenerList;
import us.zoom.androidlib.util.IListener;

public class PTUI {
    private static final PTUI instance = new PTUI();

    private final ListenerList mPTUIListeners = new ListenerList();
    private final ListenerList mNotifyZAKListeners = new ListenerList();
    private final ListenerList mSDKAuthListeners = new ListenerList();
    private final ListenerList mLoginDisclaimerShowListeners = new ListenerList();
    private INetworkConnectionListener mNetworkConnectionListener;

    public static PTUI getInstance() {
        return instance;
    }

    public void addPTUIListener(IPTUIListener listener) {
        mPTUIListeners.add(listener);
    }

    public void addINotifyZAKListener(INotifyZAKListener listener) {
        mNotifyZAKListeners.add(listener);
    }

    public void addSDKAuthListener(ISDKAuthListener listener) {
        mSDKAuthListeners.add(listener);
    }

    public void addLoginDisclaimerShowListener(ILoginDisclaimerShowListener listener) {
        mLoginDisclaimerShowListeners.add(listener);
    }

    public void removeLoginDisclaimerShowListener(ILoginDisclaimerShowListener listener) {
        mLoginDisclaimerShowListeners.remove(listener);
    }

    public void setNetworkConnectionListener(INetworkConnectionListener listener) {
        mNetworkConnectionListener = listener;
    }

    void sinkSDKAuth(int result) {
        for (IListener l : mSDKAuthListeners.getAll()) {
            ((ISDKAuthListener) l).onSDKAuth(result);
        }
    }

    void sinkPTAppEvent(int eventId, long result) {
        for (IListener l : mPTUIListeners.getAll()) {
            ((IPTUIListener) l).onPTAppEvent(eventId, result);
        }
    }

    public interface ISDKAuthListener extends IListener {
        void onSDKAuth(int result);
    }

    public interface IPTUIListener extends IListener {
        void onPTAppEvent(int eventId, long result);

        void onPTAppCustomEvent(int eventId, long result);

        void onDataNetworkStatusChanged(boolean dataDisabled);
    }

    public interface ILoginDisclaimerShowListener extends IListener {
        void onShowLoginDisclaimerDialog(CustomizeInfo info);
    }

    public interface INetworkConnectionListener {
        void onProxySettingNotification(String proxy, int port);

        void onSSLCertVerifyNotification(VerifyCertEvent event);
    }

    public interface INotifyZAKListener extends IListener {
        void notifyZAKRefreshFailed(int errorCode);
    }
}
