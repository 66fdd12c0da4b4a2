/*
 * Shows a rating prompt that starts hidden and appears only when the server's store-rating check
 * answers with RATING_SHOW. The first panel asks whether the user likes the app. Liking it slides
 * in a panel that can start the Google Play in-app review; disliking it slides in a panel that can
 * open a feedback dialog. Each choice reports to UserAPI.saveStoreRating with two flags, as traced
 * on each button, and hides the view.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.velmevex.sebit.Controller.Dialogs.FeedbackDialog;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceLocationType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;

public class RateAppView extends LinearLayout {
    private LinearLayout layRateApp;
    private LinearLayout layLoveApp;
    private LinearLayout layFeedBack;

    public RateAppView(Context context) {
        super(context);
        initViews(context);
    }

    public RateAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RateAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_rate, this, true);
        layRateApp = (LinearLayout) findViewById(R.id.layRateApp);
        layLoveApp = (LinearLayout) findViewById(R.id.layLoveApp);
        TextView tvAppName = (TextView) findViewById(R.id.tvAppName);
        layFeedBack = (LinearLayout) findViewById(R.id.layFeedBack);

        // The question text depends on which app build AppConfig.isVelmevex() reports.
        String text = AppConfig.isVelmevex() ? "Örnek Uygulama'yı beğeniyor musun?" : "Örnek Akademi'yi beğeniyor musun?";
        tvAppName.setText(text);

        // Disliking swaps the question for the feedback panel, which slides in from the right over
        // 700 ms and plays once.
        findViewById(R.id.btnIdontLike).setOnClickListener(view -> {
            layLoveApp.setVisibility(GONE);
            layFeedBack.setVisibility(VISIBLE);
            YoYo.with(Techniques.SlideInRight)
                    .duration(700)
                    .repeat(0)
                    .playOn(layFeedBack);
        });
        // Liking swaps in the rating panel with the same slide.
        findViewById(R.id.btnILike).setOnClickListener(view -> {
            layLoveApp.setVisibility(GONE);
            layRateApp.setVisibility(VISIBLE);
            YoYo.with(Techniques.SlideInRight)
                    .duration(700)
                    .repeat(0)
                    .playOn(layRateApp);
        });
        findViewById(R.id.btnDontRate).setOnClickListener(view -> {
            // Declining to rate sends (true, false). A completed review flow sends (true, true),
            // and both feedback paths that save send (false, false).
            UserAPI.saveStoreRating(true, false);
            setVisibility(GONE);
        });
        findViewById(R.id.btnRate).setOnClickListener(view -> {
            // Rating asks Play's ReviewManager for a ReviewInfo, then launches the review flow on
            // the activity that AppDelegate reports as current. If that request fails, nothing
            // else happens and the prompt stays visible.
            ReviewManager manager = ReviewManagerFactory.create(getContext());
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(AppDelegate.getAppDelegate().currentActivity, reviewInfo);
                    // Saving and hiding run when the flow's task completes, without checking
                    // whether it succeeded.
                    flow.addOnCompleteListener(task2 -> {
                        UserAPI.saveStoreRating(true, true);
                        setVisibility(GONE);
                    });
                }
            });
        });
        findViewById(R.id.btnDontGiveFeedBack).setOnClickListener(view -> {
            UserAPI.saveStoreRating(false, false);
            setVisibility(GONE);
        });
        // The dialog callback acts only on a completed task. It hides the question panel and saves
        // (false, false) only when the result reports success. In either case it then shows the
        // success toast and hides the view.
        findViewById(R.id.btnGiveFeedBack).setOnClickListener(view -> FeedbackDialog.show(AppDelegate.getAppDelegate().currentActivity,
                FeedbackResourceLocationType.RES_LOC_TYPE_GENERAL, FeedbackResourceType.RESOURCE_TYPE_GENEL,
                501, true, context.getString(R.string.rating_feedback_hint), task -> {
                    if (task.isComplete()) {
                        layLoveApp.setVisibility(GONE);
                        if (task.getResult().success) {
                            UserAPI.saveStoreRating(false, false);
                        }
                        ToastManager.show("Değerlendirme için teşekkürler.", ToastType.SUCCESS);
                        setVisibility(GONE);
                    }
                })
        );

        // The view takes full width and its content height, and stays gone until checkCanRate sees
        // the server allow it. That check runs here during construction, and since it is public,
        // callers can repeat it.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        checkCanRate();
    }

    public void checkCanRate() {
        // Only a successful call whose body parses with RATING_SHOW's code (2001, which Gson reads as
        // INVALID_DATA_FORMAT, the other constant of that code) makes the view visible. Parse failures and other codes leave it hidden.
        UserAPI.storeRating((success, body, code) -> {
            if (success) {
                MBaseResult result;
                if ((result = GsonManager.parse(body, MBaseResult.class)) != null && result.operationCode != null && result.operationCode.getValue() == HTTPStatusCode.RATING_SHOW.getValue()) {
                    setVisibility(VISIBLE);
                }
            }
        });
    }
}
