/*
 * Bottom sheet in which a parent picks a study-session status filter, returned through a callback.
 * show() sets the process default locale to Turkish, returns early when the activity is null or
 * not safe for fragment transactions, and passes the status and listener through fields. After
 * inflation the dialog loads courses from CacheManager; only when they arrive is the status
 * spinner filled and its listener attached, and a failed load dismisses the sheet. The apply
 * button sends the current status to the listener and closes.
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

public class ParentExtraStudyFilterDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    /**
     * Status codes: 2 selects the first label, 1 the second, and any other value the third;
     * setUpCourseSpinner and addSpinnerListeners must keep the same mapping in both directions.
     */
    private int status;
    private Spinner activeSpinner;
    private final ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();
    private ParentExtraStudyFilterListener listener;

    public static void show(BaseActivity activity, int status, ParentExtraStudyFilterListener listener) {
        // Changes the default locale for the whole process, so later locale-dependent formatting
        // anywhere in the app follows it.
        Locale.setDefault(new Locale("tr"));
        if (activity == null || !activity.isSavedInstanceSafe()) {
            return;
        }
        ParentExtraStudyFilterDialog dialog = new ParentExtraStudyFilterDialog();
        dialog.activity = activity;
        dialog.status = status;
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "ParentExtraStudyFilterDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_parent_extra_study_filter_layout, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        rootView.findViewById(R.id.applyFilterButton).setOnClickListener(this);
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

    private void setUpCourseSpinner() {
        ArrayList<String> courseNames = new ArrayList<>();

        ArrayList<String> list = new ArrayList<>();
        list.add("Tüm Etütler");
        list.add("Aktif Etütler");
        list.add("Geçmiş Etütler");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, list);

        ArrayAdapter<String> activeAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, list);

        activeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        activeSpinner.setAdapter(activeAdapter);

        // Maps the code to a position, for example status 2 → 0, status 1 → 1, and status 0 or 5 →
        // 2.
        if (status == 2) {
            activeSpinner.setSelection(0);
        }
        else if (status == 1) {
            activeSpinner.setSelection(1);
        }else {
            activeSpinner.setSelection(2);
        }
        // The listener is attached after the preset selection; any report of that position maps
        // back to the same code for 0, 1 and 2, but an out-of-range code such as 5 would become 0.
        addSpinnerListeners();
    }

    private void addSpinnerListeners() {
        activeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    status = 2;
                }else if (position == 1){
                    status = 1;
                }else {
                    status = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // If the courses never loaded, the sheet has already been dismissed; otherwise the status
        // passed to show() is sent unchanged unless the user changed the spinner.
        listener.onFilter(status);
        dismiss();
    }

    public interface ParentExtraStudyFilterListener {
        void onFilter(int status);
    }
}
