/*
 * Shows a bottom sheet with two spinners that filter an exam list by course and by exam type, and
 * reports each change to OnExamFilterListener. The show method stores the courses, the current
 * selections and the listener. initView fills both spinners, preselects the current values and
 * installs selection listeners that call didChangedFilter only when the picked item differs from
 * the stored one. When AppPrefManager.isUserSDS() is true, the exam type spinner is hidden and
 * selectedExam keeps the value that was passed in.
 */
package com.velmevex.sebit.Controller.Student.Dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class ExamListFilterDialog extends BottomSheetDialogFragment {
    private OnExamFilterListener listener;
    private BaseActivity activity;
    private ArrayList<MCourseResult.MCourse> courses;
    private MCourseResult.MCourse selectedCourse = null;
    private View rootView;
    private ExamType selectedExam = null;
    /**
     * Maps spinner position to ExamType by index: 0 is KA, 1 is SB, 2 is AL, matching the order of
     * the labels in examTypeList.
     */
    private final ArrayList<ExamType> examTypes = new ArrayList<>();

    public static void show(BaseActivity activity, ArrayList<MCourseResult.MCourse> courses, MCourseResult.MCourse selectedCourse, ExamType examType, OnExamFilterListener listener) {
        // Unlike the other dialogs, an unusable activity shows a try-again toast before returning.
        if (activity == null || !activity.isSavedInstanceSafe()) {
            ToastManager.showTryAgainError();
            return;
        }
        ExamListFilterDialog examListFilterDialog = new ExamListFilterDialog();
        examListFilterDialog.activity = activity;
        examListFilterDialog.selectedCourse = selectedCourse;
        examListFilterDialog.courses = courses;
        examListFilterDialog.listener = listener;
        examListFilterDialog.selectedExam = examType;
        examListFilterDialog.show(activity.getSupportFragmentManager(), "ExamListFilterDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_exam_list_filter_dialog, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        Spinner coursesSpinner = rootView.findViewById(R.id.coursesSpinner);
        Spinner examTypeSpinner = rootView.findViewById(R.id.examTypeSpinner);
        // The order here must match the examTypeList labels below, because selection index i is
        // read back as examTypes.get(i).
        examTypes.add(ExamType.KA);
        examTypes.add(ExamType.SB);
        examTypes.add(ExamType.AL);
        List<String> courseList = new ArrayList<>();
        List<String> examTypeList = new ArrayList<>();
        for (MCourseResult.MCourse course : courses) {
            courseList.add(course.name);
        }
        examTypeList.add(ExamType.KA.toStringFullName());
        examTypeList.add(ExamType.SB.toStringFullName());
        examTypeList.add(ExamType.AL.toStringFullName());

        ArrayAdapter<String> coursesAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, courseList);
        coursesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        coursesSpinner.setAdapter(coursesAdapter);

        ArrayAdapter<String> examsAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, examTypeList);
        examsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        examTypeSpinner.setAdapter(examsAdapter);
        // indexOf finds the stored course through equals; the preselection is made before the
        // course listener is attached.
        coursesSpinner.setSelection(courses.indexOf(selectedCourse));
        if (!AppPrefManager.isUserSDS()) {
            examTypeSpinner.setSelection(examTypes.indexOf(selectedExam));
            examTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((TextView)view).setTextColor(Color.WHITE);
                    // onItemSelected also fires for the initial selection, and this comparison
                    // keeps that callback silent. For example, selectedExam SB preselects position
                    // 1, so the callback sees SB and reports nothing; picking AL at position 2
                    // stores AL and notifies the listener. The chosen item's text is also set to
                    // white on every selection.
                    if (selectedExam != examTypes.get(i)) {
                        selectedExam = examTypes.get(i);
                        listener.didChangedFilter(selectedCourse, selectedExam);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            examTypeSpinner.setVisibility(View.GONE);
        }

        coursesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView)view).setTextColor(Color.WHITE);
                // Courses are compared by id, so the initial callback for the preselected course
                // reports nothing; selectedCourse must be non-null here because its id is read.
                if (!selectedCourse.id.equals(courses.get(i).id)) {
                    selectedCourse = courses.get(i);
                    listener.didChangedFilter(selectedCourse, selectedExam);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Both call sites pass the current course and the current exam type together, even when only
     * one spinner changed.
     */
    public interface OnExamFilterListener {
        void didChangedFilter(MCourseResult.MCourse selectedCourse, ExamType selectedExamType);
    }
}
