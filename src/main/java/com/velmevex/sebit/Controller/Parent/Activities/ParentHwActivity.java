/*
 * Shows homework for one student. show() starts it with the student ID in the "studentID" extra,
 * and onCreate reads that extra before initViews, so the ParentHwFragment is created for that
 * student.
 */
package com.velmevex.sebit.Controller.Parent.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Parent.Fragments.ParentHwFragment;
import com.velmevex.sebit.R;

public class ParentHwActivity extends BaseActivity {

    private String studentID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_hw);
        // This is null if the intent carries no such extra. It is kept in a private field for
        // initViews to hand to the fragment.
        studentID = getIntent().getStringExtra("studentID");
        initViews();
    }

    public static void show(Context context, String studentID) {
        Intent intent = new Intent(context, ParentHwActivity.class);
        intent.putExtra("studentID", studentID);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        showBackButton();
        setTitle(R.string.homeworks);
        navigateToFragment(ParentHwFragment.newInstance(studentID), false);
    }
}
