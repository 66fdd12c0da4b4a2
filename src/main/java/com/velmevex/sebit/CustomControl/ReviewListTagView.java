/*
 * Builds a card for one review group item: an order number, a status icon, an equalizer image, a
 * web view with the group's event HTML, and a list of critical-question rows with separators
 * between them. The three-argument constructor stores the item and listener, and then initView
 * runs prepareViews, which runs updateStatus. Selection is kept on the model (the event's and each
 * question's isSelected flag); updateStatus and each row's updateView paint from those flags.
 * Generated view ids are written into the model so that updateStatus and onClick can find the
 * question rows again with findViewById.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.velmevex.sebit.Model.CloseGap.ReviewGroupItem;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.Utils;

public class ReviewListTagView extends RelativeLayout implements View.OnClickListener, CookieWebView.OnCookieWebViewListener {

    private CookieWebView webView;
    private TextView orderTextView;
    private VelmevexFontImageView statusIcon;
    private EqulizerImageView equlizerImageView;
    private LinearLayout criticalQuestionContainer;
    private View leftBar;

    /**
     * The model item, which this view writes to: viewID, parentViewID, the selection flags and
     * didLoad.
     */
    private ReviewGroupItem reviewGroupItem;
    private RelativeLayout webViewContainer;
    private LinearLayout containerLayout;


    public ReviewListTagView(Context context) {
        super(context);
    }

    /**
     * This is the only constructor that builds the card. The listener is stored before initView
     * because prepareViews may call listener.onLoadTag right away.
     */
    public ReviewListTagView(Context context, ReviewGroupItem reviewGroupItem, OnReviewListTagActionListener listener) {
        super(context);

        this.listener = listener;
        this.reviewGroupItem = reviewGroupItem;

        initView(context);
    }

    public ReviewListTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewListTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReviewListTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_review_list_tag_view, this, true);
        orderTextView = findViewById(R.id.orderTextView);
        webView = findViewById(R.id.webView);
        criticalQuestionContainer = findViewById(R.id.criticalQuestionContainer);
        statusIcon = findViewById(R.id.statusIcon);
        view.findViewById(R.id.webViewTapButton).setOnClickListener(this);
        leftBar = findViewById(R.id.leftBar);
        webView.setListener(this);
        containerLayout = findViewById(R.id.mainContainer);

        webViewContainer = findViewById(R.id.webViewContainer);
        equlizerImageView = findViewById(R.id.equlizerImageView);
        // The id is generated before prepareViews, which copies getId() into
        // reviewGroupItem.viewID.
        setId(ViewCompat.generateViewId());

        prepareViews(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins of 2dp on the left, top and right and none at the bottom.
        layoutParams.setMargins(DimentionManager.convertDpToPixel(2.0f),DimentionManager.convertDpToPixel(2.0f),
                DimentionManager.convertDpToPixel(2.0f), 0);
        setLayoutParams(layoutParams);


    }

    private void prepareViews(Context context){
        reviewGroupItem.viewID = getId();

        orderTextView.setText(String.valueOf(reviewGroupItem.orderNumber));

        if(null != reviewGroupItem.eventObject){
            reviewGroupItem.eventObject.parentViewID = reviewGroupItem.viewID;

            // Prepare Web View
            MPageSectionResult.MVideoTag videoTag = reviewGroupItem.eventObject.containers.get(0).videoTags.get(0);

            // Only the first video tag of the event's first container is shown, so both lists must
            // be non-empty. Any resource whose id appears in the tag text is replaced with its
            // launch URL.
            if(reviewGroupItem.eventObject.resources != null && reviewGroupItem.eventObject.resources.size() > 0){
                for(MPageSectionResult.MCourseContentResource contentResource : reviewGroupItem.eventObject.resources){
                    if(videoTag.text.contains(contentResource.id)){
                        videoTag.text = Utils.prepareHtmlImage(videoTag.text, contentResource.id, contentResource.launchURL);
                    }

                }
            }

            // The load key includes the order number, so the card with order 3 loads under
            // "ReviewList3".
            webView.loadHtml("ReviewList"+reviewGroupItem.orderNumber, videoTag.text, 10);
            webView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorReviewListDefaultBg));

        }
        else {
            // With no event there is no web load to wait for, so the listener is told at once and
            // the web container is hidden; didLoad is not set on this path.
            listener.onLoadTag(reviewGroupItem);
            webViewContainer.setVisibility(GONE);

        }

        if(reviewGroupItem.criticalQuestions.size() == 0){
            criticalQuestionContainer.setVisibility(GONE);
        }
        else {
            criticalQuestionContainer.setVisibility(VISIBLE);
            View separatorView = null;

            // When an event exists, a separator is added first so that it sits between the web
            // view and the first question.
            if(null != reviewGroupItem.eventObject)
                separatorView = createSeparator(context);

            // Each question gets the card's id as parent and a fresh view id. updateStatus and
            // onClick find the row again by that id.
            for(MPageSectionResult.MSectionObjectItem item : reviewGroupItem.criticalQuestions){
                item.parentViewID = reviewGroupItem.viewID;
                item.viewID = ViewCompat.generateViewId();

                ReviewListCriticalQuestionView questionView = new ReviewListCriticalQuestionView(context);
                questionView.setQuestionObject(item);
                questionView.setId(item.viewID);
                questionView.setVisibility(VISIBLE);
                questionView.setOnClickListener(this);
                criticalQuestionContainer.addView(questionView);

                // A separator follows every question. With an event and two questions, the
                // container holds separator, Q1, separator, Q2, separator.
                separatorView = createSeparator(context);

            }
            // Only the last separator added is hidden, so nothing trails the final question row.
            separatorView.setVisibility(GONE);
        }

        updateStatus();

    }

    /**
     * The separator is added to the container here, so the order of calls sets where it appears.
     * Its height is 0.5dp.
     */
    private View createSeparator(Context context){
        View separatorView = new View(context);
        separatorView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorReviewListSeperator));
        separatorView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimentionManager.dpToPx(0.5f)));

        criticalQuestionContainer.addView(separatorView);

        return separatorView;
    }

    /// We are using this boolean value for only track whether we need to reset selected state or not in selected question tag.
    @Override
    public void setSelected(boolean selected) {

        // Passing false clears the event flag and every question flag before painting. Passing
        // true leaves the flags as onClick set them.
        if (!selected){

            if( null != reviewGroupItem.eventObject)
                reviewGroupItem.eventObject.isSelected = false;

            for (MPageSectionResult.MSectionObjectItem item : reviewGroupItem.criticalQuestions)
                item.isSelected = false;
        }

        // super updates isSelected(), which updateStatus reads next.
        super.setSelected(selected);

        updateStatus();
    }

    public void updateOrderText(){
        orderTextView.setText(String.valueOf(reviewGroupItem.orderNumber));
    }

    /// Control Order Text and Tag Icon.
    public void updateStatus() {

        Context context = getContext();
        // A selected card hides the order number and gets the blue bordered background.
        if (isSelected()) {
            orderTextView.setVisibility(View.GONE);
            setBackgroundResource(R.drawable.review_list_selected_blue_bordered_bg);
            orderTextView.setBackgroundResource(R.drawable.review_list_order_text_view_selected_bg);

        } else {
            orderTextView.setVisibility(View.VISIBLE);
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorReviewListDefaultBgGeneric));
            orderTextView.setBackgroundResource(R.drawable.review_list_order_text_view_not_selected_bg);
        }

        // The status icon starts hidden and becomes visible again only for an attempted event that
        // is not selected.
        statusIcon.setVisibility(View.GONE);
        statusIcon.setFontIcon(reviewGroupItem.getStatus().getIcon());

        leftBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));

        equlizerImageView.setVisibility(View.GONE);

        // Event styling applies only when an event exists and its status is not NotAttempted. A
        // selected event shows the equalizer on white with the highlighted bar; an unselected one
        // shows the status icon on the default background.
        if (null != reviewGroupItem.eventObject && reviewGroupItem.eventObject.status != NodeState.NotAttempted){

            if (reviewGroupItem.eventObject.isSelected) {
                equlizerImageView.setVisibility(View.VISIBLE);

                orderTextView.setVisibility(View.GONE);

                statusIcon.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite)));
                statusIcon.setFontIcon(reviewGroupItem.getStatus().getIcon());
                webViewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                webView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));

                leftBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorReviewListWebViewLeftBarSelectedColor));
            }
            else {

                statusIcon.setVisibility(View.VISIBLE);


                webViewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorReviewListDefaultBg));
                webView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorReviewListDefaultBg));

            }
        }

        // Every question row is repainted. This depends on the viewIDs that prepareViews assigned.
        for (MPageSectionResult.MSectionObjectItem item : reviewGroupItem.criticalQuestions){
            ReviewListCriticalQuestionView view = findViewById(item.viewID);
            view.updateView();
        }

    }

    @Override
    public void onClick(View v) {
        // All question flags are cleared first, so that afterwards at most the tapped part is
        // marked selected.
        for (MPageSectionResult.MSectionObjectItem item : reviewGroupItem.criticalQuestions){
            item.isSelected = false;
            ReviewListCriticalQuestionView view = findViewById(item.viewID);
            view.updateView();
        }

        // A tap on the overlay button selects the event. The listener is notified before the
        // event's flag is set.
        if(v.getId() == R.id.webViewTapButton){
            listener.onSelectTag(reviewGroupItem, reviewGroupItem.eventObject);
            reviewGroupItem.eventObject.isSelected = true;

        }
        else if(v instanceof ReviewListCriticalQuestionView){
            // A tap on a question row deselects the event, then reports the question and marks it
            // selected.
            if (null != reviewGroupItem.eventObject)
                reviewGroupItem.eventObject.isSelected = false;

            listener.onSelectQuestionTag(reviewGroupItem, ((ReviewListCriticalQuestionView) v).questionObject);
            ((ReviewListCriticalQuestionView) v).questionObject.isSelected = true;
            ((ReviewListCriticalQuestionView) v).updateView();
        }

        // setSelected(true) repaints through updateStatus without clearing the flags set above.
        setSelected(true);
    }

    @Override
    public void didLoadUrl(String url) {
        // didLoad is set before the listener hears of the load, so the listener sees the item as
        // loaded.
        this.reviewGroupItem.didLoad = true;

        listener.onLoadTag(reviewGroupItem);
    }

    public interface OnReviewListTagActionListener{
        void onSelectTag(ReviewGroupItem reviewGroupItem, MPageSectionResult.MSectionObjectItem objectItem);
        void onSelectQuestionTag(ReviewGroupItem reviewGroupItem, MPageSectionResult.MSectionObjectItem objectItem);
        void openQuestionPreview(MPageSectionResult.MSectionObjectItem questionObject);
        void onLoadTag(ReviewGroupItem reviewGroupItem);
    }
    private OnReviewListTagActionListener listener;

    public void setListener(OnReviewListTagActionListener listener){
        this.listener = listener;
    }

    /**
     * Releases the card's web view. The card should not load content after this.
     */
    public void destroyWebView(){
        webView.destroy();
    }

    @Override
    public void didFailToLoadUrl(String url) {

    }
}
