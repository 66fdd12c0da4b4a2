/*
 * A question block that renders one question as HTML in a CookieWebView, with a status icon, a
 * show-solution button and a container for a video player. Only the constructor taking a question
 * inflates the layout and starts loading; the other constructors leave the views unbound. A tap on
 * the button hides it, asks the listener to open the solution and marks the question Completed. A
 * finished page load flags the question as loaded and notifies the listener. Both paths call the
 * listener directly, so setListener must be called before either can happen.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Utils;

public class QuestionView extends LinearLayout implements View.OnClickListener, CookieWebView.OnCookieWebViewListener {

    private MCourseInfoContentResult.MMasterContentObjectQuestion question;
    private RelativeLayout videoContainer;
    private CookieWebView webView;
    private OnQuestionViewActionListener listener;
    private VelmevexFontImageView statusIcon;
    private View showSolutionButton;

    public QuestionView(Context context) {
        super(context);
    }

    public QuestionView(Context context, MCourseInfoContentResult.MMasterContentObjectQuestion question) {
        super(context);
        this.question = question;
        initViews(context);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_question_view, this, true);

        videoContainer = findViewById(R.id.videoContainer);

        // The view's generated id is copied to the question so the question can be matched back to
        // this view.
        setId(ViewCompat.generateViewId());
        question.viewID = getId();
        showSolutionButton = findViewById(R.id.showSolutionButton);
        showSolutionButton.setOnClickListener(this);

        webView = findViewById(R.id.webView);
        statusIcon = findViewById(R.id.statusIcon);

        // For each image, its placeholder is rewritten to HTML, and the part of originalName
        // before the first underscore becomes the resource location code; for example
        // "AB12_fig.png" gives "AB12". A later image overwrites the code from an earlier one.
        if (question.images != null) {
            for (MPageSectionResult.MImageObject object : question.images) {
                question.questionText = Utils.prepareHtmlImage(question.questionText, object.id, object.src, object.type);

                if (object.originalName.contains("_")) {
                    question.questionResourceLocationCode = object.originalName.substring(0, object.originalName.indexOf("_"));
                }
            }
        }

        // The listener is registered before loading starts so that didLoadUrl can reach this view.
        webView.setListener(this);
        webView.loadHtml("QUESTION " + question.questionNumber, getQuestionNumber(question.questionNumber) + question.questionText);
        updateStatus();
        webView.setVisibility(VISIBLE);

        if (AppPrefManager.isUserTeacher())
            statusIcon.setVisibility(GONE);
    }

    /**
     * Builds a bold number prefix such as "3. " floated left. The gap is 10px when the text
     * contains an "<ol " tag and 5px otherwise.
     */
    private String getQuestionNumber(int number) {
        if (question.questionText.contains("<ol ")) {
            return "<span style='margin-right: 10px;float: left;font-weight: bold;'>" + number + ". </span>";
        } else
            return "<span style='margin-right: 5px;float: left;font-weight: bold;'>" + number + ". </span>";
    }

    /**
     * Fills a fixed HTML template: number 3 becomes "3." in the question-number div, and the text
     * goes into the question-text div.
     */
    private String getHtmlText(int number, String text) {
        String htmlText = "<div class=\"question in-exam-use\">\n" +
                "    <div class=\"question-number\">[QUESTION_NUMBER]</div>\n" +
                "    <div class=\"question-body\">\n" +
                "        <div class=\"question-text\" type=\"questionText\">\n" +
                "            [QUESTION_TEXT]\n" +
                "        </div> \n" +
                "    </div>\n" +
                "</div>";

        String formattedText = htmlText.replace("[QUESTION_NUMBER]", number + ".");
        return formattedText.replace("[QUESTION_TEXT]", text);
    }

    private void updateStatus() {
        statusIcon.setFontIcon(question.getStatus().getIcon());
    }

    public void setSolutionButtonVisibility(int visibility) {
        showSolutionButton.setVisibility(visibility);
    }

    public interface OnQuestionViewActionListener {
        void openSolution(MCourseInfoContentResult.MMasterContentObjectQuestion question);
        void didLoadQuestion();
    }

    @Override
    public void onClick(View view) {
        // INVISIBLE keeps the button's space in the layout, so the content below does not shift.
        showSolutionButton.setVisibility(INVISIBLE);
        listener.openSolution(question);

        // Opening the solution counts as completing the question, and the icon is refreshed from
        // the new status.
        if (question.status != NodeState.Completed) {
            question.status = NodeState.Completed;
        }
        updateStatus();
    }

    @Override
    public void didLoadUrl(String url) {
        // Records the load on the shared question before notifying the listener, so the listener
        // already sees didLoad set.
        question.didLoad = true;
        listener.didLoadQuestion();
        webView.setVisibility(VISIBLE);

        setVisibility(VISIBLE);
    }

    @Override
    public void didFailToLoadUrl(String url) {

    }

    public void destroy() {
        if (webView != null) {
            webView.destroy();
        }
    }

    public void setListener(OnQuestionViewActionListener listener) {
        this.listener = listener;
    }

    public void showVideoPlayer(VideoPlayer videoPlayer) {
        // The player fills the container's width, and its height comes from
        // Utils.getVideoHeightForWidth using the container's current width.
        videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getVideoHeightForWidth(videoContainer.getWidth())));
        videoContainer.addView(videoPlayer);
    }
}
