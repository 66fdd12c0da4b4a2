/*
 * Lets a teacher narrow the course-sufficiency report through three dependent spinners: course,
 * then point type, then shared group. Loading is a chain. Each list is fetched through
 * CacheManager, bound to its spinner, and searched for the preselected id. A match selects that
 * entry and starts the next fetch. Selection listeners are attached only after all three defaults
 * are found. From then on, changing a parent reloads its child list. The apply button hands the
 * current selections to the listener and dismisses the dialog.
 */
package com.velmevex.sebit.Controller.Teacher.Report.CourseSufficent;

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
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;
import java.util.Locale;

public class TeacherReportCourseSufficientFilterDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    private Spinner courseSpinner;
    private Spinner pointTypeSpinner;
    private Spinner sharedGroupSpinner;
    private MCourseResult.MCourse selectedCourse;
    private MListGuidanceParametersResult.MPointType selectedPointType;
    private MSharedGroup selectedSharedGroup;
    private TeacherReportCourseSufficientFilterDialogListener listener;

    /**
     * This becomes true only after all three preselected ids were found in turn. Until then each
     * setUp method searches its list and continues the chain.
     */
    private boolean didLoadDefaultData;
    /**
     * These flags start true. Each one swallows its spinner's first selection callback after the
     * listeners attach, because that callback reports the position already set while loading
     * defaults.
     */
    private boolean courseSpinnerFirstCall;
    private boolean nodeSpinnerFirstCall;
    private final boolean subjectSpinnerFirstCall;

    /**
     * Each list backs its spinner position for position: item i of a spinner is element i of its
     * list, so listeners can turn a position back into its model.
     */
    private final ArrayList<MCourseResult.MCourse> courses;
    private final ArrayList<MListGuidanceParametersResult.MPointType> pointTypes;
    private final ArrayList<MSharedGroup> sharedGroups;

    /**
     * All three selections must be non-null because their ids are compared while the defaults
     * load. The fields are set before show() because onCreateView starts loading from them; the
     * selections are also kept as JSON in the arguments for a dialog that the system recreates.
     */
    public static void show(BaseActivity activity, MCourseResult.MCourse selectedCourse, MListGuidanceParametersResult.MPointType selectedPointType, MSharedGroup selectedSharedGroup, TeacherReportCourseSufficientFilterDialogListener listener) {
        // This changes the default locale of the whole process, not only this dialog's, before
        // anything is shown.
        Locale.setDefault(new Locale("tr"));
        // When the activity is null or isSavedInstanceSafe reports false, nothing is shown and the
        // listener is never called.
        if (activity != null && activity.isSavedInstanceSafe()) {
            TeacherReportCourseSufficientFilterDialog dialog = new TeacherReportCourseSufficientFilterDialog();
            dialog.selectedCourse = selectedCourse;
            dialog.selectedPointType = selectedPointType;
            dialog.selectedSharedGroup = selectedSharedGroup;
            dialog.activity = activity;
            dialog.listener = listener;
            Bundle bundle = new Bundle();
            bundle.putString("selectedCourse", GsonManager.manager().toJson(selectedCourse));
            bundle.putString("selectedPointType", GsonManager.manager().toJson(selectedPointType));
            bundle.putString("selectedSharedGroup", GsonManager.manager().toJson(selectedSharedGroup));
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "TeacherReportCourseSufficientFilterDialog");
        }
    }

    /**
     * The system needs this no-argument constructor to recreate the fragment. It only resets the
     * loading state; the selections come from show or from onCreate.
     */
    public TeacherReportCourseSufficientFilterDialog() {
        didLoadDefaultData = false;
        courseSpinnerFirstCall = true;
        nodeSpinnerFirstCall = true;
        subjectSpinnerFirstCall = true;
        courses = new ArrayList<>();
        pointTypes = new ArrayList<>();
        sharedGroups = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates (the screen turned) has none of the fields that show
        // set: its activity is its host, its selections are read back from the arguments.
        if (activity == null) {
            activity = (BaseActivity) getActivity();
            selectedCourse = GsonManager.parse(getArguments().getString("selectedCourse"), MCourseResult.MCourse.class);
            selectedPointType = GsonManager.parse(getArguments().getString("selectedPointType"), MListGuidanceParametersResult.MPointType.class);
            selectedSharedGroup = GsonManager.parse(getArguments().getString("selectedSharedGroup"), MSharedGroup.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_teacher_course_sufficient_report_filter_layout, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        rootView.findViewById(R.id.applyFilterButton).setOnClickListener(this);
        courseSpinner = rootView.findViewById(R.id.courseSpinner);
        pointTypeSpinner = rootView.findViewById(R.id.pointTypeSpinner);
        sharedGroupSpinner = rootView.findViewById(R.id.sharedGroupSpinner);
        // Only the course load starts here. Each later load is started by the setUp method of its
        // parent once the parent's default is found.
        loadCourses();
    }

    /**
     * Only the apply button is registered. It reports whatever is currently selected, even if the
     * default chain never completed. A recreated dialog reports to the report's list that its
     * screen shows now.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            listener = (TeacherReportCourseSufficientFilterDialogListener) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        listener.onFilter(selectedCourse, selectedPointType, selectedSharedGroup);
        dismiss();
    }

    private void loadCourses() {
        // On any failure the whole dialog is dismissed and the listener is not called. The other
        // two loads do the same.
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onGetData(MCourseResult result) {
                // The list is cleared before filling, so a repeated load replaces the entries
                // instead of appending to them.
                courses.clear();
                courses.addAll(result.courses);
                setUpCourseSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismiss();
            }
        });
    }

    private void loadPointTypes() {
        // This reads selectedCourse.id, so selectedCourse must already hold the course whose point
        // types are wanted. The course listener sets it before calling here.
        CacheManager.getManager().getPointTypeByCourse(selectedCourse.id, new OnPointTypeListResultListener() {
            @Override
            public void onGetData(MPointTypeListResult result) {
                pointTypes.clear();
                pointTypes.addAll(result.pointTypes);
                setUpPointTypeSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismiss();
            }
        });
    }

    private void loadSharedGroups() {
        // This reads selectedPointType.id in the same way, so the point type must be assigned
        // before the call.
        CacheManager.getManager().getSharedGroupByPointType(selectedPointType.id, new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> result) {
                sharedGroups.clear();
                sharedGroups.addAll(result);
                setUpSharedGroupSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismiss();
            }
        });
    }

    private void setUpCourseSpinner() {
        ArrayList<String> items = new ArrayList<>();
        // Names are added in list order, which keeps spinner positions aligned with the courses
        // list.
        for (MCourseResult.MCourse course : courses) {
            items.add(course.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_item, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        courseSpinner.setAdapter(adapter);
        // This runs only during the default chain. If no course id matches, the chain stops here:
        // didLoadDefaultData stays false, no listeners are attached, and apply reports the
        // selections passed in.
        if (!didLoadDefaultData) {
            for (int i = 0; i < courses.size(); i++) {
                // The ids are compared with equals, so every loaded course needs a non-null id.
                if (courses.get(i).id.equals(selectedCourse.id)) {
                    courseSpinner.setSelection(i);
                    loadPointTypes();
                    break;
                }
            }
        }
    }

    private void setUpPointTypeSpinner() {
        ArrayList<String> items = new ArrayList<>();
        for (MListGuidanceParametersResult.MPointType pointType : pointTypes) {
            items.add(pointType.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_item, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        pointTypeSpinner.setAdapter(adapter);
        // After defaults have loaded, a reload only replaces the adapter; no entry is preselected
        // and no further load starts from here.
        if (!didLoadDefaultData) {
            for (int i = 0; i < pointTypes.size(); i++) {
                if (pointTypes.get(i).id.equals(selectedPointType.id)) {
                    pointTypeSpinner.setSelection(i);
                    loadSharedGroups();
                    break;
                }
            }
        }
    }

    private void setUpSharedGroupSpinner() {
        ArrayList<String> items = new ArrayList<>();
        for (MSharedGroup sharedGroup : sharedGroups) {
            items.add(sharedGroup.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_item, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sharedGroupSpinner.setAdapter(adapter);
        if (!didLoadDefaultData) {
            for (int i = 0; i < sharedGroups.size(); i++) {
                if (sharedGroups.get(i).id.equals(selectedSharedGroup.id)) {
                    sharedGroupSpinner.setSelection(i);
                    // This is reached only when all three ids matched. The flag must be set before
                    // the listeners attach so that their checks treat later callbacks as user
                    // choices.
                    didLoadDefaultData = true;
                    addSpinnerListeners();
                    break;
                }
            }
        }
    }

    private void addSpinnerListeners() {
        courseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: the defaults are course A, type T and group G. The first callback after
                // attachment reports A and only clears courseSpinnerFirstCall. If the user later
                // picks course B, selectedCourse becomes B and point types reload for B.
                if (didLoadDefaultData && !courseSpinnerFirstCall) {
                    // Picking the course that is already selected triggers no reload.
                    if (!selectedCourse.id.equals(courses.get(i).id)) {
                        selectedCourse = courses.get(i);
                        // Because didLoadDefaultData is now true, setUpPointTypeSpinner only
                        // replaces the adapter. selectedPointType and selectedSharedGroup change
                        // only through their own listeners below.
                        loadPointTypes();
                    }
                } else if (courseSpinnerFirstCall) {
                    courseSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        pointTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This repeats the course logic one level down: a different point type becomes
                // selectedPointType and reloads the shared groups for its id.
                if (didLoadDefaultData && !nodeSpinnerFirstCall) {
                    if (!selectedPointType.id.equals(pointTypes.get(i).id)) {
                        selectedPointType = pointTypes.get(i);
                        loadSharedGroups();
                    }
                } else if (nodeSpinnerFirstCall) {
                    nodeSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sharedGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // There is no first-call flag here. The first callback reports the position set
                // while loading defaults, so storing that group again leaves the selection as it
                // was.
                selectedSharedGroup = sharedGroups.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * This receives the three selections when apply is pressed, in the order course, point type,
     * shared group.
     */
    public interface TeacherReportCourseSufficientFilterDialogListener {
        void onFilter(MCourseResult.MCourse selectedCourse, MListGuidanceParametersResult.MPointType selectedPointType, MSharedGroup selectedSharedGroup);
    }
}
