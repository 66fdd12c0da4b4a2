/*
 * Static information screen: it shows the course-status graph info layout with the action bar
 * hidden and closes itself when onClickClose is called.
 */
package com.velmevex.sebit.Controller.Student.Report;

import android.os.Bundle;
import android.view.View;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.R;

public class CourseStatusGraphInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_status_graph_info);
        hideActionBar();
    }

    /**
     * Nothing to set up, because the layout has no dynamic content.
     */
    @Override
    protected void initViews() {

    }

    public void onClickClose(View view) {
        finish();
    }
}
