/*
 * Presents a bottom sheet with three cascading spinners for course, node and subject, seeded with
 * the IDs passed to show. When the apply button is tapped, it reports the chosen IDs and names
 * through TeacherReportFilterDialogListener. Building the view calls loadCourses, and each setUp
 * method fills its spinner. While preselecting, each setUp method looks for the matching ID and,
 * when found, chains to the next load (loadNodes, then loadContents). The chain ends at the
 * subject level or at the first level whose ID is missing, and only then are the selection
 * listeners attached. After that a course choice reloads nodes, a node choice reloads subjects,
 * and a subject choice only records its ID.
 */
package com.velmevex.sebit.Controller.Teacher.Report.StudentSufficient;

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
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;
import java.util.Locale;

public class TeacherStudentSufficientReportFilterDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    /**
     * Receives the three IDs and their display names when the apply button is tapped.
     */
    public interface TeacherReportFilterDialogListener {
        void onFilter(String courseChildID, String nodeID, String subjectID, String courseName, String nodeName, String subjectName);
    }

    /**
     * True once preselection has finished, by a match or by a missing ID. Until then, spinner
     * selections do not change the IDs.
     */
    private boolean didLoadDefaultData = false;
    /**
     * Each flag swallows the first selection callback of its spinner; endDefaultDataAt clears the
     * flags for the levels whose first callback should count.
     */
    private boolean courseSpinnerFirstCall = true;
    private boolean nodeSpinnerFirstCall = true;
    private boolean subjectSpinnerFirstCall = true;
    private Spinner subjectSpinner, nodeSpinner, courseSpinner;

    /**
     * Seeded by show and replaced by spinner selections only after preselection; loadNodes,
     * loadContents and onClick read them.
     */
    private String subjectID, nodeID, courseChildID;
    /**
     * Each list is in the same order as the names in its spinner's adapter, so a spinner position
     * indexes the list directly.
     */
    private final ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();
    private final ArrayList<MCourseInfoResult.MCourseInfoNode> nodes = new ArrayList<>();
    private final ArrayList<MCourseInfoResult.MCourseInfoNode> subjects = new ArrayList<>();
    private TeacherReportFilterDialogListener listener;
    /**
     * Updated on every selection callback, swallowed first calls included, so the names follow the
     * displayed items even when the IDs stay put.
     */
    private String subjectName, courseName, nodeName;

    /**
     * The values go into fields, not the arguments Bundle. Nothing is shown when baseActivity is
     * null or isSavedInstanceSafe returns false, but the default locale is set to Turkish before
     * that check either way.
     */
    public static void show(BaseActivity baseActivity, String courseChildID, String nodeID, String subjectID, TeacherReportFilterDialogListener listener) {
        Locale.setDefault(new Locale("tr"));
        if (baseActivity == null || !baseActivity.isSavedInstanceSafe())
            return;
        TeacherStudentSufficientReportFilterDialog dialog = new TeacherStudentSufficientReportFilterDialog();
        dialog.courseChildID = courseChildID;
        dialog.nodeID = nodeID;
        dialog.subjectID = subjectID;
        dialog.activity = baseActivity;
        dialog.listener = listener;
        dialog.show(baseActivity.getSupportFragmentManager(), "TeacherStudentSufficientReportFilterDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated anew on each call, and initView starts the chain again from loadCourses.
        rootView = inflater.inflate(R.layout.dialog_teacher_student_sufficient_report_filter_layout, container, false);
        initView();

        return rootView;
    }

    private void initView() {
        rootView.findViewById(R.id.applyFilterButton).setOnClickListener(this);
        courseSpinner = rootView.findViewById(R.id.courseSpinner);
        nodeSpinner = rootView.findViewById(R.id.nodeSpinner);
        subjectSpinner = rootView.findViewById(R.id.subjectSpinner);
        loadCourses();
    }

    @Override
    public void onClick(View v) {
        // Only the apply button has this listener; it hands over the current IDs and names, then
        // closes the sheet.
        listener.onFilter(courseChildID, nodeID, subjectID, courseName, nodeName, subjectName);
        dismiss();
    }

    private void loadCourses() {
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onGetData(MCourseResult mCourseResult) {
                courses.clear();
                courses.addAll(mCourseResult.courses);
               setUpCourseSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }

    private void loadContents() {
        // Subjects are the children of the node given by nodeID at the time of the call.
        CacheManager.getManager().getCourseNodeByParent(nodeID, new OnCourseInfoResultListener() {
            @Override
            public void onGetData(MCourseInfoResult mCourseInfoResult) {
                subjects.clear();
                subjects.addAll(mCourseInfoResult.nodes);
                setUpSubjectSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }

    private void loadNodes() {
        // Nodes are the children of the course given by courseChildID.
        CacheManager.getManager().getCourseNodeByParent(courseChildID, new OnCourseInfoResultListener() {
            @Override
            public void onGetData(MCourseInfoResult mCourseInfoResult) {
                nodes.clear();
                nodes.addAll(mCourseInfoResult.nodes);
               setUpNodesSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }

    /**
     * Runs once, when preselection ends, from setUpSubjectSpinner on a match or from
     * endDefaultDataAt.
     */
    private void addSpinnerListeners() {
        courseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                courseName=courses.get(i).name;
                // Once preselection is done, a real course choice replaces courseChildID and
                // refetches nodes, which refills the node spinner. Otherwise only the name
                // changes.
                if (didLoadDefaultData && !courseSpinnerFirstCall) {
                    courseChildID = courses.get(i).childID;
                    courseName=courses.get(i).name;
                    loadNodes();
                } else if (courseSpinnerFirstCall) {
                    courseSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        nodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                nodeName=nodes.get(i).name;
                if (didLoadDefaultData && !nodeSpinnerFirstCall) {
                    nodeID = nodes.get(i).id;
                    // A new node refetches subjects; subjectID stays as it is until the subject
                    // spinner reports a selection.
                    loadContents();
                } else if (nodeSpinnerFirstCall) {
                    nodeSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                subjectName=subjects.get(i).name;
                if (didLoadDefaultData && !subjectSpinnerFirstCall) {
                    // Nothing further loads at this level; the ID is just held for onClick.
                    subjectID = subjects.get(i).id;
                } else if (subjectSpinnerFirstCall) {
                    subjectSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }

    private void setUpCourseSpinner() {
        ArrayList<String> names = new ArrayList<>();
        for (MCourseResult.MCourse course : courses)
            names.add(course.name);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        courseSpinner.setAdapter(adapter);
        // During preselection, finding courseChildID selects it and chains to loadNodes. With no
        // match preselection ends here and the shown course is taken as the choice.
        if (!didLoadDefaultData) {
            boolean found = false;
            for (int i = 0; i < courses.size(); i++) {
                // A null courseChildID matches no course, so preselection then ends at level 0.
                if (courses.get(i).childID.equals(courseChildID)) {
                    found = true;
                    // Listeners are not attached yet, so this selection only positions the
                    // spinner, and loadNodes continues the chain.
                    courseSpinner.setSelection(i);
                    loadNodes();
                    break;
                }
            }
            if (!found)
                endDefaultDataAt(0);
        }
    }

    private void setUpNodesSpinner() {
        ArrayList<String> names = new ArrayList<>();
        for (MCourseInfoResult.MCourseInfoNode node : nodes)
            names.add(node.name);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        nodeSpinner.setAdapter(adapter);
        if (!didLoadDefaultData) {
            boolean found = false;
            for (int i = 0; i < nodes.size(); i++) {
                // Same pattern one level down: a null or unknown nodeID ends preselection at level
                // 1.
                if (nodes.get(i).id.equals(nodeID)) {
                    found = true;
                    nodeSpinner.setSelection(i);
                    loadContents();
                    break;
                }
            }
            if (!found)
                endDefaultDataAt(1);
        }
    }

    private void setUpSubjectSpinner() {
        ArrayList<String> names = new ArrayList<>();
        for (MCourseInfoResult.MCourseInfoNode node : subjects)
            names.add(node.name);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        subjectSpinner.setAdapter(adapter);
        // Last step of the chain. A matching subjectID finishes preselection; otherwise the
        // shown subject is taken as the choice.
        if (!didLoadDefaultData) {
            for (int i = 0; i < subjects.size(); i++) {
                if (subjects.get(i).id.equals(subjectID)) {
                    subjectSpinner.setSelection(i);
                    didLoadDefaultData = true;
                    addSpinnerListeners();
                    break;
                }
            }
            if (!didLoadDefaultData)
                endDefaultDataAt(2);
        }
    }

    /**
     * Ends preselection when an ID is missing at the given level (0 course, 1 node, 2 subject).
     * Spinners from that level down report their first selection instead of swallowing it.
     */
    private void endDefaultDataAt(int level) {
        // Example: level 1 keeps courseSpinnerFirstCall true and clears the node and subject
        // flags. The preset course stays, and the shown node and subject become nodeID and
        // subjectID.
        if (level <= 0)
            courseSpinnerFirstCall = false;
        if (level <= 1)
            nodeSpinnerFirstCall = false;
        subjectSpinnerFirstCall = false;
        // Set before addSpinnerListeners so the callbacks that follow pass the didLoadDefaultData
        // check.
        didLoadDefaultData = true;
        addSpinnerListeners();
    }
}
