/*
 * Hosts the parent's general course-status screen: after inflating its layout it shows a back
 * button, sets a fixed title and places a ParentCoursesFragment as its only content.
 */
package com.velmevex.sebit.Controller.Parent.Activities;

import android.os.Bundle;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Parent.Fragments.ParentCoursesFragment;
import com.velmevex.sebit.R;

public class ParentCourseStatusActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_course_status);
        showBackButton();
        setTitle("Genel Durumu");
        initViews();
    }

    @Override
    protected void initViews() {
        // A new fragment is created on each call and, unlike the homework and extra-study screens,
        // no student ID is passed to it.
        navigateToFragment(ParentCoursesFragment.newInstance(), false);
    }
}
