/*
 * Wraps an ExoPlayer SimpleExoPlayer and a PlayerView in a custom RelativeLayout that inflates its
 * own layout, loads a video by URL, and adds speed selection, fullscreen orientation switching, a
 * PP mode, tag navigation and an optional start/end playback window. Callers load a video first,
 * because loadVideo creates the player lazily through initializePlayer and most other methods act
 * on that player. onStop releases the player, so the next load builds a new one. Playback reaches
 * this view through two Player listeners: the view itself, whose onIsPlayingChanged starts a
 * one-second polling loop, and videoStatusListener, which drives the spinner, the controller
 * timeout and the window display. For students, a like/dislike/comment bar is shown or hidden from
 * the user's last feedback, and ratings are submitted through KapiAPI.
 */
package com.velmevex.sebit.CustomControl.Video;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Dialogs.FeedbackDialog;
import com.velmevex.sebit.CustomControl.PlayerVideoTagView;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackMainType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceLocationType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Feedback.MFeedbackCategory;
import com.velmevex.sebit.Model.Feedback.MFeedbackCategoryResult;
import com.velmevex.sebit.Model.Feedback.MFeedbackModel;
import com.velmevex.sebit.Model.Feedback.MLastFeedbackResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MPageSectionResult.MVideoTag;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.KapiAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Feedback.OnFeedbackCategoryListener;
import com.velmevex.sebit.Network.Apis.Listeners.Feedback.OnLastFeedbackResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

import static com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceType.RESOURCE_TYPE_LEARNING_OBJECT;

public class VideoPlayer extends RelativeLayout implements PlaybackPreparer, View.OnClickListener,
        Player.EventListener, PlayerControlView.VisibilityListener {

    public static final int MIN_BUFFER_DURATION = 3000;
    public static final int MAX_BUFFER_DURATION = 5000;
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 5000;

    private TextView btnSkipQuestion;
    /**
     * Position in seconds that the skip button jumps to. It is set from a tag's stopDuration when
     * that tag has a thumbnail.
     */
    private double skipQuestionTime;

    /**
     * Playback window in seconds. An endTime of 0 means no window is active, and every window
     * check in this class tests for that.
     */
    private double startTime, endTime;

    private MediaSource mediaSource;
    private OnVideoPPChangedListener ppChangedListener;

    /**
     * Read from preferences when the view is built, so a chosen speed carries over to later
     * players and views. The speed chooser writes it back.
     */
    private float speed = AppPrefManager.getPlayerSpeed();

    private DataSource.Factory dataSourceFactory;
    private PlayerView playerView;
    private SimpleExoPlayer player;

    private PlayerVideoTagView videoTagView;
    private VideoPlayerFeaturedView videoPlayerFeaturedView;
    private OnVideoTagChangedListener videoTagChangedListener;

    private ProgressBar progressBar;
    private ImageView ppButton;
    /**
     * isPP is whether PP mode is currently on. isPPEnabled decides whether ppButton is offered at
     * all, including when fullscreen is left.
     */
    private boolean isPP = false;
    private boolean isPPEnabled = false;

    private RelativeLayout feedBackLayout;
    /**
     * These identifiers are stored by the feedback-aware loadVideo overloads and later read by the
     * like, dislike, comment and save calls. resourceLocationID is always copied from resourceID.
     */
    private String resourceID, positionID, resourceLocationID, resourceLocationCode;
    private FeedbackMainType feedbackMainType;
    private FeedbackResourceLocationType feedbackResourceLocationType;
    /**
     * canRate is true only after a last-feedback lookup finds no earlier rating. Every close of
     * the bar clears it.
     */
    private boolean canRate = false;
    private boolean isStudent = false;

    /**
     * Keeps the middle controller and the featured tag panel from showing together. Picking a
     * featured tag hides the controls and seeks to the tag start, which also resumes playback.
     */
    private final VideoPlayerFeaturedView.OnVideoFeaturedViewListener featuredViewListener = new VideoPlayerFeaturedView.OnVideoFeaturedViewListener() {
        @Override
        public void didShowFeaturedView() {
            findViewById(R.id.midVideoController).setVisibility(GONE);
        }

        @Override
        public void didHideFeaturedView() {
            findViewById(R.id.midVideoController).setVisibility(VISIBLE);
        }

        @Override
        public void didSelectFeaturedTag(MVideoTag videoTag) {
            playerView.hideController();
            goToPositionInSec((long) videoTag.startDuration);
        }
    };

    /**
     * Jumps to the end of the current question tag and hides the skip button until checkTime or
     * selectTag shows it again.
     */
    private final OnClickListener skipQuestionListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            playerView.hideController();
            goToPositionInSec((long) skipQuestionTime);
            btnSkipQuestion.setVisibility(GONE);

        }
    };

    /**
     * PlayerView calls this when its controller appears or hides, and showing it closes the
     * featured panel. PP mode replaces this listener with its own, so this method gets no
     * callbacks while that one is set.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        if (visibility == View.VISIBLE) {
            videoPlayerFeaturedView.hide();
        }
    }

    /**
     * Every constructor only inflates and wires the layout through initViews. The player itself is
     * created later, on the first load.
     */
    public VideoPlayer(Context context) {
        super(context);
        initViews(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }


    /**
     * Inflates layout_video_view into this view and attaches click handlers to the feedback, PP
     * and skip buttons. playerView is looked up later, in initializePlayer. The student flag is
     * read only here, so it stays fixed for the life of the view.
     */
    private void initViews(Context context) {
        isStudent = AppPrefManager.isUserStudent();
        // This user agent feeds dataSourceFactory, which every source factory in buildMediaSource
        // uses.
        String userAgent = Util.getUserAgent(context, "Velmevex");
        dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        LayoutInflater.from(context).inflate(R.layout.layout_video_view, this, true);
        TextView speedButton = findViewById(R.id.speedButton);
        videoTagView = findViewById(R.id.videoTagView);
        progressBar = findViewById(R.id.progressBar);
        ppButton = findViewById(R.id.ppButton);
        ppButton.setVisibility(View.GONE);
        ppButton.setOnClickListener(this);
        feedBackLayout = findViewById(R.id.feedBackLayout);
        findViewById(R.id.fbLikeButton).setOnClickListener(this);
        findViewById(R.id.fbDisLikeButton).setOnClickListener(this);
        findViewById(R.id.fbCommentButton).setOnClickListener(this);
        // Shows the stored speed on the button before any player exists.
        speedButton.setText(getSpeedText());
        videoPlayerFeaturedView = findViewById(R.id.videoPlayerFeaturedView);
        videoPlayerFeaturedView.setListener(featuredViewListener);
        btnSkipQuestion = findViewById(R.id.btnSkipQuestion);
        btnSkipQuestion.setOnClickListener(skipQuestionListener);

    }

    /**
     * Maps the speed to a label by exact comparison. 0.5, 0.75, 1.25, 1.5 and 1.75 are exact in
     * binary, so all seven speeds the chooser sets match. Any other stored value gives an empty
     * label.
     */
    private String getSpeedText() {
        if (speed == 0.5)
            return "Hız 0.5×";
        else if (speed == 0.75)
            return "Hız 0.75×";
        else if (speed == 1.0)
            return "Hız 1.0×";
        else if (speed == 1.25)
            return "Hız 1.25×";
        else if (speed == 1.5)
            return "Hız 1.5×";
        else if (speed == 1.75)
            return "Hız 1.75×";
        else if (speed == 2.0f)
            return "Hız 2.0×";

        return "";
    }

    /**
     * Can be called on every load. playerView is looked up and its buttons wired only once. A new
     * SimpleExoPlayer is built only when none exists, for example after releasePlayer, and each
     * new player gets the stored speed and this view as listener.
     */
    private void initializePlayer() {
        if (playerView == null) {
            playerView = findViewById(R.id.playerView);
            playerView.findViewById(R.id.fullScreenButton).setOnClickListener(this);
            playerView.findViewById(R.id.speedButton).setOnClickListener(this);
            // The 4-second timeout holds only until videoStatusListener reacts, which sets 3
            // seconds or, after playback ends, 60 seconds.
            playerView.setControllerShowTimeoutMs(4000);
            playerView.setControllerHideOnTouch(true);
            playerView.setControllerAutoShow(false);
            playerView.setControllerVisibilityListener(this);
        }

        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.setPlaybackParameters(new PlaybackParameters(speed));
            playerView.setPlayer(player);
            // With this preparer set, PlayerView calls preparePlayback when its play control is
            // used while the player needs preparing.
            playerView.setPlaybackPreparer(this);
            player.addListener(this);
        }
    }

    /**
     * Loads a video and starts it at once, with no feedback data attached. The window and tags are
     * cleared first, so nothing left over from an earlier video applies.
     */
    public void loadVideo(String videoPrepareURL) {
        startTime = 0;
        endTime = 0;
        initializePlayer();
        player.setPlayWhenReady(true);
        videoTagView.setVideoTags(null);
        mediaSource = buildMediaSource(Uri.parse(videoPrepareURL));

        // Passing false for resetPosition makes playback start from the player's current position
        // instead of the default one.
        player.setMediaItem(MediaItem.fromUri(videoPrepareURL),false);

        player.prepare();

        findViewById(R.id.solutionButtonView).setVisibility(GONE);
        // Attaching videoStatusListener turns on the spinner, the window display and the
        // controller-timeout handling for this load.
        player.addListener(videoStatusListener);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Stores the feedback identifiers, then loads like the basic overload but plays only when play
     * is true. When play is false, videoStatusListener and the spinner wait until playback is
     * requested, for example by the show-solution button. The call ends with the last-feedback
     * lookup that sets up the rating bar.
     */
    public void loadVideo(String videoPrepareURL, FeedbackResourceLocationType feedbackResourceLocationType,
                          String resourceID, String positionID, String resourceLocationCode, boolean play) {
        startTime = 0;
        endTime = 0;
        this.resourceID = resourceID;
        this.positionID = positionID;
        this.resourceLocationID = resourceID;
        this.resourceLocationCode = resourceLocationCode;
        this.feedbackResourceLocationType = feedbackResourceLocationType;
        initializePlayer();
        player.setPlayWhenReady(play);
        videoTagView.setVideoTags(null);
        mediaSource = buildMediaSource(Uri.parse(videoPrepareURL));
        player.setMediaItem(MediaItem.fromUri(videoPrepareURL),false);
        player.prepare();

        findViewById(R.id.solutionButtonView).setVisibility(GONE);
        if (play) {
            player.addListener(videoStatusListener);
            progressBar.setVisibility(VISIBLE);
        }


        getUserLastFeedBack();
    }

    /**
     * Prepares the video paused behind a solution overlay. It delegates to the play=false
     * overload, which also sets positionID and the other feedback fields. It then hides the tag
     * bar and the controller and shows the overlay.
     */
    public void loadVideo(String videoPrepareURL, FeedbackResourceLocationType feedbackResourceLocationType,
                          String resourceID, String positionID, String resourceLocationCode, OnSolutionShowTouchedListener listener) {
        startTime = 0;
        endTime = 0;
        this.resourceID = resourceID;
        this.resourceLocationID = resourceID;
        this.resourceLocationCode = resourceLocationCode;
        this.feedbackResourceLocationType = feedbackResourceLocationType;
        loadVideo(videoPrepareURL, feedbackResourceLocationType, resourceID, positionID, resourceLocationCode, false);

        videoTagView.setVisibility(INVISIBLE);
        videoTagView.setVideoTags(null);
        playerView.hideController();
        findViewById(R.id.solutionButtonView).setVisibility(VISIBLE);
        // Setting any click listener makes the overlay clickable, so taps are consumed there
        // instead of reaching the player beneath.
        findViewById(R.id.solutionButtonView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Show-solution notifies the listener first, then rewinds to 0, attaches
        // videoStatusListener, shows the spinner, starts playback and removes the overlay.
        findViewById(R.id.showSolutionButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTouchShow();
                player.seekTo(0);
                player.addListener(videoStatusListener);
                progressBar.setVisibility(VISIBLE);
                player.setPlayWhenReady(true);
                findViewById(R.id.solutionButtonView).setVisibility(GONE);
            }
        });
    }

    /**
     * Infers the content type from the URI alone, with no extension override.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return buildMediaSource(uri, null);
    }


    private void getUserLastFeedBack() {
        // The last-feedback lookup runs only for students with a resource ID in the isVelmevex
        // configuration. An existing feedback hides the rating bar, none shows it, and a failed
        // request leaves it unchanged.
        if (isStudent && resourceID != null && AppConfig.isVelmevex()) {
            // The callback updates the rating bar asynchronously, after loadVideo has returned.
            KapiAPI.getUserLastFeedback(AppPrefManager.getUserId(), resourceID, resourceID, new OnLastFeedbackResultListener() {
                @Override
                public void onGetData(MLastFeedbackResult result) {
                    if (result.model != null) {
                        canRate = false;
                        feedBackLayout.setVisibility(GONE);
                    } else {
                        canRate = true;
                        feedBackLayout.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {

                }
            });
        } else {
            // Outside the student path, the bar is hidden only when isAppAdes is true; otherwise
            // its current visibility stays as it is. canRate is cleared either way.
            if (AppConfig.isAppAdes())
                feedBackLayout.setVisibility(GONE);

            canRate = false;
        }

    }

    /**
     * Picks an ExoPlayer source factory by the content type that Util.inferContentType derives
     * from the URI path or overrideExtension. For example, a path ending in .m3u8 gives HLS. Any
     * type not listed throws IllegalStateException.
     */
    private MediaSource buildMediaSource(Uri uri, @Nullable String overrideExtension) {
        @C.ContentType int type = Util.inferContentType(uri, overrideExtension);

        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case 4: // progressive (other) content
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }


    /**
     * Hides the controller and reapplies the stored speed when PlayerView asks for preparation.
     * The null check covers a call after releasePlayer.
     */
    @Override
    public void preparePlayback() {
        playerView.hideController();
        if (player != null)
            player.setPlaybackParameters(new PlaybackParameters(speed));
    }


    /**
     * Changes only the button icon and the flag. The screen orientation is requested separately,
     * in onClick.
     */
    public void setFullScreen(boolean isFS) {
        changeFullScreenIcon(isFS);
        this.isFullScreen = isFS;
    }

    public void changeFullScreenIcon(boolean isFS) {
        ImageButton fullScreenButton = findViewById(R.id.fullScreenButton);
        if (isFS) {
            fullScreenButton.setImageResource(R.drawable.ic_svg_video_shrink);
        } else {
            fullScreenButton.setImageResource(R.drawable.ic_svg_video_expand);
        }
    }

    /**
     * Dispatches by view ID to the fullscreen, speed, PP and three feedback buttons wired in
     * initViews and initializePlayer.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.fullScreenButton) {

            BaseActivity activity;
            // The host activity is the view's context when that is a BaseActivity; otherwise it is
            // the app delegate's current activity.
            Context context = getContext();
            if (context instanceof BaseActivity)
                activity = (BaseActivity) context;
            else
                activity = AppDelegate.getAppDelegate().currentActivity;

            // Entering fullscreen hides the PP button and requests landscape. Leaving fullscreen
            // shows the PP button again if PP is enabled and requests portrait.
            if (!isFullScreen) {
                if (isPPEnabled) {
                    ppButton.setVisibility(View.GONE);
                }
                setFullScreen(true);

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {

                setFullScreen(false);
                if (isPPEnabled) {
                    ppButton.setVisibility(View.VISIBLE);
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        } else if (view.getId() == R.id.speedButton) {

            // Chooser index i maps to the speeds in the listed order. For example, i = 3 gives
            // 1.25 and i = 6 gives 2.
            final String speedTypes[] = {"×0.5", "×0.75", "×1", "×1.25", "×1.5", "×1.75", "×2"};
            Utils.showAlertChooser(getContext(), "Hız Seçin", speedTypes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (i == 0)
                        speed = 0.5f;
                    else if (i == 1)
                        speed = 0.75f;
                    else if (i == 2)
                        speed = 1f;
                    else if (i == 3)
                        speed = 1.25f;
                    else if (i == 4)
                        speed = 1.5f;
                    else if (i == 5)
                        speed = 1.75f;
                    else if (i == 6)
                        speed = 2f;

                    ((TextView) view).setText(getSpeedText());

                    // Speed is saved and applied only when a player exists. With no player, the
                    // new value stays in the field, and initializePlayer applies it to the next
                    // player.
                    if (player != null) {
                        AppPrefManager.setPlayerSpeed(speed);
                        player.setPlaybackParameters(new PlaybackParameters(speed));
                    }
                }
            });

        } else if (view.getId() == R.id.ppButton) {
            // Turning PP on hides the controller and installs a listener that hides it again
            // whenever it appears, so the controls stay hidden during PP. Turning it off clears
            // that listener.
            this.isPP = !isPP;

            if (isPP) {
                playerView.hideController();
                playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
                    @Override
                    public void onVisibilityChange(int visibility) {
                        if (visibility == VISIBLE) {
                            playerView.hideController();
                        }
                    }
                });

                // The close button turns PP off and notifies the listener itself, without going
                // through the ppButton toggle.
                findViewById(R.id.closePPModeButton).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        findViewById(R.id.closePPModeButton).setVisibility(View.GONE);
                        isPP = false;
                        ppChangedListener.ppChanged(isPP);
                        playerView.setControllerVisibilityListener(null);
                    }
                });

                findViewById(R.id.closePPModeButton).setVisibility(View.VISIBLE);
                playerView.setControllerAutoShow(false);

            } else {
                findViewById(R.id.closePPModeButton).setVisibility(View.GONE);
                playerView.setControllerVisibilityListener(null);
            }

            // ppChangedListener is told about every ppButton toggle, on or off.
            ppChangedListener.ppChanged(isPP);

        } else if (view.getId() == R.id.fbLikeButton) {
            // Like and dislike both fetch the category tree first; the flag picks which branch
            // getFeedbackCategory follows.
            getFeedbackCategory(false);
        } else if (view.getId() == R.id.fbDisLikeButton) {
            getFeedbackCategory(true);
        } else if (view.getId() == R.id.fbCommentButton) {
            // FeedbackDialog needs a BaseActivity: either the context itself or, for a
            // ContextWrapper, its base context cast to BaseActivity. The dialog closes the rating
            // bar once its task completes.
            Context context = getContext();
            if (context instanceof BaseActivity) {
                FeedbackDialog.show((BaseActivity) context, feedbackResourceLocationType, RESOURCE_TYPE_LEARNING_OBJECT, resourceID, positionID, resourceLocationCode, -1, false, false, task -> {
                    if (task.isComplete()) {
                        closeFeedbackLayout();
                    }
                });
            } else if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                BaseActivity baseActivity = (BaseActivity) baseContext;
                FeedbackDialog.show(baseActivity, feedbackResourceLocationType, RESOURCE_TYPE_LEARNING_OBJECT, resourceID, positionID, resourceLocationCode, -1, false, false, task -> {
                    if (task.isComplete()) {
                        closeFeedbackLayout();
                    }
                });
            }

        }
    }

    /**
     * Lists the given categories by name in list order, so the picked position indexes the same
     * list. A pick with hasComment opens the feedback dialog with that category's ID; any other
     * pick is saved at once through sendFeedBack.
     */
    private void showDislikeReason(ArrayList<MFeedbackCategory> categoryArrayList) {
        String[] optionTitles = new String[categoryArrayList.size()];
        for (int i = 0; i < categoryArrayList.size(); i++) {
            optionTitles[i] = categoryArrayList.get(i).name;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DislikeDialogStyle);
        builder.setTitle(getContext().getResources().getString(R.string.video_dislike_dialog_title));
        builder.setItems(optionTitles, (dialog, position) -> {
            MFeedbackCategory category = categoryArrayList.get(position);
            if (category.hasComment) {
                Context context = getContext();
                if (context instanceof BaseActivity) {
                    FeedbackDialog.show((BaseActivity) context, feedbackResourceLocationType, RESOURCE_TYPE_LEARNING_OBJECT, resourceID, positionID, resourceLocationCode, category.key.id, true, false, task -> {
                        if (task.isComplete()) {
                            closeFeedbackLayout();
                        }
                    });
                } else if (context instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) context).getBaseContext();
                    BaseActivity baseActivity = (BaseActivity) baseContext;
                    FeedbackDialog.show(baseActivity, feedbackResourceLocationType, RESOURCE_TYPE_LEARNING_OBJECT, resourceID, positionID, resourceLocationCode, category.key.id, true, false, task -> {
                        if (task.isComplete()) {
                            closeFeedbackLayout();
                        }
                    });
                }
            } else {
                sendFeedBack(category);
            }

        });
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Fetches the category tree for the current location type and reads only the first model,
     * which must be non-leaf and of that type. Failures are ignored and leave the bar as it was.
     */
    private void getFeedbackCategory(boolean dislikeCategory) {


        KapiAPI.getFeedbackCategory(String.valueOf(feedbackResourceLocationType.getValue()), new OnFeedbackCategoryListener() {
            @Override
            public void onGetData(MFeedbackCategoryResult data) {
                MFeedbackModel model = data.models.get(0);
                if (model.leafStatus || model.type != feedbackResourceLocationType.getValue())
                    return;
                for (MFeedbackCategory category : model.categoryList) {
                    //dislike
                    if (dislikeCategory && !category.hasComment && !category.leafStatus) {
                        if (category.key.id == 102 || category.key.id == 202 || category.key.id == 302 || category.key.id == 402) {
                            MFeedbackCategory subCategory = category.categoryList.get(0);
                            if (!subCategory.leafStatus) {
                                showDislikeReason(subCategory.categoryList);
                            }
                        }
                    }
                    //like
                    else if (!dislikeCategory && !category.hasComment && category.leafStatus) {
                        if (category.key.id == 101 || category.key.id == 201 || category.key.id == 301 || category.key.id == 401) {
                            sendFeedBack(category);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }

    /**
     * Saves the chosen category for the stored resource and location. Only a successful result
     * closes the rating bar.
     */
    private void sendFeedBack(MFeedbackCategory category) {
        KapiAPI.saveUserFeedback(getContext(), resourceID, resourceLocationID, resourceLocationCode,
                feedbackResourceLocationType, null, category.key.id, RESOURCE_TYPE_LEARNING_OBJECT, new OnGetMBaseResultListener() {
                    @Override
                    public void onGetResponse(MBaseResult result) {
                        if (result.success) {
                            closeFeedbackLayout();
                        }
                    }
                });
    }

    /**
     * Shared end point of every successful rating path. It clears canRate, hides the bar and shows
     * an info toast.
     */
    private void closeFeedbackLayout() {
        canRate = false;
        feedBackLayout.setVisibility(GONE);
        ToastManager.show("Değerlendirmeniz için çok teşekkürler!", ToastType.INFO);
    }

    /**
     * Hides the controller, calls PlayerView.onPause and releases the player. The next loadVideo
     * builds a new player through initializePlayer.
     */
    public void onStop() {
        Log.e("Player", "onStop");
        if (playerView != null) {
            playerView.hideController();
            playerView.onPause();
        }

        releasePlayer();
    }

    /**
     * Stops and frees the player and drops its reference, along with the stored media source. A
     * second call does nothing, because player is then null.
     */
    private void releasePlayer() {
        Log.e("Player", "releasePlayer");
        if (player != null) {
            player.setPlayWhenReady(false);
            // Removing this view as listener means onIsPlayingChanged no longer fires for the
            // released instance.
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
            mediaSource = null;
        }
    }

    /**
     * The featured panel gets the tags only when the list is non-empty and its first tag has a
     * thumbnail. The tag bar always gets the list, null included. checkTime then starts polling if
     * playback is already running.
     */
    public void setVideoTags(ArrayList<MVideoTag> videoTags) {
        if (videoTags != null && videoTags.size() > 0 && videoTags.get(0).eventVideoTagThumbnail != null) {
            videoPlayerFeaturedView.setVideoTags(videoTags);
        }

        videoTagView.setVideoTags(videoTags);
        checkTime();
    }

    /**
     * Needs a loaded player. The cast applies to start before multiplying, so a start of 12.7
     * seeks to 12000 ms. Removing and then adding videoStatusListener leaves one registration, and
     * its next STATE_READY shows the window.
     */
    public void setVideoStartStop(double start, double end) {
        startTime = start;
        endTime = end;
        player.seekTo((long) start * 1000);
        player.removeListener(videoStatusListener);
        player.addListener(videoStatusListener);
    }

    /**
     * Does nothing before the first load or after release.
     */
    public void pause() {
        if (player != null)
            player.setPlayWhenReady(false);
    }

    /**
     * While playing, passes the position in whole seconds to the tag bar and uses the tag it
     * returns, if any; for example, 61500 ms gives 61. A tag is reported only when
     * videoTagChangedListener is set. A thumbnail tag is selected in the featured panel and arms
     * the skip button at its stopDuration; a plain tag hides the button.
     */
    private void checkTime() {
        if (player != null && player.isPlaying()) {
            final MVideoTag videoTag = videoTagView.timeChanged(player.getCurrentPosition() / 1000);

            if (videoTag != null) {

                if (videoTagChangedListener != null) {
                    if (videoTag.eventVideoTagThumbnail != null) {
                        videoPlayerFeaturedView.setSelectedVideoTagId(videoTag.id);
                        btnSkipQuestion.setVisibility(View.VISIBLE);
                        skipQuestionTime = videoTag.stopDuration;
                    } else {
                        btnSkipQuestion.setVisibility(View.GONE);
                    }
                    videoTagChangedListener.didChangeTag(videoTag);
                }
            }

            // Polling continues once per second only while the player is playing. When playback
            // stops, no new callback is posted. A pending callback is replaced, so one chain runs.
            removeCallbacks(updateProgressAction);
            postDelayed(updateProgressAction, 1000);
        }
    }

    /**
     * Handles playback state for the current load. At STATE_READY with a window set, the tag bar
     * draws the window against the duration in seconds, and window polling starts. Buffering shows
     * the spinner, while ready hides it and passes the duration on. Ended shows the controller for
     * 60 seconds; every other state sets a 3-second timeout.
     */
    private final Player.EventListener videoStatusListener = new Player.EventListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (Player.STATE_READY == playbackState) {
                if (endTime != 0) {
                    videoTagView.setVideoStartEnd(player.getDuration() / 1000, startTime, endTime);
                    videoTagView.setVisibility(VISIBLE);
                    checkTimeForStartEndTime();
                }
            }

            if (Player.STATE_BUFFERING == playbackState) {
                progressBar.setVisibility(VISIBLE);
            } else if (Player.STATE_READY == playbackState) {
                videoTagView.setVideoDuration(player.getDuration() / 1000);
                progressBar.setVisibility(GONE);
            }
            if (Player.STATE_ENDED == playbackState) {
                playerView.showController();
                playerView.setControllerShowTimeoutMs(60000);
            } else {
                playerView.setControllerShowTimeoutMs(3000);
            }


        }
    };
    /**
     * One tick of the polling loop: the window check while a window is set, otherwise the tag
     * check. Each of these reposts the action only while playback continues.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            if (endTime != 0)
                checkTimeForStartEndTime();
            else
                checkTime();
        }
    };

    private void checkTimeForStartEndTime() {
        Log.e("Player", "checkTimeForStartEndTime");
        // Position is truncated to whole seconds before comparing with endTime. With endTime 30,
        // 30999 ms gives 30, which is not greater, so playback stops only from 31000 ms on.
        // Reaching the end pauses playback and clears the window, which ends this polling chain.
        // A pause or a released player ends it too; onIsPlayingChanged starts it again on play.
        if (player != null && player.isPlaying() && endTime != 0 && (player.getCurrentPosition() / 1000) > endTime) {
            player.setPlayWhenReady(false);
            endTime = 0;
            startTime = 0;
            playerView.hideController();
        } else if (player != null && player.isPlaying()) {
            removeCallbacks(updateProgressAction);
            postDelayed(updateProgressAction, 1000);
        }
    }

    /**
     * Restarts polling on every play or pause change. When paused, checkTime does nothing, so the
     * chain stops. With a window set, the tick it posts runs the window check instead.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        checkTime();
    }

    /**
     * Seeks to the tag start and resumes playback. A thumbnail tag arms the skip button at its
     * stopDuration; any other tag resets the skip time to 0 and hides the button.
     */
    public void selectTag(MVideoTag videoTag) {
        goToPositionInSec((long) videoTag.startDuration);
        if (videoTag.eventVideoTagThumbnail != null) {
            btnSkipQuestion.setVisibility(View.VISIBLE);
            skipQuestionTime = videoTag.stopDuration;
        } else {
            skipQuestionTime = 0;
            btnSkipQuestion.setVisibility(View.GONE);
        }

    }

    /**
     * Needs a loaded player. It seeks in seconds and resumes if paused. Seeking to or beyond
     * either window edge clears the window: with a window of 10–30, a seek to 20 keeps it, while
     * 30 or 5 clears it. With no window set, the assignments only rewrite zeros.
     */
    public void goToPositionInSec(long position) {
        player.seekTo(position * 1000);
        if (!player.isPlaying()) {
            player.setPlayWhenReady(true);
        }
        if (position >= endTime || position <= startTime) {
            startTime = 0;
            endTime = 0;
        }
    }

    public void setVideoTagChangedListener(OnVideoTagChangedListener videoTagChangedListener) {
        this.videoTagChangedListener = videoTagChangedListener;
    }


    /**
     * Shows or hides ppButton at once and records the flag that onClick reads when fullscreen is
     * left.
     */
    public void enablePPMode(boolean isPPEnabled) {
        this.isPPEnabled = isPPEnabled;
        ppButton.setVisibility(isPPEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives each PP mode change, from both the ppButton toggle and the close button.
     */
    public interface OnVideoPPChangedListener {
        void ppChanged(boolean isPp);
    }

    /**
     * Called when the show-solution button is tapped, before the rewind and playback start.
     */
    public interface OnSolutionShowTouchedListener {
        void onTouchShow();
    }

    /**
     * Receives the tag found by checkTime's polling while playback runs.
     */
    public interface OnVideoTagChangedListener {
        void didChangeTag(final MVideoTag videoTag);
    }

    public OnVideoPPChangedListener getPpChangedListener() {
        return ppChangedListener;
    }

    public void setPpChangedListener(OnVideoPPChangedListener ppChangedListener) {
        this.ppChangedListener = ppChangedListener;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Set only through setFullScreen. onClick reads it to decide which way the fullscreen button
     * switches.
     */
    private boolean isFullScreen = false;

    public void loadVideoPrepareUrl(String videoPrepareURL, boolean play) {

    }
}
