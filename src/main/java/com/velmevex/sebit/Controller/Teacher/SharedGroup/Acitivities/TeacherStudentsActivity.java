package com.velmevex.sebit.Controller.Teacher.SharedGroup.Acitivities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Teacher.SharedGroup.Fragments.SharedGroupsFragment;
import com.velmevex.sebit.R;

/**
 * Screen whose only content is SharedGroupsFragment, placed when the activity is first created. The
 * back button is shown before the fragment is added.
 */
public class TeacherStudentsActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_students);
        showBackButton();
        // Only on first creation; after recreation the fragment manager restores the fragment
        // that was shown.
        if (savedInstanceState == null) {
            initViews();
        }
    }

    @Override
    protected void initViews() {
        navigateToFragment(SharedGroupsFragment.newInstance(), false);
    }
}
