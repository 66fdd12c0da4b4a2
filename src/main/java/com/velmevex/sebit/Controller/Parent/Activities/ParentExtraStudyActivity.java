/*
 * Shows extra studies for one student. Callers start it through show(), which puts the student ID
 * into the launch intent under "studentID". onCreate reads that extra back before initViews, so
 * the ParentExtraStudyFragment is built for that student.
 */
package com.velmevex.sebit.Controller.Parent.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Parent.Fragments.ParentExtraStudyFragment;
import com.velmevex.sebit.R;

public class ParentExtraStudyActivity extends BaseActivity {

    public String studentID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_extra_study);
        // getStringExtra yields null when the activity is started without this extra, and that
        // null is then passed on to the fragment.
        studentID = getIntent().getStringExtra("studentID");
        initViews();
    }

    public static void show(Context context, String studentID) {
        Intent intent = new Intent(context, ParentExtraStudyActivity.class);
        intent.putExtra("studentID", studentID);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        showBackButton();
        setTitle(R.string.extra_studies);
        navigateToFragment(ParentExtraStudyFragment.newInstance(studentID), false);
    }
}
