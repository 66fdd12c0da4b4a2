/*
 * First step of the accessibility path: moves accessibility focus to the chosen ringtone row, then
 * posts FocusPlaybackRunnable on the list two seconds later to play that row's preview.
 */
package com.belrozo.videobox.fragment;

class DelayedFocusRunnable implements Runnable {

    final int position;
    final RingtoneSettingFragment.RingtoneItem item;

    final RingtoneItemClickListener listener;

    DelayedFocusRunnable(RingtoneItemClickListener listener, int position, RingtoneSettingFragment.RingtoneItem item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public void run() {
        listener.fragment.focusItemForAccessibility(position);
        listener.fragment.recyclerView.postDelayed(new FocusPlaybackRunnable(this), 2000);
    }
}
