/*
 * Second, delayed step after DelayedFocusRunnable: plays the item's ringtone preview only if the
 * fragment is still visible and resumed when the two-second delay ends.
 */
package com.belrozo.videobox.fragment;

class FocusPlaybackRunnable implements Runnable {

    final DelayedFocusRunnable delayedRunnable;

    FocusPlaybackRunnable(DelayedFocusRunnable delayedRunnable) {
        this.delayedRunnable = delayedRunnable;
    }

    @Override
    public void run() {
        if (delayedRunnable.listener.fragment.isVisible() && delayedRunnable.listener.fragment.isResumed()) {
            delayedRunnable.listener.fragment.previewRingtone(delayedRunnable.item.ringtone);
        }
    }

}
