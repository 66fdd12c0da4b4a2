/*
 * Opens a screen that holds one ReviewListFragment for a class, exam, subject or question id,
 * which the static open methods pass as an intent extra. initData checks the extras in a fixed
 * order, keeps the first match and finishes the activity when none is present. Only the subject
 * route stores a completion listener; it is kept in a static field, called once when the activity
 * is destroyed, and then cleared. In landscape the action bar is hidden and the window goes
 * fullscreen, and portrait restores both.
 */
package com.velmevex.sebit.Controller.Student.Review;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.R;

public class ReviewListActivity extends BaseActivity {

    private String classID;
    private String examID;
    private String subjectID;
    private String questionID;

    /**
     * The field is static so the listener lasts across the intent hop to the new activity. Only
     * openForSubjectID writes it, so a later call replaces a listener that has not fired yet.
     */
    private static OnReviewCompleteListener onCompleteListener;

    public static void openForExamID(Context ctx, String examID) {
        Intent intent = new Intent(ctx, ReviewListActivity.class);
        intent.putExtra("examID", examID);
        ctx.startActivity(intent);
    }

    public static void openForSubjectID(Context ctx, String subjectID, OnReviewCompleteListener listener) {
        onCompleteListener = listener;
        Intent intent = new Intent(ctx, ReviewListActivity.class);
        intent.putExtra("subjectID", subjectID);
        ctx.startActivity(intent);
    }

    public static void openForClassID(Context ctx, String classID) {
        Intent intent = new Intent(ctx, ReviewListActivity.class);
        intent.putExtra("classID", classID);
        ctx.startActivity(intent);
    }

    public static void openForQuestionID(Context ctx, String questionID) {
        Intent intent = new Intent(ctx, ReviewListActivity.class);
        intent.putExtra("questionID", questionID);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpMetrics();
        setContentView(R.layout.activity_review_list);
        showBackButton();
        initData();
    }

    @Override
    protected void initViews() {

    }

    private void initData() {
        Intent intent = getIntent();
        // Only the first matching extra is read, in the order class, exam, subject, question; the
        // other three fields stay null and are passed to the fragment as null.
        if (intent.hasExtra("classID")) {
            classID = intent.getStringExtra("classID");
        } else if (intent.hasExtra("examID")) {
            examID = intent.getStringExtra("examID");
        } else if (intent.hasExtra("subjectID")) {
            subjectID = intent.getStringExtra("subjectID");
        } else if (intent.hasExtra("questionID")) {
            questionID = intent.getStringExtra("questionID");
            // Only the question route sets a title; the other routes keep the default.
            setTitle("Çalışma Önerisi");
        } else {
            // Without any known extra there is nothing to load, so the activity closes before any
            // fragment is added.
            finish();
            return;
        }
        navigateToFragment(ReviewListFragment.newInstance(classID, examID, subjectID, questionID), false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = this.getResources().getConfiguration().orientation;
        // Any exception here, such as one from a missing action bar, is swallowed and the window
        // stays as it was.
        try {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getSupportActionBar().hide();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getSupportActionBar().show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field after the call means each stored listener runs at most once.
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
            onCompleteListener = null;
        }
    }

    public interface OnReviewCompleteListener {
        public void onComplete();
    }

}
