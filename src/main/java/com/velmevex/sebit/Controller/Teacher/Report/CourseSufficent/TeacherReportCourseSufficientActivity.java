/*
 * Hosts the course-sufficiency report screen. On creation it sets its layout, shows the back
 * button and places the node-list fragment as its first content. Its options menu adds an info
 * item that opens a full-screen explanation dialog.
 */
package com.velmevex.sebit.Controller.Teacher.Report.CourseSufficent;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.R;

public class TeacherReportCourseSufficientActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_report_course_sufficient);
        initViews();
    }

    @Override
    public void initViews() {
        showBackButton();
        navigateToFragment(TeacherReportCourseSufficientNodeListFragment.newInstance(), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuActionInfo) {
            openInfoDialog();
        }
        // Every item, the info one included, still reaches the base class, so the base class keeps
        // handling the other items.
        return super.onOptionsItemSelected(item);
    }

    public void openInfoDialog() {
        // The full-screen theme with a transparent window background leaves the layout alone to
        // decide what appears around its content. The blur flag asks for the window behind to be
        // blurred.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.teacher_sufficient_report_info_layout);
        dialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        // The info layout must contain dialog_dismiss_button, because it is the dialog's only
        // close control handled here.
        dialog.findViewById(R.id.dialog_dismiss_button).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }
}
