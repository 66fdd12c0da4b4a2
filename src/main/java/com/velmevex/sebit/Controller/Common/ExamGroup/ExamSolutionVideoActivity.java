/*
 * Plays an exam question's solution video, or shows its solution text when there is no video URL.
 * openVideo packs the URL, resource ID, solution text, answer and open-ended flag into an intent.
 * It does nothing if both the URL and the text are empty. onCreate builds either the player or the
 * text view, then loads the video with the current exam's name and position. Rotation switches the
 * player between full screen and a 16:9 strip.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.SolutionTextView;
import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceLocationType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

public class ExamSolutionVideoActivity extends BaseActivity {

    private VideoPlayer videoPlayer;
    private String videoUrl;
    private String resourceLocationCode;
    private String solutionText;
    private String answer;
    private Boolean isExtendedQuestion;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_solution_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        showBackButton();
        videoUrl = getIntent().getStringExtra("videoUrl");
        String resourceID = getIntent().getStringExtra("resourceID");
        solutionText = getIntent().getStringExtra("solutionText");
        answer = getIntent().getStringExtra("answer");
        isExtendedQuestion = getIntent().getBooleanExtra("isExtendedQuestion", false);

        // The player or text view is created before the URL check, so the text path ends with the
        // text view already added.
        createPlayer();

        if (videoUrl == null || videoUrl.isEmpty())
            return;

        MainExamHolder mainExamHolder = AppDelegate.getAppDelegate().mainExamHolder;
        // The video's feedback data needs the current exam's name and position. Without them, the
        // activity shows an error and closes.
        if (mainExamHolder == null || mainExamHolder.exam == null) {
            ToastManager.show("Bir hata meydana geldi.", ToastType.ERROR);
            finish();
            return;
        }

        resourceLocationCode = mainExamHolder.exam.name;
        // If URL parsing or loading throws, the user sees an error and the activity closes. The
        // exception is reported to Crashlytics instead of crashing the app.
        try {
            videoUrl = Utils.parseVideoURL(videoUrl);
            videoPlayer.loadVideo(videoUrl, FeedbackResourceLocationType.RES_LOC_TYPE_EXAM_LO, resourceID, mainExamHolder.positionID, resourceLocationCode, true);
        } catch (Exception e) {
            ToastManager.show("Bir hata meydana geldi.", ToastType.ERROR);
            finish();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void initViews() {

    }

    public static void openVideo(Context context, String videoUrl, String resourceID, String solutionText, String answer, Boolean isExtendedQuestion) {
        if ((videoUrl == null || videoUrl.isEmpty()) && (solutionText == null || solutionText.isEmpty()))
            return;

        Intent intent = new Intent(context, ExamSolutionVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("resourceID", resourceID);
        intent.putExtra("solutionText", solutionText);
        intent.putExtra("answer", answer);
        intent.putExtra("isExtendedQuestion", isExtendedQuestion);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback when the activity is destroyed. The null check covers text-only
        // solutions, where no player was created.
        if (videoPlayer != null)
            videoPlayer.onStop();
    }

    /**
     * Dinamik olarak VideoPlayer'ı oluşturur.
     */
    private void createPlayer() {
        RelativeLayout activityContainer = findViewById(R.id.activityContainer);
        // A null or empty URL shows the solution text instead of a player.
        if (videoUrl != null && !videoUrl.isEmpty()) {
            videoPlayer = new VideoPlayer(this);
            // 0.5625 is 9/16, giving a 16:9 player. For example, a 1080 px wide screen gives a
            // height of (int) 607.5, which is 607 px.
            RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DimentionManager.getScreenWidth() * .5625));
            videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoPlayer.setLayoutParams(videoLayoutParams);
            activityContainer.addView(videoPlayer);
        }
        // solutionText
        else {
            SolutionTextView solutionTextView = new SolutionTextView(this);
            solutionTextView.setSolutionText(solutionText, answer, isExtendedQuestion);
            activityContainer.addView(solutionTextView);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Text-only solutions have no player, so rotation changes nothing in the layout.
        if (videoPlayer == null)
            return;

        // In landscape, the action bar is hidden and the player fills the window. In portrait, the
        // action bar returns and the player goes back to the 16:9 height from createPlayer.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getSupportActionBar() != null)
                getSupportActionBar().hide();

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            videoPlayer.setFullScreen(true);
            RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoPlayer.setLayoutParams(videoLayoutParams);

        } else {

            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            videoPlayer.setFullScreen(false);
            RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DimentionManager.getScreenWidth() * .5625));
            videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoPlayer.setLayoutParams(videoLayoutParams);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


}
