/*
 * Shows one critical question as a row: its HTML text in a CookieWebView beside a coloured left
 * bar. setQuestionObject swaps image placeholders in the text, starts the HTML load and then
 * paints the row from the question's isSelected flag. updateView does the painting: a selected
 * question shows the web view on white with a highlighted bar, and any other question hides the
 * web view. Only the one-argument constructor inflates the layout and finds the child views, and
 * both setQuestionObject and updateView depend on those views.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Utils;

public class ReviewListCriticalQuestionView extends RelativeLayout implements View.OnClickListener, CookieWebView.OnCookieWebViewListener {

    private CookieWebView webView;
    private View leftBar;

    public MPageSectionResult.MSectionObjectItem questionObject;
    public void setQuestionObject(MPageSectionResult.MSectionObjectItem questionObject) {
        this.questionObject = questionObject;

        // Every image whose id appears in the question text is replaced through
        // Utils.prepareHtmlImage. The result is written back into the passed item's questionText,
        // so the change stays on the model object.
        if (this.questionObject.images != null && this.questionObject.images.size() > 0){
            for (MPageSectionResult.MImageObject imageObject : this.questionObject.images){
                if(this.questionObject.questionText.contains(imageObject.id)){
                    this.questionObject.questionText = Utils.prepareHtmlImage(this.questionObject.questionText, imageObject.id, imageObject.src, imageObject.type);
                }

            }
        }

        // The listener is registered before the load starts so that didLoadUrl reaches this row.
        webView.setListener(this);
        webView.loadHtml("critical Question", this.questionObject.questionText);

        // updateView reads questionObject, so it has to run after the assignment above.
        this.updateView();
    }

    /**
     * This is the only constructor that calls initView; rows built in code go through it.
     */
    public ReviewListCriticalQuestionView(Context context) {
        super(context);
        initView(context);
    }

    public ReviewListCriticalQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewListCriticalQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReviewListCriticalQuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context) {

        // Passing true attaches the inflated layout directly under this RelativeLayout, so
        // findViewById below can see its children.
        LayoutInflater.from(context).inflate(R.layout.layout_review_list_critical_question_view, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        webView = findViewById(R.id.webView);
        leftBar = findViewById(R.id.leftBar);
    }

    public void updateView(){
        Context context = getContext();

        // The bar is reset to transparent first; only the selected branch gives it the highlight
        // colour.
        leftBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        // A selected question is the only case that shows the web view. Otherwise the web view is
        // GONE and just the row background remains.
        if (this.questionObject.isSelected) {
            webView.setVisibility(VISIBLE);
            webView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));

            leftBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorReviewListWebViewLeftBarSelectedColor));

        } else {
            webView.setVisibility(GONE);
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorReviewListDefaultBg));

            leftBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void didLoadUrl(String url) {
        // A finished load shows the web view only if the question is selected.
        webView.setVisibility(this.questionObject != null && this.questionObject.isSelected ? VISIBLE : GONE);
    }

    @Override
    public void didFailToLoadUrl(String url) {

    }

    public interface OnQuestionPreviewListener {
        void openQuestionPreview(MPageSectionResult.MSectionObjectItem questionObject);
    }

    private OnQuestionPreviewListener listener;
}
