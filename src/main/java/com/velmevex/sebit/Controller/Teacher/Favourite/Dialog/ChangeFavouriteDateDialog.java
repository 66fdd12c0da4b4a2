/*
 * Edits the start and end of an assigned favourite list. show() builds the dialog with its
 * activity and set. onCreateView copies the set's dates into two Calendars, and the date and time
 * pickers change those Calendars in place and redraw the four buttons. save() sends both instants
 * only when the end comes after the start, and on success it closes the dialog and reloads the
 * list.
 */
package com.velmevex.sebit.Controller.Teacher.Favourite.Dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Controller.Teacher.Favourite.Activities.FavouriteListTeacherActivity;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Favourite.MFavouriteListWithAssignmentSet;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.databinding.DialogChangeDateOfFavLayoutBinding;

import java.util.Calendar;

/**
 * Changes the start and end date and time of an assigned favourite list. Saving sends both dates
 * and reloads the teacher's list.
 */
public class ChangeFavouriteDateDialog extends BaseDialog implements View.OnClickListener {

    private DialogChangeDateOfFavLayoutBinding binding;
    private MFavouriteListWithAssignmentSet assignmentSet;
    /**
     * Both Calendars are changed in place by the pickers and read by save(), so they always hold
     * the values being edited.
     */
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();

    /**
     * The only entry point that sets activity and assignmentSet. onCreateView reads the set and
     * save() uses the activity, so the dialog must be opened this way.
     */
    public static void show(FavouriteListTeacherActivity activity, MFavouriteListWithAssignmentSet assignmentSet) {
        ChangeFavouriteDateDialog dialog = new ChangeFavouriteDateDialog();
        dialog.activity = activity;
        dialog.assignmentSet = assignmentSet;
        // fullWidth is set before show() so that BaseDialog can use it when the dialog is laid
        // out.
        dialog.fullWidth = true;
        dialog.show(activity.getSupportFragmentManager(), "ChangeFavouriteDateDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChangeDateOfFavLayoutBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();

        // The set's dates are epoch milliseconds.
        startDate.setTimeInMillis((long) assignmentSet.startDate);
        endDate.setTimeInMillis((long) assignmentSet.endDate);
        // Fills the buttons with the stored dates before any picker is used.
        updateDateTexts();

        binding.startDateButton.setOnClickListener(this);
        binding.startTimeButton.setOnClickListener(this);
        binding.endDateButton.setOnClickListener(this);
        binding.endTimeButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. The final branch is reached only by cancelButton, the one
        // remaining view this listener is set on.
        if (v == binding.startDateButton) {
            pickDate(startDate);
        } else if (v == binding.startTimeButton) {
            pickTime(startDate);
        } else if (v == binding.endDateButton) {
            pickDate(endDate);
        } else if (v == binding.endTimeButton) {
            pickTime(endDate);
        } else if (v == binding.saveButton) {
            save();
        } else {
            dismiss();
        }
    }

    /**
     * Only year, month and day are set, so the hour and minute chosen with pickTime stay as they
     * were. The month is 0-based for both the picker and Calendar, so it passes through unchanged.
     */
    private void pickDate(Calendar date) {
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            date.set(year, month, dayOfMonth);
            updateDateTexts();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Only the hour and minute change; seconds and milliseconds keep the values loaded from the
     * set. The final true makes the picker use the 24-hour clock.
     */
    private void pickTime(Calendar date) {
        new TimePickerDialog(getContext(), R.style.CustomTimePicker, (view, hourOfDay, minute) -> {
            date.set(Calendar.HOUR_OF_DAY, hourOfDay);
            date.set(Calendar.MINUTE, minute);
            updateDateTexts();
        }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true).show();
    }

    private void updateDateTexts() {
        binding.startDateButton.setText(DateManager.convertDateTo(startDate.getTime(), DateManager.formatOnlyDate));
        binding.startTimeButton.setText(DateManager.convertDateTo(startDate.getTime(), DateManager.formatOnlyHour));
        binding.endDateButton.setText(DateManager.convertDateTo(endDate.getTime(), DateManager.formatOnlyDate));
        binding.endTimeButton.setText(DateManager.convertDateTo(endDate.getTime(), DateManager.formatOnlyHour));
    }

    private void save() {
        // after() is strict, so an end equal to the start is rejected. For example, a start and an
        // end both at 10:00 on the same day show the toast and nothing is sent.
        if (!endDate.after(startDate)) {
            ToastManager.show("Bitiş tarihi başlangıç tarihinden sonra olmalıdır.", ToastType.INFO);
            return;
        }
        // The progress dialog is closed in the callback whatever the outcome.
        activity.showProgressDialog(false);
        TeacherAPI.updateDatesOfAssignedFavouriteList(assignmentSet.assignmentID, startDate.getTimeInMillis(), endDate.getTimeInMillis(), baseResult -> {
            activity.dismissProgressDialog();
            // On failure the dialog stays open with the chosen dates, so the user can save again.
            if (baseResult.success) {
                dismiss();
                ((FavouriteListTeacherActivity) activity).loadData();
            } else {
                ToastManager.showRequestError(baseResult);
            }
        });
    }
}
