/*
 * Shows one exam question in a web view and lets the user check the chosen answer or open its
 * solution video. The page is loaded from Utils.getQuestionURL in preview mode with touch
 * disabled; didLoadUrl then measures the rendered page and sizes the web view to it. A choice
 * reported through didChooseChoice is stored on the question, and a button click either sends it
 * with ExamAPI.checkAnswer or asks the listener for the solution video. The shared MQuestion
 * carries the state between these steps: viewID, didLoad, userAnswerId and answer.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.MAnswer;
import com.velmevex.sebit.Model.MCheckAnswerResult;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCheckAnswerResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

public class OSYMQuestionView extends LinearLayout implements CookieWebView.OnCookieWebViewListener, View.OnClickListener, CookieWebView.OnWebViewChooseAnswerListener {
    public interface OnQuestionViewActionListener {
        void didLoadQuestion();
        void openSolutionVideo(MQuestion question);
    }

    private CookieWebView webView;
    private ButtonWithFontIcon showSolutionButton;
    private VelmevexFontImageView statusIcon;
    private RelativeLayout videoContainer;

    private OnQuestionViewActionListener listener;
    /**
     * Shared with the caller: this view writes viewID, didLoad, userAnswerId and answer back into
     * it, so other code holding the same object sees the changes.
     */
    private MQuestion question;

    public void setListener(OnQuestionViewActionListener listener) {
        this.listener = listener;
    }


    /**
     * The only constructor that sets question; initViews reads it at once to store the view id,
     * choose the status icon and build the URL.
     */
    public OSYMQuestionView(Context context, MQuestion question) {
        super(context);

        this.question = question;

        initViews(context);
    }

    public OSYMQuestionView(Context context) {
        super(context);

        initViews(context);
    }

    public OSYMQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public OSYMQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    public OSYMQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_osym_question_view, this, true);

        videoContainer = findViewById(R.id.videoContainer);

        // generate a unique view id and store it on the question
        setId(ViewCompat.generateViewId());
        question.viewID = getId();

        // show solution button
        showSolutionButton = findViewById(R.id.showSolutionButton);
        showSolutionButton.setOnClickListener(this);

        // web view
        webView = findViewById(R.id.webView);

        // status icon
        statusIcon = findViewById(R.id.statusIcon);

        webView.setListener(this);
        webView.setAnswerListener(this);

        updateStatus();

        // show web view content
        webView.setVisibility(VISIBLE);
        // The page loads in question preview mode, and touch is disabled right after; the height
        // is fixed later, in didLoadUrl, once the page has rendered.
        webView.setQuestionPreview(true);
        webView.loadUrl(Utils.getQuestionURL(question, true));

        webView.disableTouch();

        checkButtonStatus();
    }


    private void updateStatus() {
        if (question.answer != null)
            statusIcon.setFontIcon(NodeState.Completed.getIcon());
        else
            statusIcon.setFontIcon(NodeState.NotAttempted.getIcon());
    }

    private void checkButtonStatus() {

        // Only the unanswered case changes the button: gray while userAnswerId is -1, blue once a
        // choice is stored, with the same title in both.
        if (question.answer == null) {

            // -1 means no choice has been selected yet
            if (question.userAnswerId == -1) {
                showSolutionButton.setTitle("KONTROL ET");
                showSolutionButton.setBackgroundResource(R.drawable.gray_button_background);
            }
            else if (question.userAnswerId != -1) {
                showSolutionButton.setTitle("KONTROL ET");
                showSolutionButton.setBackgroundResource(R.drawable.blue_button_background);
            }

        } else {
            question.answer.getUserAnswer();
        }
    }

    @Override
    public void didFailToLoadUrl(String url) {

    }

    @Override
    public void didLoadUrl(String url) {
        // The question is marked as loaded before the listener is notified, so a listener that
        // reads didLoad sees true.
        question.didLoad = true;
        listener.didLoadQuestion();

        webView.setVisibility(VISIBLE);

        // set calculated height to question view
        String scrollHeightCommand = "document.getElementById('main-container').scrollHeight";
        // The script returns the container's scrollHeight as a numeric string, and a 10 dp margin
        // is added on each side before conversion. For example, "480" becomes 500 dp, converted to
        // pixels, as the web view height.
        webView.evaluateJavascript(scrollHeightCommand, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                int margin = 10;
                params.height = DimentionManager.dpToPx(Integer.parseInt(value) + (margin * 2));
                webView.setLayoutParams(params);
            }
        });

        checkButtonStatus();
    }

    @Override
    public void onClick(View v) {
        if (question.answer != null) {
            if (!question.answer.canUpdate) {
                listener.openSolutionVideo(question);
            } else {
                checkAnswer();
            }
        } else {
            checkAnswer();
        }
    }


    @Override
    public void didChooseChoice(int value) {
        question.userAnswerId = value;

        checkButtonStatus();
    }

    private void checkAnswer() {
        // The exam context comes from the app-wide main exam holder and the ids come from the
        // question. Only the first returned answer is used, and only if its questionID equals this
        // question's; otherwise the question is left unchanged and only the button is refreshed.
        ExamAPI.checkAnswer(AppDelegate.getAppDelegate().mainExamHolder.isAssignedExam, question.examId, AppDelegate.getAppDelegate().mainExamHolder.teacherID, question.applicationID, question.questionID, question.userAnswerId, new OnCheckAnswerResultListener() {
            @Override
            public void onFail(HTTPStatusCode state) {
                ToastManager.showErrorStatusCode(state);
            }

            @Override
            public void onGetData(MCheckAnswerResult result) {
                MAnswer answer = result.answers.get(0);
                if (question.questionID.equals(answer.questionID)) {
                    question.answer = answer;
                    question.userAnswerId = answer.getUserAnswer();
                }

                checkButtonStatus();
            }
        });
    }

    public void showVideoPlayer(VideoPlayer videoPlayer) {
        // The height is derived from the container's width at call time through
        // Utils.getVideoHeightForWidth, and the player fills the container's width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                Utils.getVideoHeightForWidth(videoContainer.getWidth()));
        videoPlayer.setLayoutParams(params);

        videoContainer.addView(videoPlayer);
    }
}
