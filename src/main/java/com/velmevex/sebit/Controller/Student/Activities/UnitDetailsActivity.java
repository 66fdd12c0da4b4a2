/*
 * Hosts UnitDetailsFragment in containerLayout, handing it the course, courseName and nodeId
 * intent extras.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Fragments.UnitDetailsFragment;
import com.velmevex.sebit.R;

public class UnitDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpMetrics();
        setContentView(R.layout.activity_tt_student_unit_details);
        initViews();
        showBackButton();
        Intent intent = getIntent();
        String course = intent.getStringExtra("course");
        String courseName = intent.getStringExtra("courseName");
        String nodeId = intent.getStringExtra("nodeId");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only these three extras come from the intent; the two other string arguments are empty
        // and the last is 1.
        transaction.replace(R.id.containerLayout, UnitDetailsFragment.newInstance(course, courseName, "", nodeId, "", 1));
        transaction.commit();
    }

    /**
     * Nothing to bind here; the fragment provides the screen's content.
     */
    @Override
    protected void initViews() {

    }
}
