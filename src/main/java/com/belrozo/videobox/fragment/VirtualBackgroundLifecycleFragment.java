/*
 * Shows a two-option picker for a virtual background lifecycle setting and saves the choice
 * through ViewModeHelper when the screen closes. onCreate seeds selectType from saved state or
 * from the stored setting, and resets any value other than 1 or 2 to 1. A click on either panel
 * changes selectType, refreshes the check icons and description, and announces the new option. The
 * back button and the back key both call dismiss, which writes selectType; a click alone does not
 * write it.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.util.ViewModeHelper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmKeyboardUtils;
import us.zoom.videomeetings.R;

public class VirtualBackgroundLifecycleFragment extends ZMDialogFragment implements View.OnClickListener, SimpleActivity.SimpleActivityListener  {

    private final static String TAG = "VituralBackgroundLifecycleFragment";
    private static final String SELECT_TYPE = "select_type";

    // 1 = all meetings, 2 = current meeting only
    private int selectType;
    private ImageView allMeetingsIcon;
    private ImageView currentMeetingIcon;
    private TextView descriptionText;

    /**
     * Opens the fragment inside SimpleActivity with an empty argument bundle and passes
     * requestCode through to it.
     */
    public static void start(ZMActivity activity, int requestCode) {
        Bundle bundle = new Bundle();
        SimpleActivity.show(activity, VirtualBackgroundLifecycleFragment.class.getName(), bundle, requestCode, 3, false, 1);
    }


    @Override
    public void dismiss() {
        // The setting is written here, so any exit that goes through dismiss keeps the last
        // selection. The keyboard is closed before finishFragment(0).
        ViewModeHelper.setVirtualBackgroundLifecycle(selectType);
        ZmKeyboardUtils.closeSoftKeyboard(getActivity(), getView());
        finishFragment(0);
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void onKeyboardOpen() {

    }

    @Override
    public void onKeyboardClosed() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_fragment_virtual_background_lifecycle, container, false);

        view.findViewById(R.id.panel_all_meetings).setOnClickListener(this);
        view.findViewById(R.id.panel_current_meeting).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        allMeetingsIcon = view.findViewById(R.id.img_all_meetings);
        currentMeetingIcon = view.findViewById(R.id.img_current_meeting);
        descriptionText = view.findViewById(R.id.txt_option_description);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView only binds the views, so this call makes the icons and description match
        // selectType whenever the screen becomes visible.
        updateViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps an unsaved selection across recreation, because the setting is only written in
        // dismiss. onCreate reads it back.
        outState.putInt(SELECT_TYPE, selectType);
    }

    @Override
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored value takes precedence over the stored setting. If the key is missing, it
        // defaults to 1.
        if (savedInstanceState != null) {
            selectType = savedInstanceState.getInt(SELECT_TYPE, 1);
        } else {
            selectType = ViewModeHelper.getVirtualBackgroundLifecycle();
        }

        // Clamps out-of-range values. For example, a stored 0 or 3 becomes 1.
        if (!isValidSelectType(selectType)) {
            selectType = 1;
        }
    }

    @Override
    public void onClick(View v) {
        int optionId = v.getId();
        // The back button returns before updateViews, so it triggers no announcement.
        if (optionId == R.id.btnBack) {
            dismiss();
            return;
        } else if (optionId == R.id.panel_all_meetings) {
            selectType = 1;
        } else if (optionId == R.id.panel_current_meeting) {
            selectType = 2;
        }

        updateViews();

        // For example, tapping the current-meeting panel sets selectType to 2, redraws the views,
        // and announces the option-2 label.
        String name = getOptionName(getContext(), selectType);
        com.belrozo.videobox.accessibility.util.AccessibilityHelper.announce(v, name, true);
    }

    /**
     * Returns an empty string when context is null or when selectType is neither 1 nor 2.
     */
    public static String getOptionName(Context context, int selectType) {

        if (context == null) {
            return "";
        }

        switch (selectType) {
            case 1:
                return context.getString(R.string.zm_meeting_setting_virtual_background_lifecycle_option_all_meetings_174032);
            case 2:
                return context.getString(R.string.zm_meeting_setting_virtual_background_lifecycle_option_current_meeting_174032);
            default:
                return "";
        }
    }

    /**
     * The null checks cover calls made before onCreateView has bound the views. For the
     * description, any value other than 1 falls to the current-meeting text.
     */
    private void updateViews() {
        if (allMeetingsIcon != null) {
            allMeetingsIcon.setVisibility(selectType == 1 ? View.VISIBLE : View.GONE);
        }
        if (currentMeetingIcon != null) {
            currentMeetingIcon.setVisibility(selectType == 2 ? View.VISIBLE : View.GONE);
        }
        if (descriptionText != null) {
            descriptionText.setText(selectType == 1 ?
                    R.string.zm_meeting_setting_virtual_background_lifecycle_all_meeting_description_174032 : R.string.zm_meeting_setting_virtual_background_lifecycle_current_meeting_description_174032);
        }
    }

    /**
     * Used by onCreate to decide whether a restored or stored value must be reset to 1.
     */
    public static boolean isValidSelectType(int selectType) {
        return selectType == 1 || selectType == 2;
    }
}
