// Stand-in for the video-meeting SDK's support library: a list of listeners, each held once.
package us.zoom.androidlib.data;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.IListener;

public class ListenerList {
    private final List<IListener> mListeners = new ArrayList<>();

    public synchronized void add(IListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void remove(IListener listener) {
        mListeners.remove(listener);
    }

    public synchronized IListener[] getAll() {
        return mListeners.toArray(new IListener[0]);
    }

    public synchronized int size() {
        return mListeners.size();
    }
}
