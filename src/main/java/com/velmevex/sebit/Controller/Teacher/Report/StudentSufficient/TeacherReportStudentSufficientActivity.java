/*
 * Builds the filter for the teacher's student-competency report by looking up the courses in the
 * cache, then the first course's child nodes, then the first node's children, and picking the
 * first entry at each level. Each step starts only after the one before it succeeds. One progress
 * dialog covers the whole chain and is closed when a request fails, when a level comes back empty,
 * or once a subject is chosen. The chosen subject ID is broadcast under
 * "teacherReportFilterDidChange" and the three names are shown in the info bar. Tapping the bar
 * opens the filter dialog with the current IDs, and its onFilter callback replaces all six values
 * and broadcasts again.
 */
package com.velmevex.sebit.Controller.Teacher.Report.StudentSufficient;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

public class TeacherReportStudentSufficientActivity extends BaseActivity implements View.OnClickListener, TeacherStudentSufficientReportFilterDialog.TeacherReportFilterDialogListener {

    private TextView filterInfoTextView;

    /**
     * Current course, node and subject IDs. They are null until the load chain or the filter
     * dialog sets them, and they are passed to the dialog as they are.
     */
    private String courseChildID;
    private String nodeID;
    private String subjectID;

    /**
     * Names shown in the info bar. A level the chain never reaches keeps its earlier value, which
     * is null at first.
     */
    private String courseName;
    private String nodeName;
    private String subjectName;

    /**
     * These lists are final and are refilled in place with clear and addAll on each lookup.
     */
    private final ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();
    private final ArrayList<MCourseInfoResult.MCourseInfoNode> nodes = new ArrayList<>();
    private final ArrayList<MCourseInfoResult.MCourseInfoNode> subjects = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_report_student_sufficient);
        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();

        this.filterInfoTextView = findViewById(R.id.filterInfoTextView);
        findViewById(R.id.layInfoBar).setOnClickListener(this);

        // The fragment is attached before loading begins, so it is on screen while every filter
        // value is still null.
        navigateToFragment(TeacherReportStudentSufficientLevelFragment.newInstance(), false);
        this.loadCourses();
    }

    @Override
    public void onClick(View v) {
        // If loading has not finished or has failed, the IDs passed here may still be null.
        TeacherStudentSufficientReportFilterDialog.show(this, this.courseChildID, this.nodeID, this.subjectID, this);
    }

    private void loadCourses() {
        // The dialog stays up for all three requests, and each path that ends the chain dismisses
        // it.
        this.showProgressDialog(false);
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onGetData(MCourseResult courseResult) {
                TeacherReportStudentSufficientActivity.this.courses.clear();
                TeacherReportStudentSufficientActivity.this.courses.addAll(courseResult.courses);
                // The first course becomes the default. Its childID, not an id, is the parent key
                // for the node lookup.
                TeacherReportStudentSufficientActivity.this.courseName = TeacherReportStudentSufficientActivity.this.courses.get(0).name;
                TeacherReportStudentSufficientActivity.this.courseChildID = TeacherReportStudentSufficientActivity.this.courses.get(0).childID;
                TeacherReportStudentSufficientActivity.this.loadNodes();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                TeacherReportStudentSufficientActivity.this.dismissProgressDialog();
            }
        });

    }

    /**
     * This is the second step, which fetches nodes whose parent is the chosen course. An empty
     * result ends the chain there: nodeID and subjectID keep their previous values and nothing is
     * broadcast.
     */
    private void loadNodes() {
        CacheManager.getManager().getCourseNodeByParent(this.courseChildID, new OnCourseInfoResultListener() {

            @Override
            public void onGetData(MCourseInfoResult treeResult) {
                TeacherReportStudentSufficientActivity.this.nodes.clear();
                TeacherReportStudentSufficientActivity.this.nodes.addAll(treeResult.nodes);
                if (TeacherReportStudentSufficientActivity.this.nodes.isEmpty()) {
                    TeacherReportStudentSufficientActivity.this.dismissProgressDialog();
                    TeacherReportStudentSufficientActivity.this.updateInfoBarText();
                    return;
                }
                TeacherReportStudentSufficientActivity.this.nodeName = TeacherReportStudentSufficientActivity.this.nodes.get(0).name;
                TeacherReportStudentSufficientActivity.this.nodeID = TeacherReportStudentSufficientActivity.this.nodes.get(0).id;
                TeacherReportStudentSufficientActivity.this.loadContents();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                TeacherReportStudentSufficientActivity.this.dismissProgressDialog();
            }

        });
    }

    /**
     * This is the third step, the same cache lookup with nodeID as the parent. The first child
     * found becomes the selected subject.
     */
    private void loadContents() {
        CacheManager.getManager().getCourseNodeByParent(this.nodeID, new OnCourseInfoResultListener() {

            @Override
            public void onGetData(MCourseInfoResult treeResult) {
                TeacherReportStudentSufficientActivity.this.subjects.clear();
                TeacherReportStudentSufficientActivity.this.subjects.addAll(treeResult.nodes);
                if (TeacherReportStudentSufficientActivity.this.subjects.isEmpty()) {
                    TeacherReportStudentSufficientActivity.this.dismissProgressDialog();
                    TeacherReportStudentSufficientActivity.this.updateInfoBarText();
                    return;
                }
                TeacherReportStudentSufficientActivity.this.subjectID = TeacherReportStudentSufficientActivity.this.subjects.get(0).id;
                TeacherReportStudentSufficientActivity.this.subjectName = TeacherReportStudentSufficientActivity.this.subjects.get(0).name;

                // Only this success path and onFilter broadcast, so listeners hear of a subject
                // only once one has been chosen.
                TeacherReportStudentSufficientActivity.this.broadcastSubjectChanged();
                TeacherReportStudentSufficientActivity.this.dismissProgressDialog();
                TeacherReportStudentSufficientActivity.this.updateInfoBarText();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                TeacherReportStudentSufficientActivity.this.dismissProgressDialog();
            }

        });
    }

    private void updateInfoBarText() {
        // Joins the course, node and subject names with commas and adds a fixed message after
        // them.
        this.filterInfoTextView.setText(courseName + ", " + nodeName + ", " + subjectName + " filtrelerine göre listeleniyor.");
    }

    /**
     * The action string must match the one the receivers register for, and they read the
     * "subjectID" extra by this key.
     */
    private void broadcastSubjectChanged() {
        Intent intent = new Intent("teacherReportFilterDidChange");
        intent.putExtra("subjectID", this.subjectID);
        BroadcastManager.broadcast(intent);
    }

    @Override
    public void onFilter(String courseChildID, String nodeID, String subjectID, String courseName, String nodeName, String subjectName) {
        this.courseChildID = courseChildID;
        this.nodeID = nodeID;
        this.subjectID = subjectID;

        this.courseName = courseName;
        this.nodeName = nodeName;
        this.subjectName = subjectName;

        this.broadcastSubjectChanged();
        this.updateInfoBarText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menuActionInfo) {
            // A full-screen, no-title theme with a transparent window background lets the info
            // layout draw its own backdrop, and FLAG_BLUR_BEHIND asks the window manager to blur
            // what lies behind it.
            final Dialog dialog = new Dialog(TeacherReportStudentSufficientActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.teacher_sufficient_report_info_layout);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            View dismissButton = dialog.findViewById(R.id.dialog_dismiss_button);
            dismissButton.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }

        // The info item is not consumed, because super is called for every item, this one
        // included.
        return super.onOptionsItemSelected(item);
    }



}
