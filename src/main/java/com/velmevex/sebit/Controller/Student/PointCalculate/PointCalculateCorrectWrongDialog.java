/*
 * Shows a dialog where the user picks a correct or wrong answer count for one course, using a
 * slider plus step buttons, and returns the chosen count through a listener. The static show
 * method sets the fields before the dialog is displayed, and onCreateView reads them to bind the
 * views. initView wires the buttons, prepareViews applies the range and starting value, and
 * updateData keeps the value label and button dimming in step with the slider.
 */
package com.velmevex.sebit.Controller.Student.PointCalculate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public class PointCalculateCorrectWrongDialog extends BaseDialog {

    private TextView tvTitle, tvMinValue, tvMaxValue, tvValue;
    private Slider countSlider;
    private VelmevexFontImageView rfivRemove, rfivAdd;

    private OnCorrectWrongChoiceSelectedListener listener;

    /**
     * Read in prepareViews when the view is built, so they must be set before the dialog is shown,
     * as show does.
     */
    public int value, maxValue, minValue;
    private String courseTitle;
    public boolean isCorrect = false;

    /**
     * Only a negative starting value is raised, to 0; it is not checked against minValue or
     * maxValue.
     */
    public static void show(final BaseActivity activity,
                            final String courseTitle,
                            final boolean isCorrect,
                            final int minValue,
                            final int maxValue,
                            final int value,
                            final OnCorrectWrongChoiceSelectedListener listener) {
        PointCalculateCorrectWrongDialog dialog = new PointCalculateCorrectWrongDialog();
        dialog.isCorrect = isCorrect;
        dialog.minValue = minValue;
        dialog.maxValue = maxValue;
        dialog.value = value;
        if (dialog.value < 0) {
            dialog.value = 0;
        }
        dialog.fullWidth = true;
        dialog.listener = listener;
        dialog.courseTitle = courseTitle;
        dialog.show(activity.getSupportFragmentManager(), "PointCalculateCorrectWrongDialog");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inherited from BaseDialog, and initView and prepareViews both read it, so it
        // must be assigned first.
        rootView = inflater.inflate(R.layout.dialog_point_calculate_correct_wrong, container, false);
        initView();
        prepareViews();
        return rootView;
    }

    private void initView() {
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvMinValue = (TextView) rootView.findViewById(R.id.tvMinValue);
        tvMaxValue = (TextView) rootView.findViewById(R.id.tvMaxValue);
        tvValue = (TextView) rootView.findViewById(R.id.tvValue);
        countSlider = (Slider) rootView.findViewById(R.id.countSlider);
        rfivRemove = (VelmevexFontImageView) rootView.findViewById(R.id.rfivRemove);
        rfivAdd = (VelmevexFontImageView) rootView.findViewById(R.id.rfivAdd);

        // Sends the slider value truncated to an int, then closes the dialog; the listener set in
        // show must not be null here.
        rootView.findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChooseCorrectWrong((int) countSlider.getValue());
                dismiss();
            }
        });

        // Steps by one up to maxValue, for example from 7 to 8 when maxValue is 10, and refreshes
        // the label and dimming because setValue alone does not call updateData.
        rfivAdd.setOnClickListener(view -> {
            if(countSlider.getValue()<maxValue){
                countSlider.setValue(countSlider.getValue()+1);
                updateData();
            }
        });
        // The lower bound here is 0, not minValue.
        rfivRemove.setOnClickListener(view -> {
            if(countSlider.getValue()>0){
                countSlider.setValue(countSlider.getValue()-1);
                updateData();
            }
        });
    }

    private void prepareViews() {
        // The label appended to the course title depends on whether the dialog counts correct or
        // wrong answers.
        tvTitle.setText(courseTitle + (isCorrect ? " Doğru Sayısı" : " Yanlış Sayısı"));
        countSlider.setValue(value);
        countSlider.setValueFrom(minValue);
        countSlider.setValueTo(maxValue);
        tvMaxValue.setText(String.valueOf(maxValue));
        tvValue.setText(String.valueOf(value));
        // The label is refreshed when a drag starts and ends, not on each value change during the
        // drag.
        countSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
                updateData();
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                updateData();
            }
        });

        updateData();
    }

    /**
     * The remove button is half transparent at 0 and the add button at maxValue, so with maxValue
     * 10 and value 10 only the add button is dimmed.
     */
    private void updateData() {
        tvValue.setText(String.valueOf((int) countSlider.getValue()));

        if (countSlider.getValue() == 0) {
            rfivRemove.setAlpha(0.5f);
        } else {
            rfivRemove.setAlpha(1f);
        }
        if (countSlider.getValue() == maxValue) {
            rfivAdd.setAlpha(0.5f);
        } else {
            rfivAdd.setAlpha(1f);
        }
    }

    /**
     * listener
     */
    public interface OnCorrectWrongChoiceSelectedListener {
        /**
         * Receives the chosen count as an int from the slider value.
         */
        void onChooseCorrectWrong(final int result);
    }
}
