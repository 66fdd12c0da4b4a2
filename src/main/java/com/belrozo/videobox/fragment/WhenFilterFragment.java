/*
 * Lets the user pick a time filter, either one of five presets or a custom From/To date range, and
 * returns the choice to the calling screen. The selection lives in whenType, startTime and
 * endTime. These are seeded from the arguments given to open(), or from saved state after
 * recreation, and onResume then either fills in a range for custom mode or zeroes the times.
 * Clicks on the panels change whenType and refresh the checkmarks. In custom mode the From and To
 * rows open date pickers whose callbacks keep the start at or before the end. The back button and
 * a back press both call submitResult, which puts the type and times in a RESULT_OK intent and
 * closes the screen.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.cmmlib.CmmTime;
import com.belrozo.videobox.SimpleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.utils.ZmLocaleUtils;
import us.zoom.androidlib.widget.ZMDatePickerDialog;
import us.zoom.videomeetings.R;

public class WhenFilterFragment extends ZMDialogFragment
        implements View.OnClickListener, SimpleActivity.SimpleActivityListener {

    private final static String TAG = "MMSearchFilterWhenFragment";
    /**
     * Filter types, held in whenType and returned under EXTRA_WHEN_TYPE. Each one matches exactly
     * one checkmark icon.
     */
    public static final int WHEN_ANY_TIME = 0;
    public static final int WHEN_TODAY = 1;
    public static final int WHEN_YESTERDAY = 2;
    public static final int WHEN_LAST_7_DAYS = 3;
    public static final int WHEN_LAST_30_DAYS = 4;
    public static final int WHEN_CUSTOM_RANGE = 5;

    /**
     * Argument keys written by open(). Saved state uses separate keys, which onCreateView reads.
     */
    private static final String KEY_WHEN_TYPE = "whenType";
    private static final String KEY_WHEN_START_TIME = "whenStartTime";
    private static final String KEY_WHEN_END_TIME = "whenEndTime";

    /**
     * Result intent extras that submitResult writes for the caller.
     */
    public static final String EXTRA_WHEN_TYPE = "when_type";
    public static final String EXTRA_WHEN_START_TIME = "when_start_time";
    public static final String EXTRA_WHEN_END_TIME = "when_end_time";

    private ImageButton backButton;

    private LinearLayout anyTimePanel;
    private ImageView anyTimeIcon;
    private LinearLayout todayPanel;
    private ImageView todayIcon;
    private LinearLayout yesterdayPanel;
    private ImageView yesterdayIcon;
    private LinearLayout last7DaysPanel;
    private ImageView last7DaysIcon;
    private LinearLayout last30DaysPanel;
    private ImageView last30DaysIcon;
    private LinearLayout customRangePanel;
    private ImageView customRangeIcon;
    private LinearLayout fromPanel;
    private TextView fromText;
    private LinearLayout toPanel;
    private TextView toText;

    /**
     * Current filter type. It decides which icon is visible and whether the times survive
     * submitResult.
     */
    private int whenType;
    /**
     * startTime and endTime are epoch milliseconds, where 0 means unset. They are cleared for
     * every type except WHEN_CUSTOM_RANGE.
     */
    private long startTime;
    private long endTime;

    /**
     * A single Calendar shared by restoreDateRange and toMillis. Each call overwrites the fields
     * it depends on before reading the result.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Date parts used to seed the pickers. Months are 0-based as in Calendar.MONTH. They stay 0
     * until restoreDateRange or a picker callback fills them.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    private ZMDatePickerDialog startDatePicker;
    private ZMDatePickerDialog endDatePicker;

    /**
     * Built in onCreateView using the default locale. It formats the From/To labels with the
     * pattern "MMM dd, yyyy".
     */
    private SimpleDateFormat dateFormat;

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public boolean consumesEvent() {
        return false;
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    /**
     * This runs after onCreateView. Arguments are read only when there is no saved state, so they
     * do not replace the values that onCreateView restored from savedInstanceState.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle parsedBundle = getArguments();
        if (parsedBundle != null && savedInstanceState == null) {
            whenType = parsedBundle.getInt(KEY_WHEN_TYPE);
            startTime = parsedBundle.getLong(KEY_WHEN_START_TIME);
            endTime = parsedBundle.getLong(KEY_WHEN_END_TIME);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back commits the current choice instead of discarding it. Returning true marks the event
        // as handled.
        submitResult();
        return true;
    }

    @Override
    public void onKeyboardClosed() {
    }

    @Override
    public void onKeyboardOpen() {
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Checked once per click so that each preset branch can announce its selection to the
        // screen reader.
        final boolean isAccessibilityEnabled = ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext());
        if (v == anyTimePanel) {
            whenType = WHEN_ANY_TIME;
            if (isAccessibilityEnabled) {
                ZmAccessibilityUtils.announceForAccessibilityCompat(anyTimePanel, R.string.zm_lbl_filters_when_anytime_acc_text_212356);
            }
            updateIconVisibility();
        } else if (v == todayPanel) {
            whenType = WHEN_TODAY;
            if (isAccessibilityEnabled) {
                ZmAccessibilityUtils.announceForAccessibilityCompat(todayPanel, R.string.zm_lbl_filters_when_toady_acc_text_212356);
            }
            updateIconVisibility();
        } else if (v == yesterdayPanel) {
            whenType = WHEN_YESTERDAY;
            if (isAccessibilityEnabled) {
                ZmAccessibilityUtils.announceForAccessibilityCompat(yesterdayPanel, R.string.zm_lbl_filters_when_yesterday_acc_text_212356);
            }
            updateIconVisibility();
        } else if (v == last7DaysPanel) {
            whenType = WHEN_LAST_7_DAYS;
            if (isAccessibilityEnabled) {
                ZmAccessibilityUtils.announceForAccessibilityCompat(last7DaysPanel, R.string.zm_lbl_filters_when_last_7_days_acc_text_212356);
            }
            updateIconVisibility();
        } else if (v == last30DaysPanel) {
            whenType = WHEN_LAST_30_DAYS;
            if (isAccessibilityEnabled) {
                ZmAccessibilityUtils.announceForAccessibilityCompat(last30DaysPanel, R.string.zm_lbl_filters_when_last_30_days_acc_text_212356);
            }
            updateIconVisibility();
        } else if (v == customRangePanel) {
            // Tapping custom range again while it is already selected changes nothing, because the
            // From/To rows are already shown.
            if (whenType == WHEN_CUSTOM_RANGE) {
                return;
            }
            whenType = WHEN_CUSTOM_RANGE;
            if (isAccessibilityEnabled) {
                ZmAccessibilityUtils.announceForAccessibilityCompat(customRangePanel, R.string.zm_lbl_filters_when_custom_range_acc_text_212356);
            }
            // selectCustomRange fills in the dates before the rows become visible.
            selectCustomRange();

        } else if (v == fromPanel) {
            showStartDatePicker();
        } else if (v == toPanel) {
            showEndDatePicker();
        } else if (v == backButton) {
            submitResult();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_search_filter_when_fragment, container, false);

        backButton = (ImageButton) view.findViewById(R.id.btnBack);

        anyTimePanel = (LinearLayout) view.findViewById(R.id.panelAnyTime);
        anyTimeIcon = (ImageView) view.findViewById(R.id.imgAnytime);
        todayPanel = (LinearLayout) view.findViewById(R.id.panelToday);
        todayIcon = (ImageView) view.findViewById(R.id.imgToday);
        yesterdayPanel = (LinearLayout) view.findViewById(R.id.panelYesterday);
        yesterdayIcon = (ImageView) view.findViewById(R.id.imgYesterday);
        last7DaysPanel = (LinearLayout) view.findViewById(R.id.panelLast7Day);
        last7DaysIcon = (ImageView) view.findViewById(R.id.imgLast7Day);
        last30DaysPanel = (LinearLayout) view.findViewById(R.id.panelLast30Day);
        last30DaysIcon = (ImageView) view.findViewById(R.id.imgLast30Day);
        customRangePanel = (LinearLayout) view.findViewById(R.id.panelCustomRange);
        customRangeIcon = (ImageView) view.findViewById(R.id.imgCustomRange);
        fromPanel = (LinearLayout) view.findViewById(R.id.panelFrom);
        fromText = (TextView) view.findViewById(R.id.txtTimeFrom);
        toPanel = (LinearLayout) view.findViewById(R.id.panelTo);
        toText = (TextView) view.findViewById(R.id.txtTimeTo);

        // Each listener is attached only when the layout contains that view.
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (anyTimePanel != null) {
            anyTimePanel.setOnClickListener(this);
        }
        if (todayPanel != null) {
            todayPanel.setOnClickListener(this);
        }
        if (yesterdayPanel != null) {
            yesterdayPanel.setOnClickListener(this);
        }
        if (last7DaysPanel != null) {
            last7DaysPanel.setOnClickListener(this);
        }
        if (last30DaysPanel != null) {
            last30DaysPanel.setOnClickListener(this);
        }
        if (customRangePanel != null) {
            customRangePanel.setOnClickListener(this);
        }
        if (fromPanel != null) {
            fromPanel.setOnClickListener(this);
        }
        if (toPanel != null) {
            toPanel.setOnClickListener(this);
        }

        // Restores the state written by onSaveInstanceState. onActivityCreated then skips the
        // arguments because savedInstanceState is not null.
        if (savedInstanceState != null) {
            whenType = savedInstanceState.getInt("mWhenType");
            startTime = savedInstanceState.getLong("mStartTime");
            endTime = savedInstanceState.getLong("mEndTime");
        }
        dateFormat = new SimpleDateFormat("MMM dd, yyyy", ZmLocaleUtils.getLocalDefault());
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Preset types drop any leftover range. Custom mode refills the labels and the picker
        // seeds from startTime and endTime, or from the default range when either one is 0.
        if (whenType == WHEN_CUSTOM_RANGE) {
            restoreDateRange();
        } else {
            startTime = endTime = 0;
        }

        updateIconVisibility();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads in onCreateView.
        outState.putInt("mWhenType", whenType);
        outState.putLong("mStartTime", startTime);
        outState.putLong("mEndTime", endTime);
    }

    /**
     * Shows the checkmark whose type equals whenType, and shows the From/To rows only in custom
     * mode. It does nothing unless all of these views exist.
     */
    private void updateIconVisibility() {
        if (anyTimeIcon == null || todayIcon == null || yesterdayIcon == null || last7DaysIcon == null
                || last30DaysIcon == null || customRangeIcon == null || fromPanel == null || toPanel == null) {
            return;
        }
        anyTimeIcon.setVisibility(whenType == WHEN_ANY_TIME ? View.VISIBLE : View.GONE);
        todayIcon.setVisibility(whenType == WHEN_TODAY ? View.VISIBLE : View.GONE);
        yesterdayIcon.setVisibility(whenType == WHEN_YESTERDAY ? View.VISIBLE : View.GONE);
        last7DaysIcon.setVisibility(whenType == WHEN_LAST_7_DAYS ? View.VISIBLE : View.GONE);
        last30DaysIcon.setVisibility(whenType == WHEN_LAST_30_DAYS ? View.VISIBLE : View.GONE);
        customRangeIcon.setVisibility(whenType == WHEN_CUSTOM_RANGE ? View.VISIBLE : View.GONE);
        fromPanel.setVisibility(whenType == WHEN_CUSTOM_RANGE ? View.VISIBLE : View.GONE);
        // Leaving custom mode closes any open picker, so no dialog stays open over the hidden
        // rows.
        if (whenType != WHEN_CUSTOM_RANGE) {
            if (startDatePicker != null && startDatePicker.isShowing()) {
                startDatePicker.dismiss();
            }
            if (endDatePicker != null && endDatePicker.isShowing()) {
                endDatePicker.dismiss();
            }
        }
        toPanel.setVisibility(whenType == WHEN_CUSTOM_RANGE ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a date picker for the start date, seeded from startYear, startMonth and startDay. It
     * first closes the end picker so that only one picker is open at a time.
     */
    private void showStartDatePicker() {
        if (getActivity() == null) {
            return;
        }
        if (endDatePicker != null && endDatePicker.isShowing()) {
            endDatePicker.dismiss();
        }

        startDatePicker = new ZMDatePickerDialog(getActivity(), new ZMDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                startYear = year;
                startMonth = monthOfYear;
                startDay = dayOfMonth;

                // The start is placed at 00:00:00.000 on the chosen day. If the current end then
                // falls before it, the end moves to 23:59:59 on that same day. For example, with
                // an end on the 3rd, picking a start on the 5th sets the end to the 5th at
                // 23:59:59.
                long startMills = toMillis(year, monthOfYear, dayOfMonth, false);
                // A result of 0 means toMillis gave up because there was no context or calendar,
                // so nothing changes.
                if (startMills != 0) {
                    startTime = startMills;
                    if (fromText != null && dateFormat != null) {
                        fromText.setText(dateFormat.format(startMills));
                    }
                    if (endTime < startTime) {
                        long endMills = toMillis(year, monthOfYear, dayOfMonth, true);
                        if (endMills != 0) {
                            endTime = endMills;
                            if (toText != null && dateFormat != null) {
                                toText.setText(dateFormat.format(endMills));
                            }
                        }
                    }
                }
            }
        }, startYear, startMonth, startDay);

        // A fixed earliest selectable date is parsed from the literal. If parsing fails, no
        // minimum is set.
        try {
            final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", ZmLocaleUtils.getLocalDefault());
            final Date minDD = inputFormat.parse("2011-01-01");
            if (minDD != null) {
                startDatePicker.setMinDate(minDD.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The current end caps the start picker. The callback still corrects an inverted range.
        if (endTime != 0) {
            startDatePicker.setMaxDate(endTime);
        }
        startDatePicker.show();
    }

    /**
     * Mirror of showStartDatePicker for the end date. It closes the start picker first and seeds
     * from endYear, endMonth and endDay.
     */
    private void showEndDatePicker() {
        if (getActivity() == null) {
            return;
        }
        if (startDatePicker != null && startDatePicker.isShowing()) {
            startDatePicker.dismiss();
        }

        endDatePicker = new ZMDatePickerDialog(getActivity(), new ZMDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                endYear = year;
                endMonth = monthOfYear;
                endDay = dayOfMonth;

                // The end is placed at 23:59:59.000 on the chosen day. If the start now falls
                // after it, the start moves to midnight of that same day.
                long endMills = toMillis(year, monthOfYear, dayOfMonth, true);
                if (endMills != 0) {
                    endTime = endMills;
                    if (toText != null && dateFormat != null) {
                        toText.setText(dateFormat.format(endMills));
                    }
                    if (endTime < startTime) {
                        long startMills = toMillis(year, monthOfYear, dayOfMonth, false);
                        if (startMills != 0) {
                            startTime = startMills;
                            if (fromText != null && dateFormat != null) {
                                fromText.setText(dateFormat.format(startMills));
                            }
                        }
                    }
                }
            }
        }, endYear, endMonth, endDay);
        // The end picker runs from the current start to CmmTime.getMMNow(). Each limit is applied
        // only when its value is positive or set.
        if (startTime != 0) {
            endDatePicker.setMinDate(startTime);
        }
        long toMills = CmmTime.getMMNow();
        if (toMills > 0) {
            endDatePicker.setMaxDate(toMills);
        }
        endDatePicker.show();
    }

    /**
     * Fills the From/To labels and the picker seeds. It requires the views and dateFormat created
     * in onCreateView, and a positive time from CmmTime.getMMNow(); otherwise it returns without
     * changes.
     */
    private void restoreDateRange() {
        if (calendar == null) {
            return;
        }
        if (dateFormat == null) {
            return;
        }
        if (fromText == null || toText == null) {
            return;
        }

        long now = CmmTime.getMMNow();
        if (now <= 0) {
            return;
        }

        // An existing range is kept only when both ends are set. If either is 0, both are replaced
        // by the default range.
        if (startTime != 0 && endTime != 0) {
            fromText.setText(dateFormat.format(startTime));
            calendar.setTimeInMillis(startTime);
            startYear = calendar.get(Calendar.YEAR);
            startMonth = calendar.get(Calendar.MONTH);
            startDay = calendar.get(Calendar.DAY_OF_MONTH);

            toText.setText(dateFormat.format(endTime));
            calendar.setTimeInMillis(endTime);
            endYear = calendar.get(Calendar.YEAR);
            endMonth = calendar.get(Calendar.MONTH);
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Default range: the end is the exact current moment, not the end of the day. The
            // start is six calendar months earlier at 00:00:00. Calendar.add clamps the day, so
            // going back from the 31st into a 30-day month lands on the 30th.
            calendar.setTimeInMillis(now);
            toText.setText(dateFormat.format(calendar.getTime()));
            endYear = calendar.get(Calendar.YEAR);
            endMonth = calendar.get(Calendar.MONTH);
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
            endTime = calendar.getTimeInMillis();

            calendar.add(Calendar.MONTH, -6);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            fromText.setText(dateFormat.format(calendar.getTime()));
            startYear = calendar.get(Calendar.YEAR);
            startMonth = calendar.get(Calendar.MONTH);
            startDay = calendar.get(Calendar.DAY_OF_MONTH);
            startTime = calendar.getTimeInMillis();
        }
    }

    /**
     * Used when switching to custom range. It fills the dates first, so the rows shown by
     * updateIconVisibility already carry labels.
     */
    private void selectCustomRange() {
        if (calendar == null) {
            return;
        }
        restoreDateRange();
        updateIconVisibility();
    }

    /**
     * Launches this screen through SimpleActivity with the current filter as arguments. The caller
     * gets the result under requestCode. A null fragment is ignored.
     */
    public static void open(Fragment fragment, int whenType, long startTime, long endTime, int requestCode) {
        if (fragment == null) {
            return;
        }
        final Bundle args = new Bundle();
        args.putInt(KEY_WHEN_TYPE, whenType);
        args.putLong(KEY_WHEN_START_TIME, startTime);
        args.putLong(KEY_WHEN_END_TIME, endTime);
        SimpleActivity.showWithOptions(fragment, WhenFilterFragment.class.getName(), args, requestCode,
                3, 0);
    }

    /**
     * Commits the filter. It returns early if the fragment is detached or the rows are missing.
     * Otherwise it logs both times, zeroes them for preset types, sets RESULT_OK with the three
     * extras on the host activity and closes.
     */
    private void submitResult() {
        if (!isAdded()) {
            return;
        }
        if (fromPanel == null || toPanel == null) {
            return;
        }
        fromPanel.setVisibility(View.GONE);
        toPanel.setVisibility(View.GONE);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", ZmLocaleUtils.getLocalDefault());
        String sMills = formatter.format(startTime);
        ZMLog.d(TAG, "mStartTime: " + sMills);
        sMills = formatter.format(endTime);
        ZMLog.d(TAG, "mEndTime: " + sMills);

        // Only custom mode returns real times. Presets always return 0 and 0.
        if (whenType != WHEN_CUSTOM_RANGE) {
            startTime = endTime = 0;
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_WHEN_TYPE, whenType);
        intent.putExtra(EXTRA_WHEN_START_TIME, startTime);
        intent.putExtra(EXTRA_WHEN_END_TIME, endTime);

        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }

        dismiss();
    }

    /**
     * Turns a picked date into epoch milliseconds in the default time zone, using the shared
     * calendar. Start times get 00:00:00.000 and end times get 23:59:59.000. For example, (year,
     * 0, 15, true) gives 23:59:59 on January 15 of that year, since month 0 is January in
     * Calendar. The method returns 0 when there is no context.
     */
    private long toMillis(int year, int month, int monthDay, boolean isEndTime) {
        if (calendar == null) {
            return 0;
        }
        if (getContext() == null) {
            return 0;
        }

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, monthDay);

        int hour = 0, minute = 0, second = 0;
        if (isEndTime) {
            hour = 23;
            minute = 59;
            second = 59;
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);

        Date date = calendar.getTime();
        long returnMills = date.getTime();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", ZmLocaleUtils.getLocalDefault());
        String sMills = formatter.format(returnMills);
        ZMLog.d(TAG, "time: " + sMills);

        return returnMills;
    }

}
