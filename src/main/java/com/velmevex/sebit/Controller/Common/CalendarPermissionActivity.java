/*
 * Shows the calendar permission layout and has no behavior of its own. initViews is empty and
 * onCreate does not call it, so all content comes from the layout.
 */
package com.velmevex.sebit.Controller.Common;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.R;

public class CalendarPermissionActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_permission);
    }

    @Override
    protected void initViews() {

    }
}
