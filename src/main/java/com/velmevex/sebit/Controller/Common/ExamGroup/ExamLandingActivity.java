/*
 * Picks the first screen of the exam flow and adds a print menu when printing is enabled. onCreate
 * sets the layout and the back button, then calls onNavigateExam. That method reads the session
 * user's first-exam flags and the exam holder shared through AppDelegate, and passes one fragment
 * to navigateToFragment. The print action reads the same shared holder.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.PrinterExamActivity;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

public class ExamLandingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_landing);
        showBackButton();
        onNavigateExam();
    }

    @Override
    protected void initViews() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false stops the options menu from being shown, so no print item exists while
        // printing is disabled.
        if (AppPrefManager.printEnabled()){
            getMenuInflater().inflate(R.menu.menu_printer, menu);
            return true;
        } else {
            return false;
        }
    }

    // MARK: OPTION MENU DELEGATE

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menuActionPrint:
                // Print opens only when a holder with a loaded exam exists; otherwise the tap does
                // nothing here and the call still reaches the superclass.
                if (AppDelegate.getAppDelegate().mainExamHolder != null && AppDelegate.getAppDelegate().mainExamHolder.exam != null) {
                    PrinterExamActivity.show(ExamLandingActivity.this, AppDelegate.getAppDelegate().mainExamHolder.exam);
                }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // MARK: Methods

    public void onNavigateExam(){
        // Both flags default to true, so with no session user the first two branches are skipped
        // and the choice rests on the holder alone.
        boolean isFirstExam = true;
        boolean isFirstExtendedExamOpened = true;
        MUser user = AppDelegate.getSession().user;
        if (user != null) {
            isFirstExam = user.isFirstExam;
            isFirstExtendedExamOpened = user.isFirstExtendedExamOpened;
        }

        MainExamHolder mainExamHolder = AppDelegate.getAppDelegate().mainExamHolder;
        // With no holder, no fragment is added. Otherwise the first test that holds wins: for
        // example, isFirstExam false shows the before dialog with argument false even when
        // extended questions exist.
        if (mainExamHolder != null) {
            if (!isFirstExam){
                navigateToFragment(ExamBeforeDialogFragment.newInstance(false),false);
            }
            // More Exam
            else if (!isFirstExtendedExamOpened && mainExamHolder.hasAnyExtendedQuestion(0)){
                navigateToFragment(ExamBeforeDialogFragment.newInstance(true), false);
            }
            // First Open After Exam
            else if (mainExamHolder.isExamFirstOpen && !mainExamHolder.religionCourse){
                navigateToFragment(ExamAfterDialogFragment.newInstance(), false);
            }
            else {
                navigateToFragment(ExamLandingFragment.newInstance(), false);
            }
        }
    }
}
