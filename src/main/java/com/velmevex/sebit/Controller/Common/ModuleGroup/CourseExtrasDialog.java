/*
 * Shows a top-anchored dialog with a course's progress graph, its strategy icon, a spinner for
 * choosing the study strategy and a pass-subject button. show() hands over the course data and
 * listener through fields before the dialog is displayed, and initView reads them to fill the
 * views. Picking a different strategy clears the cached course reports, saves the choice to the
 * server, and on success updates the local course object and notifies the listener.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Controller.Student.Dialog.ChangeCourseStrategyDialog;
import com.velmevex.sebit.CustomControl.CourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.StrategyIconView;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class CourseExtrasDialog extends BaseDialog implements View.OnClickListener {

    private String subjectID;
    private MCourseInfoContentResult courseInfoContent;
    private ChangeCourseStrategyDialog.OnChangeCourseStrategyListener listener;
    private TextView strategyTextView;

    public static void show(BaseActivity activity, MCourseInfoContentResult courseInfoContent, String subjectID, ChangeCourseStrategyDialog.OnChangeCourseStrategyListener listener) {
        // Does nothing when the activity is null or its isSavedInstanceSafe check fails.
        if (activity != null && activity.isSavedInstanceSafe()) {
            CourseExtrasDialog dialog = new CourseExtrasDialog();
            // These fields must be set before show(), because initView reads courseInfoContent as
            // soon as the view is created.
            dialog.activity = activity;
            dialog.subjectID = subjectID;
            dialog.listener = listener;
            dialog.courseInfoContent = courseInfoContent;
            dialog.show(activity.getSupportFragmentManager(), "courseExtrasDialog");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.diloag_course_module_extras, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a dialog there is no window to style, so the layout defaults stay in place.
        if (getDialog() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        // Places the dialog at the top, full width and only as tall as its content.
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogAnimation);
    }

    private void initView() {
        rootView.findViewById(R.id.passSubjectButton).setOnClickListener(this);

        CourseInfoExtendedGraphView graphView = rootView.findViewById(R.id.graphView);

        StrategyIconView strategyIcon = rootView.findViewById(R.id.strategyIcon);
        strategyIcon.updateIcon(courseInfoContent.getStrategyType());


        // The pass button is hidden once the subject is passed and shown otherwise. When
        // passedInfo is absent, the layout's own visibility is kept.
        if (courseInfoContent != null && courseInfoContent.passedInfo != null) {
            if (courseInfoContent.passedInfo.passed) {
                rootView.findViewById(R.id.passSubjectButton).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.passSubjectButton).setVisibility(View.VISIBLE);
            }
        }

        Spinner strategySpinner = null;


        strategySpinner = rootView.findViewById(R.id.strategySpinner);


        graphView.updateView(courseInfoContent);

        // List order sets the spinner positions, and the listener maps position i to strategy
        // value i + 1. Example: position 1, "Eksiklerini Kapat", maps to value 2.
        ArrayList<String> courseStrategies = new ArrayList<String>();
        courseStrategies.add("Sıfırdan Çalış");
        courseStrategies.add("Eksiklerini Kapat");
        courseStrategies.add("Sorulara Yüklen");


        ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, courseStrategies);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        strategySpinner.setAdapter(spinnerAdapter);

        StrategyType currentStrategy = courseInfoContent.getStrategyType();
        // Preselects the position that matches the current strategy. Any other strategy leaves the
        // spinner on its default selection.
        switch (currentStrategy) {
            case SifirdanCalis:
                strategySpinner.setSelection(0);
                break;

            case EksikleriniKapata:
                strategySpinner.setSelection(1);
                break;

            case SorularaYuklen:
                strategySpinner.setSelection(2);
                break;
        }

        // Attached after the preselection. The comparison at 608 means a selection that matches
        // the current strategy saves nothing.
        strategySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView v = (TextView) view;
                // Recolours the view of the selected row to white.
                v.setTextColor(Color.WHITE);
                StrategyType currentStrategy = courseInfoContent.getStrategyType();
                // spinner positions are zero-based, strategy values start at 1
                int newStrategy = i + 1;

                if (currentStrategy != StrategyType.getByValue(newStrategy)) {
                    changeCourseStrategy(StrategyType.getByValue(newStrategy));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void changeCourseStrategy(StrategyType strategyType) {
        // The report cache is cleared before the save request is sent, whether or not the save
        // succeeds.
        CacheManager.getManager().clearCacheForCourseReports();
        CourseAPI.saveSingleCourseStrategy(strategyType, subjectID, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if (result.success) {
                    // On success the dialog closes, the local object takes the new strategy and
                    // the listener is told, which lets a host such as CourseDetailActivity reload.
                    // On failure the dialog stays open and the request error is shown.
                    dismiss();
                    ToastManager.show("Çalışma stratejin değişti.", ToastType.SUCCESS);
                    courseInfoContent.strategyType = strategyType;
                    listener.didChangeStrategy();
                } else {
                    ToastManager.showRequestError(result);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opens the full strategy dialog with an empty subject name and no listener.
        if (id == R.id.courseStrategyLayout) {
            dismiss();
            ChangeCourseStrategyDialog.showCourseStrategy(activity, courseInfoContent.getStrategyType(), "", subjectID, null);
        } else if (id == R.id.passSubjectButton) {
            dismiss();
            PassSubjectDialog.show(activity, courseInfoContent);
        }
    }
}
