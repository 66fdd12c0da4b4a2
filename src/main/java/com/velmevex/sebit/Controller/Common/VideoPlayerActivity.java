/*
 * Plays one video URL in a full-width 16:9 box and switches it to full screen in landscape.
 * instance packs the URL and title as extras, and onCreate reads them, sets the title and then
 * builds the player. onConfigurationChanged resizes the player on rotation and onDestroy stops it.
 * The screen stays on while the activity lives.
 */
package com.velmevex.sebit.Controller.Common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.ToastManager;

public class VideoPlayerActivity extends BaseActivity {
    private VideoPlayer videoPlayer;

    private String videoUrl;
    private String title;

    /**
     * The extra keys must match those read in getIntentData.
     */
    public static void instance(Context context, String url, String title) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videoUrl", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_solution_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        showBackButton();

        // The extras have to be read first, because initViews and setupPlayer both use the fields
        // it fills.
        getIntentData();
        initViews();
        setupPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The player is null when no URL was supplied, since setupPlayer then creates nothing.
        if (videoPlayer != null) videoPlayer.onStop();
    }

    private void getIntentData() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initViews() {
        if (title != null) setTitle(title);
    }

    private void setupPlayer() {
        RelativeLayout activityContainer = findViewById(R.id.activityContainer);

        // Without a URL no player is added and the container stays empty.
        if (videoUrl != null) {
            videoPlayer = new VideoPlayer(this);
            // 0.5625 is 9/16, so a 1080 px wide screen gives a height of 607 after the int cast
            // truncates 607.5.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DimentionManager.getScreenWidth() * 0.5625D));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoPlayer.setLayoutParams(params);
            activityContainer.addView(videoPlayer);

            // A loadVideo failure shows an error toast, closes the activity and records the
            // exception to Crashlytics.
            try {
                videoPlayer.loadVideo(videoUrl);
            } catch (Exception e) {
                ToastManager.show("Bir hata meydana geldi.", ToastType.ERROR);
                finish();

                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the action bar, sets the fullscreen flag and stretches the player to
        // fill its parent.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSupportActionBar().hide();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (videoPlayer != null) {
                videoPlayer.setFullScreen(true);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoPlayer.setLayoutParams(params);
            }

        } else {
            getSupportActionBar().show();
            if (videoPlayer != null) {
                videoPlayer.setFullScreen(false);
                // The 16:9 height is recomputed from the current screen width, so it fits the
                // width after rotating back.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DimentionManager.getScreenWidth() * 0.5625D));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoPlayer.setLayoutParams(params);
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
