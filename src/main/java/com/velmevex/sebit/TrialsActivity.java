/*
 * Activity that hosts the trial exams list. onCreate sets the activity_trials layout, shows the
 * back button and opens a new TrialExamsFragment, passing false; initViews is empty.
 */
package com.velmevex.sebit;

import android.os.Bundle;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Fragments.TrialExamsFragment;

public class TrialsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trials);
        showBackButton();
        navigateToFragment(TrialExamsFragment.newInstance(), false);
    }

    @Override
    protected void initViews() {

    }
}
