/*
 * Ringtone selection screen: a vertical RecyclerView of the ringtones held by the PTApp ringtone
 * manager, with an icon on the selected one and a preview on tap. onViewCreated calls setupViews,
 * which asks the Mainboard to load ringtones when needed, saves the selected ringtone's path to
 * preferences and then builds the adapter; the screen closes if there is no manager. Row taps go
 * from the adapter to RingtoneItemClickListener, which calls back into the package-private preview
 * and focus methods and uses recyclerView directly. A single RingtonePlayer is created lazily,
 * reused for every preview and stopped in onPause.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.util.PreferenceUtil;
import com.belrozo.videobox.view.RingtonePlayer;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.widget.IZMListItem;
import us.zoom.videomeetings.R;

/**
 * ringtone selection screen
 */
public class RingtoneSettingFragment extends ZMDialogFragment implements View.OnClickListener {
    private static final String TAG = "SettingRingtoneFragment";

    private View backButton;
    /**
     * Package-private because RingtoneItemClickListener and the focus runnables use it for
     * getAdapter, post and postDelayed.
     */
    RecyclerView recyclerView;

    /**
     * Stays null until the first preview; isPreviewPlaying and stopPreview treat null as not
     * playing.
     */
    @Nullable
    private RingtonePlayer ringtonePlayer;

    final boolean isPreviewPlaying() {
        return ringtonePlayer != null && ringtonePlayer.isPlaying();
    }

    private void closeFragment() {
        finishFragment(true);
    }

    final void stopPreview() {
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
        }
    }

    /**
     * Writes the manager's selected ringtone path under the same preference key that the click
     * listener uses; with no manager or an unknown id, the stored value stays unchanged.
     */
    private void saveSelectedRingtonePath() {
        PTApp ptApp = PTApp.getInstance();
        ZMRingtoneMgr ringtoneMgr = ptApp.getZMRingtoneMgr();
        if (ringtoneMgr == null) {
            return;
        }

        String ringtoneId = ringtoneMgr.getSelectedRingtoneId();
        PTAppProtos.RingtoneDataProto ringtone = ringtoneMgr.getRingtoneById(ringtoneId);
        if (ringtone == null) {
            return;
        }
        PreferenceUtil.saveStringValue("ringtone_data_path", ringtone.getPath());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            closeFragment();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        View view = inflater.inflate(R.layout.zm_setting_ringtone, null);
        backButton = view.findViewById(R.id.btnBack);
        recyclerView = view.findViewById(R.id.recyclerView);

        backButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a preview that is playing when the screen pauses; a preview still queued in
        // FocusPlaybackRunnable is blocked by its isResumed check instead.
        stopPreview();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The load is requested before the next two steps read the ringtone manager.
        loadRingtoneList();
        saveSelectedRingtonePath();
        populateAdapter();
    }

    private void populateAdapter() {
        ZMRingtoneMgr ringtoneMgr = PTApp.getInstance().getZMRingtoneMgr();
        if (ringtoneMgr == null) {
            // Without a manager there is nothing to list, so the screen closes.
            finishFragment(true);
            return;
        }
        List<RingtoneItem> ringtones = new ArrayList<>();
        List<PTAppProtos.RingtoneDataProto> ringtoneList = ringtoneMgr.getRingtoneList();
        String selectedRingtoneId = ringtoneMgr.getSelectedRingtoneId();
        if (ringtoneList != null) {
            for (int i = 0; i < ringtoneList.size(); i++) {
                PTAppProtos.RingtoneDataProto ringtone = ringtoneList.get(i);
                // Entries with an empty id are left out of the list.
                if (!TextUtils.isEmpty(ringtone.getId())) {
                    // With no saved id, the entry at index 0 is marked, for example list a, b, c
                    // with no id marks a, and an id of b marks only b; if entry 0 was skipped for
                    // an empty id, nothing is marked.
                    boolean selected = TextUtils.isEmpty(selectedRingtoneId) ? i == 0 : ringtone.getId().equals(selectedRingtoneId);
                    ringtones.add(new RingtoneItem(ringtone, selected));
                }
            }
        }

        RingtoneAdapter adapter = new RingtoneAdapter(
                requireContext(),
                ringtones,
                new RingtoneItemClickListener(this, ringtoneMgr));
        // Stable ids are used only while spoken feedback is on; getItemId then returns the hash of
        // the ringtone id.
        adapter.setHasStableIds(ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext()));

        // With no item animator, the notifyItemChanged calls from updateSelection redraw rows
        // without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    public static void start(Fragment fragment) {
        Bundle bundle = new Bundle();
        // Opens with empty arguments and request code 0, so no result is requested.
        SimpleActivity.show(fragment, RingtoneSettingFragment.class.getName(), bundle, 0, 3, false, 0);
    }

    private void loadRingtoneList() {
        // Loading needs a Mainboard that exists and is initialized, and the manager must report
        // that a load is needed.
        if (Mainboard.getMainboard() != null
                && Mainboard.getMainboard().isInitialized()
                && ZMRingtoneMgr.isRingtoneLoadNeeded()) {
            Mainboard.getMainboard().loadPTRingtone();
        }
    }

    void focusItemForAccessibility(int position) {
        if (recyclerView == null) {
            return;
        }
        // Returns null when the row is not laid out, and then no focus event is sent.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof RingtoneViewHolder) {
            ZmAccessibilityUtils.sendAccessibilityFocusEvent(holder.itemView, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
    }

    /**
     * plays the sound
     */
    void previewRingtone(@NonNull PTAppProtos.RingtoneDataProto ringtoneData) {
        // The first call creates the player; later calls stop any sound, switch the path and play
        // again, so a tap on a new row replaces the sound instead of overlapping it.
        if (ringtonePlayer == null) {
            ringtonePlayer = new RingtonePlayer(ringtoneData.getPath(), 2);
        } else {
            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.stop();
            }
            ringtonePlayer.setPath(ringtoneData.getPath());
        }

        if (!ringtonePlayer.isPlaying()) {
            ringtonePlayer.play(3);
        }
    }

    static class RingtoneItem implements IZMListItem {

        PTAppProtos.RingtoneDataProto ringtone;

        private boolean selected;

        public RingtoneItem(PTAppProtos.RingtoneDataProto ringtone, boolean selected) {
            this.ringtone = ringtone;
            this.selected = selected;
        }

        @Override
        public String getLabel() {
            return ringtone.getDisplayName();
        }

        @Override
        public int hashCode() {
            // Depends only on the ringtone id, and getItemId returns it as the row's stable id.
            return ringtone != null ? ringtone.getId().hashCode() : 0;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public String getSubLabel() {
            return null;
        }

        @Override
        public void init(Context context) {

        }

    }

    private static class RingtoneViewHolder extends RecyclerView.ViewHolder {

        private TextView labelView;

        private ImageView selectedIcon;

        private View rootView;

        private View divider;

        public RingtoneViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            labelView = itemView.findViewById(R.id.txtLabel);
            selectedIcon = itemView.findViewById(R.id.ivSelect);
            divider = itemView.findViewById(R.id.divider);
        }

    }

    static class RingtoneAdapter extends RecyclerView.Adapter<RingtoneViewHolder> {

        interface OnItemClickListener {
            void onItemClick(int position);
        }

        private List<RingtoneItem> items;
        private LayoutInflater inflater;
        private OnItemClickListener itemClickListener;

        public RingtoneAdapter(Context context, List<RingtoneItem> items, OnItemClickListener itemClickListener) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            this.itemClickListener = itemClickListener;
        }

        /**
         * Marks only the given position and notifies only rows whose flag flipped, for example
         * moving from 0 to 2 redraws rows 0 and 2; a position past the end clears every row.
         */
        public void updateSelection(int position) {
            for (int i = 0; i < getItemCount(); i++) {
                RingtoneItem item = getItem(i);
                if (item == null) {
                    continue;
                }
                boolean oldSelected = item.selected;
                item.selected = (i == position);
                if (oldSelected != item.selected) {
                    notifyItemChanged(i);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            // Without stable ids, or when the item is missing, the base class returns
            // RecyclerView.NO_ID.
            if (hasStableIds()) {
                RingtoneItem item = getItem(position);
                if (item == null) {
                    return super.getItemId(position);
                }
                return item.hashCode();
            }
            return super.getItemId(position);
        }

        @Override
        public void onBindViewHolder(RingtoneViewHolder holder, final int position) {
            RingtoneItem item = items.get(position);
            holder.labelView.setText(item.getLabel());
            holder.selectedIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            // INVISIBLE hides the last row's divider but keeps its space.
            holder.divider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time; this code never reorders the
                    // list, it only changes selection flags.
                    itemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public RingtoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.zm_ringtone_list_item, parent, false);
            return new RingtoneViewHolder(itemView);
        }

        public RingtoneItem getItem(int position) {
            // A position past the end returns null instead of throwing, and the callers check for
            // that null.
            if (items != null && items.size() > position) {
                return items.get(position);
            }
            return null;
        }

    }

}
