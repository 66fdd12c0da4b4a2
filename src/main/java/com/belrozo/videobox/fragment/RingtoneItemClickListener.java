/*
 * Handles taps on ringtone rows. A tap while a preview is playing stops it, and a tap on the row
 * that is already selected ends there. Otherwise the row becomes selected, its id is stored in the
 * ringtone manager and its path in preferences, and then a preview plays. With spoken feedback on,
 * the preview is sent through DelayedFocusRunnable so that focus moves first.
 */
package com.belrozo.videobox.fragment;

import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.util.PreferenceUtil;

import us.zoom.androidlib.utils.ZmAccessibilityUtils;

class RingtoneItemClickListener implements RingtoneSettingFragment.RingtoneAdapter.OnItemClickListener {

    final RingtoneSettingFragment fragment;
    final ZMRingtoneMgr ringtoneMgr;

    RingtoneItemClickListener(RingtoneSettingFragment fragment, ZMRingtoneMgr ringtoneMgr) {
        this.fragment = fragment;
        this.ringtoneMgr = ringtoneMgr;
    }

    @Override
    public void onItemClick(int position) {
        RingtoneSettingFragment.RingtoneAdapter adapter = (RingtoneSettingFragment.RingtoneAdapter) fragment.recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        RingtoneSettingFragment.RingtoneItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        if (fragment.isPreviewPlaying()) {
            fragment.stopPreview();

            // A tap on the selected row while it plays only stops the sound; when nothing is
            // playing, the same tap selects that row again and plays it.
            if (item.isSelected()) {
                if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(fragment.getContext())) {
                    fragment.focusItemForAccessibility(position);
                }
                return;
            }

        }

        adapter.updateSelection(position);
        ringtoneMgr.setSelectedRingtoneId(item.ringtone.getId());
        PreferenceUtil.saveStringValue("ringtone_data_path", item.ringtone.getPath());
        if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(fragment.getContext())) {
            fragment.recyclerView.post(new DelayedFocusRunnable(this, position, item));
        } else {
            fragment.previewRingtone(item.ringtone);
        }

    }
}
