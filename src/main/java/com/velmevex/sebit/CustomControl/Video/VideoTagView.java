/*
 * Renders one video tag as a card that holds the tag's HTML text in a web view, a status icon and
 * a row of action buttons built from the tag's approach event list. Selection drives the look:
 * setSelected reruns updateStatus, which swaps the card drawable, the web view background, the
 * equalizer visibility and the icon tint. A click on the card or the tap button reports the tag
 * through onSelectTag, and a click on an action button reports the matching event through
 * containerOnClick. A finished page load marks the tag loaded and reports it through onLoadTag.
 * destroy releases the web view.
 */
package com.velmevex.sebit.CustomControl.Video;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MPageSectionResult.MEventList;
import com.velmevex.sebit.Model.MPageSectionResult.MVideoTag;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.VelmevexFontHelper;

import java.util.ArrayList;

/**
 * Video üzerinde tıklanabilir alanları gösterir
 */
public class VideoTagView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener, CookieWebView.OnCookieWebViewListener {

    /**
     * Implemented by the owner to react to taps, page loads and action-button presses.
     */
    public interface OnVideoTagActionListener {
        void onSelectTag(MVideoTag tag);
        void onLoadTag(MVideoTag tag);
        void containerOnClick(MEventList eventList);
    }

    private int colorVideoTagViewCompleteNotSelectedBackground;
    private int colorVideoTagDefaultBG;
    private MVideoTag tag;
    private CookieWebView webView;
    private VelmevexFontImageView statusIcon;
    private FlexboxLayout flexboxLayout;
    private Flow flow;
    private View equlizerImageView;

    /**
     * Events shown as action buttons; the event at index i belongs to the button whose id is
     * viewId[i].
     */
    private ArrayList<MEventList> actionButtonList;
    /**
     * Generated ids of the action buttons in list order; onClick uses them to map a pressed button
     * back to its event.
     */
    private int[] viewId;
    private int selectedBGColor;
    private OnVideoTagActionListener listener;
    private Drawable selectedCardBG, defaultCardBG;
    private CardView cardView;

    public VideoTagView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Assigns the tag and its action list before initViews runs, because initViews reads both.
     */
    public VideoTagView(Context context, MVideoTag tag) {
        super(context);
        this.tag = tag;
        this.actionButtonList = tag.approachEventList;
        initViews(context);
    }

    public VideoTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public VideoTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_tag_view_o_v1, this, true);

        selectedCardBG = ContextCompat.getDrawable(getContext(), R.drawable.bg_video_tag_card_item_selected);
        defaultCardBG = ContextCompat.getDrawable(context, R.drawable.bg_video_card_item_default);

        cardView = findViewById(R.id.cardView);
        cardView.setBackground(defaultCardBG);

        flexboxLayout = findViewById(R.id.flow);
        equlizerImageView = findViewById(R.id.equlizerImageView);
        webView = findViewById(R.id.webView);
        statusIcon = findViewById(R.id.statusIcon);

        // The generated id is stored on the tag as well as set on this view, so code holding the
        // tag can find its view by that id.
        tag.viewID = ViewCompat.generateViewId();
        setId(tag.viewID);
        setOnClickListener(this);
        findViewById(R.id.tapButton).setOnClickListener(this);

        // Buttons are built only when the tag has at least one approach event.
        if (actionButtonList != null && actionButtonList.size() > 0)
            setContainerActionButton(context);

        if (tag != null) {
            webView.loadHtml(tag.text);
            // Registers this view for load callbacks, so didLoadUrl can mark the tag loaded.
            webView.setListener(this);
            updateStatus();
        }

        if (AppPrefManager.isUserTeacher()) {
            statusIcon.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds every selection-dependent visual from isSelected and the tag status.
     */
    public void updateStatus() {
        // A missing status is written back to the tag as NotAttempted, so the icon lookup below
        // always has a value.
        if (tag.status == null)
            tag.status = NodeState.NotAttempted;

        statusIcon.setFontIcon(tag.status.getIcon());

        if (isSelected()) {
            cardView.setBackground(selectedCardBG);
            webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.OcolorVideoSelectedBG));
            setActionButtonStatus(-1, 1.0F);
            equlizerImageView.setVisibility(VISIBLE);
            statusIcon.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.OcolorVideoTagViewCompleteStatusActive)));
        } else {
            cardView.setBackground(defaultCardBG);
            webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.OcolorVideoTagDefaultBG));
            equlizerImageView.setVisibility(GONE);
            // Teachers keep the icon hidden here, matching the check in initViews.
            statusIcon.setVisibility(AppPrefManager.isUserTeacher() ? GONE : VISIBLE);
            statusIcon.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.OcolorVideoTagViewCompleteStatusDefault)));
        }
    }

    private void setActionButtonStatus(int color, float alfa) {
    }

    /**
     * Creates one wrap-content ButtonWithFontIcon per event, records its generated id in viewId at
     * the same index and adds it to flexboxLayout. The margins are raw pixel values.
     */
    private void setContainerActionButton(Context context) {
        if (actionButtonList != null && actionButtonList.size() > 0) {
            viewId = new int[actionButtonList.size()];
            for (int i = 0; i < actionButtonList.size(); i++) {
                ButtonWithFontIcon btn = new ButtonWithFontIcon(context);
                int generatedId = ViewGroup.generateViewId();
                viewId[i] = generatedId;

                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relativeParams.setMargins(0, 5, 5, 5);

                btn.setLayoutParams(relativeParams);
                btn.setId(generatedId);
                // Newlines are removed before trimming, so a description of "Step\n one " becomes
                // "Step one".
                btn.setTitle(actionButtonList.get(i).description.replaceAll("\n", "").trim());
                btn.setTextColor(ContextCompat.getColor(context, R.color.colorButtonBlue));
                btn.setIcon(VelmevexFontHelper.fontCharNameToUnicode("rf-section-daire"));
                btn.setBackground(getResources().getDrawable(R.drawable.bg_question_approach_button));
                btn.setOnClickListener(this);
                btn.changeLayoutForTag();
                flexboxLayout.addView(btn);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Calls super first, so updateStatus reads the new state through isSelected.
        super.setSelected(selected);
        updateStatus();
    }

    @Override
    public void onClick(View view) {
        // Nothing is reported without a listener. An action button reports its event, and any
        // other clicked view, such as the card or the tap button, reports the tag.
        if (listener != null) {
            if (view instanceof ButtonWithFontIcon) {
                // Finds the button's index by its id; the break stops at the first match.
                for (int i = 0; i < viewId.length; i++) {
                    if (viewId[i] == view.getId()) {
                        listener.containerOnClick(actionButtonList.get(i));
                        break;
                    }
                }
            } else
                listener.onSelectTag(tag);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Selecting the view runs updateStatus through setSelected, and returning true consumes
        // the long press.
        setSelected(true);
        return true;
    }

    public void setListener(OnVideoTagActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void didLoadUrl(String url) {
        if (listener != null) {
            // The tag is marked loaded before the callback, so the listener sees the flag already
            // set; without a listener the tag stays unmarked.
            tag.loaded = true;
            listener.onLoadTag(tag);
        }
    }

    @Override
    public void didFailToLoadUrl(String url) {

    }

    public void destroy() {
        // Guarded so that destroy does nothing when the web view was never found.
        if (webView != null)
            webView.destroy();
    }
}
