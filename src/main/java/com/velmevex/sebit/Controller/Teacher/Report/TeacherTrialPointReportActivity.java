/*
 * Screen for the teacher trial point report: it sets its layout, shows the back button and places
 * a new student list fragment through navigateToFragment.
 */
package com.velmevex.sebit.Controller.Teacher.Report;

import android.os.Bundle;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Teacher.Report.Fragment.TeacherTrialPointReportStudentListFragment;
import com.velmevex.sebit.R;

public class TeacherTrialPointReportActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_trial_point_report);
        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();
        navigateToFragment(TeacherTrialPointReportStudentListFragment.newInstance(), false);
    }
}
