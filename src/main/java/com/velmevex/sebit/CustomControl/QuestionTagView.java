/*
 * A selectable card that renders one sample question item in a CookieWebView with a status icon.
 * Only the constructor taking a section item inflates the layout and binds views; the other
 * constructors leave every child field null. A tap selects the card; setSelected then calls
 * updateStatus, which swaps the card and web backgrounds, the equaliser visibility and the icon
 * tint, and the listener is told of the selection. A finished page load marks the item loaded and
 * reports it. The item object is changed in place (viewID, questionText, status, loaded), so
 * callers see those updates.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Utils;

public class QuestionTagView extends RelativeLayout implements View.OnClickListener, CookieWebView.OnCookieWebViewListener {

    /**
     * The shared model item; this view writes its id, HTML text, status and loaded flag back into
     * it.
     */
    private MPageSectionResult.MSectionObjectItem tag;
    private View equlizerImageView;
    private CardView cardView;
    private VelmevexFontImageView statusIcon;
    private Drawable selectedCardBG, defaultCardBG;
    private int selectedBGColor, colorVideoTagDefaultBG,
        colorVideoTagViewCompleteNotSelectedBackground;
    private OnQuestionTagActionListener listener;
    private CookieWebView webView;

    public QuestionTagView(Context context) {
        super(context);
    }

    public QuestionTagView(Context context, MPageSectionResult.MSectionObjectItem videoTag) {
        super(context);
        tag = videoTag;
        initViews(context);
    }

    public QuestionTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QuestionTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_video_tag_view_o_v1, this, true);

        selectedCardBG = ContextCompat.getDrawable(getContext(), R.drawable.bg_video_tag_card_item_selected);
        defaultCardBG = ContextCompat.getDrawable(context, R.drawable.bg_video_card_item_default);
        cardView = findViewById(R.id.cardView);
        cardView.setBackground(defaultCardBG);
        equlizerImageView = findViewById(R.id.equlizerImageView);

        webView = findViewById(R.id.webView);
        statusIcon = findViewById(R.id.statusIcon);

        // The generated id is stored on the item as well as on the view, so the item can be
        // matched back to this view.
        tag.viewID = ViewCompat.generateViewId();
        setId(tag.viewID);

        setOnClickListener(this);
        findViewById(R.id.tapButton).setOnClickListener(this);


        // Each image whose id occurs in the question text has that placeholder rewritten into HTML
        // by Utils.prepareHtmlImage; images whose id is absent are skipped.
        if (tag.images != null && tag.images.size() > 0) {
            for (MPageSectionResult.MImageObject imageObject: tag.images) {

                if (tag.questionText.contains(imageObject.id)) {
                    tag.questionText = Utils.prepareHtmlImage(tag.questionText, imageObject.id, imageObject.src, imageObject.type);
                }
            }
        }

        if (tag != null) {
            // The body starts with a paragraph with id questionTagTitle holding the same heading
            // text, followed by the question HTML.
            webView.loadHtml("ÖRNEK SORU " + tag.questionNumber, "<p id='questionTagTitle'>ÖRNEK SORU " + tag.questionNumber + "</p><br>" + tag.questionText);
            webView.setListener(this);

            updateStatus();
        }

        if (AppPrefManager.isUserTeacher())
            statusIcon.setVisibility(GONE);
    }

    public void updateStatus() {

        // A missing status is written back to the item as NotAttempted, so the icon lookup below
        // always has a value.
        if (tag.status == null)
            tag.status = NodeState.NotAttempted;

        statusIcon.setFontIcon(tag.status.getIcon());

        if (isSelected()) {
            cardView.setBackground(selectedCardBG);
            webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.OcolorVideoSelectedBG));
            equlizerImageView.setVisibility(VISIBLE);

            statusIcon.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.OcolorVideoTagViewCompleteStatusActive)));
        } else {
            cardView.setBackground(defaultCardBG);
            webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.OcolorVideoTagDefaultBG));
            equlizerImageView.setVisibility(GONE);
            // Deselecting shows the status icon again only for non-teachers; the selected branch
            // leaves visibility unchanged.
            statusIcon.setVisibility(AppPrefManager.isUserTeacher() ? GONE : VISIBLE);
            statusIcon.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.OcolorVideoTagViewCompleteStatusDefault)));
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call runs first so that isSelected() inside updateStatus already returns the
        // new value.
        super.setSelected(selected);
        updateStatus();
    }

    @Override
    public void onClick(View view) {
        // A tap only ever selects; nothing in this class clears the selection of other cards.
        setSelected(true);

        if (listener != null)
            listener.onSelectTag(tag);
    }

    @Override
    public void didLoadUrl(String url) {
        // The loaded flag is set only when a listener is attached, so a load before setListener
        // leaves it unchanged.
        if (listener != null) {
            tag.loaded = true;
            listener.onLoadTag(tag);
        }
    }

    @Override
    public void didFailToLoadUrl(String url) {

    }

    public void setListener(OnQuestionTagActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a tap on the card (onSelectTag) and for a finished web page load (onLoadTag);
     * both receive the shared item.
     */
    public interface OnQuestionTagActionListener {
        void onSelectTag(MPageSectionResult.MSectionObjectItem tag);
        void onLoadTag(MPageSectionResult.MSectionObjectItem tag);
    }

    /**
     * Releases the embedded web view; safe to call on cards built without inflation, whose webView
     * is null.
     */
    public void destroy() {
        if (webView != null) {
            webView.destroy();
        }
    }
}
