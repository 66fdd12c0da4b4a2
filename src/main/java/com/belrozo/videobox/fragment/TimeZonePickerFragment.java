/*
 * Shows a list of time zones and returns the one the user picks to whichever fragment opened it.
 * show hosts this fragment inside SimpleActivity for a result, turning a null argument bundle into
 * an empty one. A selection from TimeZoneListView puts the non-empty id under EXTRA_TIME_ZONE_NAME
 * and ends through finishWithResult, and the back button ends there too with no data. In dialog
 * mode it only dismisses itself. Hosted in an activity, it sets RESULT_OK, with or without data,
 * and finishes that activity.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.theme.ThemeModeUtil;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmStatusBarUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.TimeZoneListView;
import us.zoom.videomeetings.R;

/**
 * 时区选择界面
 */
public class TimeZonePickerFragment extends ZMDialogFragment implements TimeZoneListView.Listener, View.OnClickListener {
    /**
     * "key" for time zone
     */
    public final static String EXTRA_TIME_ZONE_NAME = "time_zone_selected_name";

    /**
     * Both are bound in onCreateView without null checks, so the layout must provide btnBack and
     * timeZoneListView.
     */
    private TimeZoneListView timeZoneListView;
    private View backButton;

    /**
     * 显示一个时区选择界面
     *
     * @param fromFragment
     * @param args               [可选] 参数
     * @param requestCode        返回码
     */
    public static void show(Fragment fromFragment, Bundle args, int
            requestCode) {
        // A null caller means there is nothing to return a result to, so nothing is shown.
        if (null == fromFragment) {
            return;
        }

        if (null == args) {
            args = new Bundle();
        }

        SimpleActivity.showForResult(fromFragment, TimeZonePickerFragment.class.getName(),
                args, requestCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            closePicker();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Only in light mode is the status bar drawn white with a light style; in dark mode it
            // is left as is.
            if (!ThemeModeUtil.isDarkMode()) {
                ZmStatusBarUtils.renderStatueBar(activity, !ThemeModeUtil.isDarkMode(),
                        us.zoom.androidlib.R.color.zm_white);
            }
        }

        View view = inflater.inflate(R.layout.zm_time_zone_picker_layout,
                container, false);

        timeZoneListView = view.findViewById(R.id.timeZoneListView);
        backButton = view.findViewById(R.id.btnBack);

        backButton.setOnClickListener(this);

        timeZoneListView.setListener(this);

        return view;
    }

    @Override
    public void onSelected(String timeZoneId) {
        // Empty or null ids are ignored and the picker stays open.
        if (ZmStringUtils.isEmptyOrNull(timeZoneId)) {
            return;
        }

        Intent data = new Intent();
        data.putExtra(EXTRA_TIME_ZONE_NAME, timeZoneId);
        finishWithResult(data);
    }

    public void finishWithResult(Intent data) {
        Activity activity = getActivity();
        // As a dialog it only dismisses, so data is not sent through the activity result.
        if (getShowsDialog()) {
            super.dismiss();
        } else {
            if (activity != null) {
                // Back also reports RESULT_OK, but without an intent; a caller tells a pick from a
                // back press by the missing extra.
                if (null == data) {
                    activity.setResult(Activity.RESULT_OK);
                } else {
                    activity.setResult(Activity.RESULT_OK, data);
                }

                activity.finish();
            }
        }
    }

    private void closePicker() {
        finishWithResult(null);
    }
}
