/*
 * Hosts the teacher's test list fragment with a back button and owns a create item in the options
 * menu. The item is inflated hidden and only becomes visible through the fragment's own menu
 * callback. Choosing it marks the fragment for a reload and opens test creation.
 */
package com.velmevex.sebit.Controller.Teacher.Tests;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Teacher.Favourite.Activities.TestCreateActivity;
import com.velmevex.sebit.R;

public class TeacherTestActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_test);
        showBackButton();
        navigateToFragment(TeacherTestFragment.newInstance(), false);

    }

    @Override
    protected void initViews() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_general_create, menu);
        MenuItem menuItem = menu.findItem(R.id.menuActionCreate);
        // Hidden by default. TeacherTestFragment.onCreateOptionsMenu shows it only while that
        // fragment's options menu is enabled.
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menuActionCreate) {
            // TeacherTestFragment.onResume reads and clears this flag, so coming back from test
            // creation reloads the list once.
            TeacherTestFragment.refreshNeeded = true;
            startActivity(new Intent(this, TestCreateActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }
}
