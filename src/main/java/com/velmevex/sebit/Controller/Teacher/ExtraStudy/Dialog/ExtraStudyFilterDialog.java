/*
 * A bottom-sheet dialog for choosing two yes/no filters with two spinners; it reports them back
 * when its button is pressed. The static show method creates the dialog, seeds both flags and the
 * listener, then displays it. initView hooks the spinner listeners, which rewrite the flags from
 * the chosen index, and preselects index 1 for any flag that starts false. onClick dismisses the
 * dialog and hands the current flags to the listener.
 */
package com.velmevex.sebit.Controller.Teacher.ExtraStudy.Dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseBottomSheetDialog;
import com.velmevex.sebit.R;

import java.util.Locale;

public class ExtraStudyFilterDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    private boolean showOnlyMyStudies = true;
    private boolean showOnlyActiveStudies = true;
    private OnExtraStudyFilterListener listener;

    /**
     * Entry point for callers. The flags given here decide which spinner rows start selected.
     */
    public static void show(BaseActivity activity, boolean showOnlyMyStudies, boolean showOnlyActiveStudies,  OnExtraStudyFilterListener listener) {
        // Locale.setDefault changes the default locale for the whole process, not only for this
        // dialog.
        Locale.setDefault(new Locale("tr"));
        // Nothing is created or shown unless the activity is non-null and isSavedInstanceSafe
        // returns true. In that case the listener is never called.
        if (activity != null && activity.isSavedInstanceSafe()) {
            ExtraStudyFilterDialog dialog = new ExtraStudyFilterDialog();
            dialog.showOnlyMyStudies = showOnlyMyStudies;
            dialog.showOnlyActiveStudies = showOnlyActiveStudies;
            dialog.activity = activity;
            dialog.listener = listener;
            dialog.show(activity.getSupportFragmentManager(), "ExtraStudyFilterDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_extra_study_filter_layout, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        Spinner extraStudySpinner = rootView.findViewById(R.id.extraStudySpinner);
        Spinner statusSpinner = rootView.findViewById(R.id.statusSpinner);

        extraStudySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                ((TextView)view).setTextColor(Color.WHITE);
                // Index 0 means true and any other index means false. The same mapping is used for
                // the status spinner below.
                showOnlyMyStudies = (index == 0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                ((TextView)view).setTextColor(Color.WHITE);
                showOnlyActiveStudies = (index == 0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A spinner starts at position 0, which matches a true flag. Only a false flag needs a
        // move to index 1, and the listener then reports index 1, so the flag stays false.
        if (!showOnlyMyStudies)
            extraStudySpinner.setSelection(1);
        if (!showOnlyActiveStudies)
            statusSpinner.setSelection(1);
        rootView.findViewById(R.id.filterButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first. The listener then gets the flags exactly as the spinners
        // last set them.
        this.dismiss();
        if (listener!=null)
            listener.onFilter(showOnlyMyStudies, showOnlyActiveStudies);
    }

    /**
     * Callback that receives the chosen filter pair once the filter button is pressed.
     */
    public interface OnExtraStudyFilterListener {
        void onFilter(boolean showOnlyMyStudies, boolean showOnlyActiveStudies);
    }
}
