/*
 * Bottom sheet in which a parent filters homework by course and by active or all, returned through
 * a callback. show() sets the process default locale to Turkish, returns early for a null or
 * unsafe activity, and stores the preselected course, active flag and listener in fields. After
 * inflation, courses load from CacheManager; their arrival fills both spinners, presets them from
 * those fields and only then attaches the listeners, while a failed load dismisses the sheet.
 * Apply hands the current course (null meaning all courses) and active flag to the listener.
 */
package com.velmevex.sebit.Controller.Parent.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseBottomSheetDialog;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;
import java.util.Locale;

public class ParentHwFilterDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    private boolean isActiveHw;
    /**
     * Null stands for the "all courses" entry at spinner position 0.
     */
    private MCourseResult.MCourse selectedCourse;
    private Spinner courseSpinner;
    private Spinner activeSpinner;
    private final ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();
    private ParentHwFilterListener listener;

    public static void show(BaseActivity activity, MCourseResult.MCourse mCourse, boolean isActiveHw, ParentHwFilterListener listener) {
        // Changes the default locale for the whole process, affecting locale-dependent formatting
        // elsewhere in the app.
        Locale.setDefault(new Locale("tr"));
        if (activity == null || !activity.isSavedInstanceSafe()) {
            return;
        }
        ParentHwFilterDialog dialog = new ParentHwFilterDialog();
        dialog.selectedCourse = mCourse;
        dialog.activity = activity;
        dialog.isActiveHw = isActiveHw;
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "ParentHwFilterDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_parent_hw_filter_layout, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        rootView.findViewById(R.id.applyFilterButton).setOnClickListener(this);
        courseSpinner = rootView.findViewById(R.id.courseSpinner);
        activeSpinner = rootView.findViewById(R.id.activeSpinner);

        loadCourses();
    }

    private void loadCourses() {
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onGetData(MCourseResult courseResult) {
                courses.clear();
                courses.addAll(courseResult.courses);
                setUpCourseSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                dismiss();
            }
        });
    }

    /**
     * Course i in courses sits at spinner position i + 1, behind the leading "all courses" label.
     */
    private void setUpCourseSpinner() {
        ArrayList<String> courseNames = new ArrayList<>();
        courseNames.add("Tüm Dersler");

        for (MCourseResult.MCourse mCourse : courses) {
            courseNames.add(mCourse.name);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, courseNames);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        courseSpinner.setAdapter(dataAdapter);
        // Matches by id, so every loaded course needs a non-null id; for example, a preselected
        // course equal to courses.get(2) selects position 3, and with no match the spinner stays
        // at position 0.
        if (selectedCourse != null) {
            for (int i = 0; i < courses.size(); i++) {
                MCourseResult.MCourse course = courses.get(i);

                if (course.id.equals(selectedCourse.id)) {
                    // position 0 is the "all courses" entry
                    courseSpinner.setSelection(i + 1);
                    break;
                }
            }
        }

        ArrayList<String> list = new ArrayList<>();
        list.add("Aktif Ödevler");
        list.add("Bütün Ödevler");
        ArrayAdapter<String> activeAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, list);
        activeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        activeSpinner.setAdapter(activeAdapter);
        // Position 0 is the active-only label and position 1 is all homework.
        activeSpinner.setSelection(isActiveHw ? 0 : 1);

        addSpinnerListeners();
    }

    private void addSpinnerListeners() {
        courseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    selectedCourse = null;
                } else {
                    // Inverse of the offset above: position p maps to courses.get(p - 1).
                    selectedCourse = courses.get(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        activeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isActiveHw = position == 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        // Sends null for all courses; before any spinner event, this is the course and flag
        // originally passed to show().
        listener.onFilter(selectedCourse, isActiveHw);
        dismiss();
    }

    public interface ParentHwFilterListener {
        void onFilter(MCourseResult.MCourse selectedCourse, boolean isActive);
    }

}
