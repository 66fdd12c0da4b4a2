/*
 * Bottom-sheet filter for the teacher trial exam report, with two modes: guidance mode picks an
 * exam, a point type and a shared group, and course mode picks an exam, an exam package and an
 * exam course. Loading runs as a chain. loadTrialExams fills the exam spinner, whose default match
 * loads the second list. That list's default match loads the third, and the third's default
 * selection sets didLoadDefaultData. Spinner listeners then write the user's picks into the same
 * fields the defaults came from. The apply button hands those fields to both listener overloads
 * and dismisses.
 */
package com.velmevex.sebit.Controller.Teacher.Report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseBottomSheetDialog;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Course.MSectionCourseResult;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.Teacher.Exam.MExamNameTypeList;
import com.velmevex.sebit.Model.Teacher.Exam.MSeenExamListResult;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnSectionCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSeenExamListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;
import java.util.Locale;

public class TeacherTrialExamReportFilterDialog extends BaseBottomSheetDialog implements View.OnClickListener {



    /**
     * Exam whose packageType and examType key the second-level request; it starts as the default
     * and is replaced when the user picks another exam.
     */
    private MExamNameTypeList examNameTypeList;
    private MListGuidanceParametersResult.MPointType pointType;
    private MSharedGroup sharedGroup;
    /**
     * Receiver of the filter result, set by show or looked up on apply when the dialog was
     * recreated.
     */
    private TeacherTrialExamReportFilterDialogListener listener;
    /**
     * In course mode these back the middle (point) spinner, index for index with its adapter.
     */
    private final ArrayList<MSectionCourse> examPackages = new ArrayList<>();
    /**
     * In course mode these back the group spinner, index for index with its adapter.
     */
    private final ArrayList<MSectionCourse> examCourses = new ArrayList<>();
    private Spinner examSpinner;
    private Spinner pointSpinner;
    private Spinner groupSpinner;
    /**
     * Chooses which pair of spinner meanings and which load chain are used; set only by the course
     * overload of show.
     */
    private boolean isForCourse;
    /**
     * Turns true once the third level's default is applied. While false, every setUp method
     * searches for and selects the defaults, and the exam and point listeners ignore events. After
     * that, rebuilt adapters keep no default selection.
     */
    private boolean didLoadDefaultData;
    private final ArrayList<MExamNameTypeList> examNameTypeLists = new ArrayList<>();
    private final ArrayList<MListGuidanceParametersResult.MPointType> pointTypes = new ArrayList<>();
    private final ArrayList<MSharedGroup> sharedGroups = new ArrayList<>();
    /**
     * Each of these lets the first selection event that its spinner reports pass without acting on
     * it. In course mode that event can arrive from the default selection made while the chain
     * loads.
     */
    private boolean examSpinnerFirstCall = true;
    private boolean pointSpinnerFirstCall = true;
    private MSectionCourse examPackage;
    private MSectionCourse examCourse;

    /**
     * Opens in guidance mode with the current exam, point type and shared group as defaults to
     * preselect. Their ids are dereferenced whenever the loaded lists are non-empty. They are
     * also kept as JSON in the arguments for a dialog that the system recreates.
     */
    public static void show(BaseActivity baseActivity,
                            MExamNameTypeList examNameTypeList,
                            MListGuidanceParametersResult.MPointType pointType,
                            MSharedGroup sharedGroup,
                            TeacherTrialExamReportFilterDialogListener listener) {

        // Sets the process-wide default locale to Turkish, so later default-locale formatting
        // anywhere in the app uses it, not only this dialog.
        Locale.setDefault(new Locale("tr"));

        // Without a usable activity, or when its isSavedInstanceSafe check fails, nothing is shown
        // and the listener is never called.
        if (baseActivity == null || !baseActivity.isSavedInstanceSafe()) {
            return;
        }

        TeacherTrialExamReportFilterDialog dialog = new TeacherTrialExamReportFilterDialog();
        dialog.examNameTypeList = examNameTypeList;
        dialog.sharedGroup = sharedGroup;
        dialog.pointType = pointType;
        dialog.activity = baseActivity;
        dialog.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("examNameTypeList", GsonManager.manager().toJson(examNameTypeList));
        bundle.putString("pointType", GsonManager.manager().toJson(pointType));
        bundle.putString("sharedGroup", GsonManager.manager().toJson(sharedGroup));
        dialog.setArguments(bundle);

        // The tag names the dialog in the activity's fragment manager.
        dialog.show(baseActivity.getSupportFragmentManager(),
                "TeacherTrialExamReportFilterDialog");
    }

    /**
     * Opens in course mode with a default exam, exam package and exam course. pointType and
     * sharedGroup stay null, so the guidance overload of onFilter receives nulls for them.
     */
    public static void show(BaseActivity baseActivity,
                            MExamNameTypeList examNameTypeList,
                            MSectionCourse examPackage,
                            MSectionCourse examCourse,
                            TeacherTrialExamReportFilterDialogListener listener) {

        Locale.setDefault(new Locale("tr"));

        if (baseActivity == null || !baseActivity.isSavedInstanceSafe()) {
            return;
        }

        TeacherTrialExamReportFilterDialog dialog = new TeacherTrialExamReportFilterDialog();
        dialog.examNameTypeList = examNameTypeList;
        dialog.examPackage = examPackage;
        dialog.examCourse = examCourse;
        dialog.activity = baseActivity;
        dialog.listener = listener;
        // The flag goes into both the field and the arguments so that onCreate can restore the
        // mode after recreation.
        dialog.isForCourse = true;
        Bundle bundle = new Bundle();
        bundle.putString("examNameTypeList", GsonManager.manager().toJson(examNameTypeList));
        bundle.putString("examPackage", GsonManager.manager().toJson(examPackage));
        bundle.putString("examCourse", GsonManager.manager().toJson(examCourse));
        bundle.putBoolean("isForCourse", true);
        dialog.setArguments(bundle);

        dialog.show(baseActivity.getSupportFragmentManager(),
                "TeacherTrialExamReportFilterDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates (the screen turned) has none of the fields that show
        // set: its activity is its host, its mode and defaults are read back from the arguments
        // (the other mode's pair stays null).
        if (activity == null) {
            activity = (BaseActivity) getActivity();
            isForCourse = getArguments().getBoolean("isForCourse");
            examNameTypeList = GsonManager.parse(getArguments().getString("examNameTypeList"), MExamNameTypeList.class);
            pointType = GsonManager.parse(getArguments().getString("pointType"), MListGuidanceParametersResult.MPointType.class);
            sharedGroup = GsonManager.parse(getArguments().getString("sharedGroup"), MSharedGroup.class);
            examPackage = GsonManager.parse(getArguments().getString("examPackage"), MSectionCourse.class);
            examCourse = GsonManager.parse(getArguments().getString("examCourse"), MSectionCourse.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_teacher_trial_exam_report_filter_layout, container, false);
        initView();
        return rootView;
    }

    /**
     * Wires the apply button and the three spinners, then starts the load chain. Course mode
     * attaches the spinner listeners at once. Guidance mode attaches them only when
     * setUpSharedGroupSpinner finds the default group.
     */
    private void initView() {
        rootView.findViewById(R.id.applyFilterButton).setOnClickListener(this);

        examSpinner = rootView.findViewById(R.id.examSpinner);
        pointSpinner = rootView.findViewById(R.id.pointSpinner);
        groupSpinner = rootView.findViewById(R.id.groupSpinner);

        loadTrialExams();

        if (isForCourse) {
            addSpinnerListeners();
        }
    }

    @Override
    public void onClick(View v) {
        // Both overloads are always called. Each show method sets only its own pair, so the other
        // mode's pair is null, and a listener can tell the modes apart by the nulls. A recreated
        // dialog reports to the screen that shows now: the course report itself, or the point
        // report's list.
        if (listener == null) {
            listener = (TeacherTrialExamReportFilterDialogListener) (activity instanceof TeacherTrialExamReportFilterDialogListener ? activity : activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        }
        listener.onFilter(examNameTypeList, pointType, sharedGroup);
        listener.onFilter(examNameTypeList, examPackage, examCourse);
        dismiss();
    }

    /**
     * Replaces the exam list with the seen trial exams and rebuilds the exam spinner. On failure
     * nothing happens, the spinners stay empty, and apply still sends the defaults.
     */
    private void loadTrialExams() {

        CacheManager.getManager().getSeenTrialExams(new OnSeenExamListResultListener() {
            @Override
            public void onGetData(MSeenExamListResult result) {
                examNameTypeLists.clear();
                examNameTypeLists.addAll(result.examNameTypeLists);
                setUpExamSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode result) {

            }
        });
    }

    /**
     * Requests point types for the current exam's package type and exam type, so examNameTypeList
     * must be non-null here. A success rebuilds the middle spinner.
     */
    private void loadPointTypeNames() {

        CacheManager.getManager().getPointTypeByPointName(examNameTypeList.examPackageType,
                examNameTypeList.examType,
                new OnPointTypeListResultListener() {
            @Override
            public void onGetData(MPointTypeListResult result) {
                pointTypes.clear();
                pointTypes.addAll(result.pointTypes);
                setUpPointSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode result) {

            }
        });
    }

    /**
     * Takes no exam parameters, and only the default point-type match calls it. Changing the exam
     * later reloads point types but leaves this group list as it is.
     */
    private void loadSharedGroup() {

        CacheManager.getManager().getSharedGroups(new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> result) {
                sharedGroups.clear();
                sharedGroups.addAll(result);
                setUpSharedGroupSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode result) {

            }
        });
    }

    /**
     * Course-mode counterpart of loadPointTypeNames: the packages for the current exam fill the
     * middle spinner through setUpPointSpinner.
     */
    private void loadExamPackage() {

        CacheManager.getManager().getExamPackage(examNameTypeList.examPackageType,
                examNameTypeList.examType,
                new OnSectionCourseResultListener() {
                    @Override
                    public void onGetData(MSectionCourseResult result) {
                        examPackages.clear();
                        examPackages.addAll(result.sectionCourse);
                        setUpPointSpinner();
                    }

                    @Override
                    public void onFail(HTTPStatusCode result) {

                    }
                });
    }

    /**
     * Keyed by the selected package's id, so examPackage must be set. The courses fill the group
     * spinner through setUpSharedGroupSpinner.
     */
    private void loadExamCourse() {

        CacheManager.getManager().getExamCourse(examPackage.id,
                new OnSectionCourseResultListener() {
                    @Override
                    public void onGetData(MSectionCourseResult result) {
                        examCourses.clear();
                        examCourses.addAll(result.sectionCourse);
                        setUpSharedGroupSpinner();
                    }

                    @Override
                    public void onFail(HTTPStatusCode result) {

                    }
                });
    }

    /**
     * Rebuilds the middle spinner's adapter from whichever list the mode uses, so positions match
     * list indexes.
     */
    private void setUpPointSpinner() {

        if (isForCourse) {

            ArrayList<String> pointStrings = new ArrayList<>();
            for (MSectionCourse course : examPackages) {
                pointStrings.add(course.getCourseName());
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, pointStrings);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            pointSpinner.setAdapter(dataAdapter);

            // Only the first package whose id matches the default is selected, and only that match
            // loads courses. If nothing matches, the chain stops here and didLoadDefaultData stays
            // false.
            if (!didLoadDefaultData) {
                for (int i = 0 ; i < examPackages.size() ; i++) {
                    MSectionCourse pointType = examPackages.get(i);
                    if (pointType.id.equals(examPackage.id)) {
                        pointSpinner.setSelection(i);
                        loadExamCourse();
                        break;
                    }
                }
            }

        } else {

            ArrayList<String> pointStrings = new ArrayList<>();
            for (MListGuidanceParametersResult.MPointType pointType : pointTypes) {
                pointStrings.add(pointType.name);
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, pointStrings);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            pointSpinner.setAdapter(dataAdapter);

            if (!didLoadDefaultData) {
                for (int i = 0 ; i < pointTypes.size() ; i++) {
                    MListGuidanceParametersResult.MPointType pointType = pointTypes.get(i);
                    // this.pointType is the default field; the bare name in this loop is the local
                    // that shadows it.
                    if (pointType.id.equals(this.pointType.id)) {
                        pointSpinner.setSelection(i);
                        // The group list loads only after a default point type is matched, which
                        // keeps the three levels in order.
                        loadSharedGroup();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows each exam's name and rebuilds the adapter on every load.
     */
    private void setUpExamSpinner() {

        ArrayList<String> pointStrings = new ArrayList<>();
        for (MExamNameTypeList list : examNameTypeLists) {
            pointStrings.add(list.name);
        }

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, pointStrings);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        examSpinner.setAdapter(dataAdapter);

        if (!didLoadDefaultData) {
            for (int i = 0 ; i < examNameTypeLists.size() ; i++) {
                MExamNameTypeList list = examNameTypeLists.get(i);
                // The match is by parentID, not by id. For example, if the default's parentID
                // equals that of entries 1 and 3, entry 1 is selected. The next request still uses
                // the examNameTypeList field, not entry 1.
                if (list.parentID.equals(examNameTypeList.parentID)) {
                    examSpinner.setSelection(i);

                    if (isForCourse) {
                        loadExamPackage();
                    } else {
                        loadPointTypeNames();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Third level of the chain, and the step that ends default loading in both modes.
     */
    private void setUpSharedGroupSpinner() {

        if (isForCourse) {

            ArrayList<String> pointStrings = new ArrayList<>();
            for (MSectionCourse course : examCourses) {
                pointStrings.add(course.getCourseName());
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, pointStrings);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            groupSpinner.setAdapter(dataAdapter);

            // Course mode applies the exam and package selections again before picking the course.
            // Those two loops have no break, so the last matching index wins.
            if (!didLoadDefaultData) {
                for (int i = 0 ; i < examNameTypeLists.size() ; i++) {
                    MExamNameTypeList list = examNameTypeLists.get(i);
                    if (list.parentID.equals(examNameTypeList.parentID)) {
                        examSpinner.setSelection(i);
                    }
                }

                for (int i = 0 ; i < examPackages.size() ; i++) {
                    MSectionCourse pointType = examPackages.get(i);
                    if (pointType.id.equals(examPackage.id)) {
                        pointSpinner.setSelection(i);
                    }
                }

                for (int i = 0 ; i < examCourses.size() ; i++) {
                    MSectionCourse pointType = examCourses.get(i);
                    if (pointType.id.equals(examCourse.id)) {
                        groupSpinner.setSelection(i);
                        break;
                    }
                }

                // Here the flag is set even when no course matched. Guidance mode sets it only on
                // a matching group.
                didLoadDefaultData = true;
            }
        } else {
            ArrayList<String> pointStrings = new ArrayList<>();
            for (MSharedGroup pointType : sharedGroups) {
                pointStrings.add(pointType.name);
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, pointStrings);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            groupSpinner.setAdapter(dataAdapter);

            if (!didLoadDefaultData) {
                for (int i = 0 ; i < sharedGroups.size() ; i++) {
                    MSharedGroup pointType = sharedGroups.get(i);
                    if (pointType.id.equals(sharedGroup.id)) {
                        groupSpinner.setSelection(i);
                        // In guidance mode the listeners are attached only now, after all three
                        // default selections, so those selections cannot trigger reloads.
                        addSpinnerListeners();
                        didLoadDefaultData = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The exam and point listeners act only after defaults are loaded and their first event has
     * passed. The group listener has no such guard.
     */
    private void addSpinnerListeners() {

        examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Before defaults are loaded, an event is ignored. It can still use up the
                // first-call flag, so the next real pick is the first one acted on.
                if (didLoadDefaultData && !examSpinnerFirstCall) {
                    // The pick replaces the exam field and reloads only the second level. The
                    // third level keeps its old items until the second spinner changes (course
                    // mode); in guidance mode, changing the point type never reloads it.
                    examNameTypeList = examNameTypeLists.get(i);

                    if (isForCourse) {
                        loadExamPackage();
                    } else {
                        loadPointTypeNames();
                    }

                } else if (examSpinnerFirstCall) {
                    examSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        pointSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (didLoadDefaultData && !pointSpinnerFirstCall) {

                    if (isForCourse) {
                        // A new package reloads the course list, so the group spinner follows the
                        // package.
                        examPackage = examPackages.get(i);
                        loadExamCourse();
                    } else {
                        // A point type pick only stores the value; the group list does not depend
                        // on it.
                        pointType = pointTypes.get(i);
                    }

                } else if (pointSpinnerFirstCall) {
                    pointSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every selection event is taken, including those from setting the adapter, so the
                // field always follows what the group spinner shows.
                if (isForCourse) {
                    examCourse = examCourses.get(i);
                } else {
                    sharedGroup = sharedGroups.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Both overloads are called on every apply. The implementer tells the modes apart by which
     * parameters are null.
     */
    public interface TeacherTrialExamReportFilterDialogListener {
        void onFilter(MExamNameTypeList nameTypeList,
                      MListGuidanceParametersResult.MPointType pointType,
                      MSharedGroup sharedGroup);

        void onFilter(MExamNameTypeList nameTypeList,
                      MSectionCourse examPackage,
                      MSectionCourse examCourse);
    }
}
