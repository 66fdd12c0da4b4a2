/*
 * Shows string tags as styled text chips in one horizontal row and fits as many as the measured
 * width allows. When a tag does not fit, it overlays a "more" icon button that opens a dialog
 * listing every tag. setTags rebuilds the row through prepareTags, addTag appends to it and
 * clearTags resets it. All of them share the tags list, the isFull flag that canAddTag latches on
 * the first failed fit, and a moreButton created on the first overflow. Tags added before layout
 * are placed without a width check, so onSizeChanged rebuilds the row after the first layout.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Dialogs.TagsListDialog;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.DimentionManager;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;

public class TagView extends RelativeLayout implements View.OnClickListener {
    /**
     * Holds every tag, shown or not; onClick hands this whole list to the dialog, so hidden tags
     * still appear there.
     */
    private ArrayList<String> tags = new ArrayList<>();
    private LinearLayout tagContainer;
    private VelmevexFontImageView moreButton;
    private boolean isFull = false;

    public TagView(Context context) {
        super(context);
        initViews(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public TagView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        createTagContainer(context);
    }

    private void createTagContainer(Context context) {
        tagContainer = new LinearLayout(context);
        tagContainer.setOrientation(LinearLayout.HORIZONTAL);
        tagContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tagContainer);
    }

    public void setTags(ArrayList<String> list){
        // The caller's list is stored itself rather than copied, so later addTag calls append to
        // that same list.
        this.tags = list;
        prepareTags(getContext());
    }
    public void addTag(String tag){
        // The tag is stored before the fit check, so it reaches the dialog even when no chip is
        // made for it.
        tags.add(tag);
        if(canAddTag() && !isFull){
            createTagView(getContext(), tag);
        }else{
            showMoreButton(getContext());
        }
    }
    public void clearTags(){
        tags = new ArrayList<>();
        tagContainer.removeAllViews();
        isFull = false;
        if(moreButton != null){
            // the more button lives outside the tag container, so hide it separately
            moreButton.setVisibility(View.GONE);
        }
    }
    /**
     * Rebuilds the row from the start and stops at the first tag that does not fit; the more
     * button shows again only then.
     */
    private void prepareTags(Context context){
        tagContainer.removeAllViews();
        isFull = false;
        if(moreButton != null){
            moreButton.setVisibility(View.GONE);
        }
        for(int i=0;i<tags.size();i++){
            if(canAddTag()){
                createTagView(context, tags.get(i));
            }else {
                if(i+1 < tags.size()){
                    showMoreButton(context);
                }
                break;
            }
        }
    }
    private void createTagView(Context context, String tag){
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same value serves as the chip's side margins and its inner side padding.
        int p = DimentionManager.dpToPx(5);
        params.setMargins(p,0,p,0);
        textView.setPadding(p,0,p,0);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(tag);
        textView.setMinLines(1);
        textView.setMaxLines(1);
        // A zero measure spec is UNSPECIFIED with size 0, so the chip measures to its natural
        // one-line text width, which canAddTag then reads through getMeasuredWidth.
        textView.measure(0, 0);
        textView.setBackgroundResource(R.drawable.tag_view_item_background);
        CalligraphyUtils.applyFontToTextView(context, textView, context.getString(R.string.font_bold));
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextH1));
        // The chip is added first so that canAddTag counts its width. If the row is then too wide,
        // canAddTag has set isFull, the chip is removed again and the more button takes its place.
        tagContainer.addView(textView);
        if(!canAddTag()){
            tagContainer.removeView(textView);
            showMoreButton(context);
        }
    }
    /**
     * Returns false once isFull is set, which stays set until clearTags or prepareTags. An empty
     * container always accepts the first tag, whatever its width, and one not laid out yet accepts
     * every tag until onSizeChanged lays the row out again to its width.
     */
    private boolean canAddTag(){
        if(isFull){
            return false;
        }
        if(tagContainer.getChildCount() > 0 && tagContainer.getWidth() > 0){
            int tagWidthsum = 0;
            for(int i=0;i<tagContainer.getChildCount();i++){
                tagWidthsum+=tagContainer.getChildAt(i).getMeasuredWidth();
            }
            // Each gap between neighbouring chips adds 10dp, their 5dp margins on both sides. For
            // example, chips of 60, 80 and 70 px with dpToPx(10) = 20 give 210 + 2×20 = 250.
            tagWidthsum+=((tagContainer.getChildCount()-1) * DimentionManager.dpToPx(10));
            Log.e("VALUE", " WIDTH="+tagWidthsum+" tagWidth="+tagContainer.getWidth());
            // The 35dp kept free matches the more button's 30dp width plus its 5dp right margin.
            // With dpToPx(35) = 70 in a 400 px container, the limit is 330, so the 250 from the
            // example above still fits.
            if(tagWidthsum<tagContainer.getWidth()-DimentionManager.dpToPx(35)){
                return true;
            }else{
                isFull = true;
                return false;
            }
        }else{
            return true;
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Tags set or added before the first layout were taken without a width to fit them to,
        // so the row is rebuilt once the container has been laid out.
        if(oldw == 0){
            // Posting defers the rebuild until the current layout pass ends, so the child
            // container has its own width when canAddTag reads it.
            post(() -> prepareTags(getContext()));
        }
    }
    private void showMoreButton(Context context){
        // The button is built and added only once; later overflows just make the same view visible
        // again.
        if(moreButton == null) {
            moreButton = new VelmevexFontImageView(context);
            moreButton.setBackgroundResource(R.drawable.tag_view_item_background);
            int padding = DimentionManager.dpToPx(3);
            moreButton.setPadding(padding, padding, padding, padding);

            moreButton.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite)));
            moreButton.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimentionManager.dpToPx(30), DimentionManager.dpToPx(30));
            // The button sits over the right end of the full-width container, in the space that
            // canAddTag reserves.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.setMargins(0, 0, DimentionManager.dpToPx(5), 0);
            moreButton.setLayoutParams(params);
            moreButton.setOnClickListener(this);
            addView(moreButton);
            moreButton.setFontIcon("\uF00B");
        }else{
            moreButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        BaseActivity activity;
        // When the view's context is not itself a BaseActivity, the activity tracked by
        // AppDelegate is used to host the dialog.
        if(context instanceof BaseActivity){
            activity = (BaseActivity)context;
        }else{
            activity = AppDelegate.getAppDelegate().currentActivity;
        }
        TagsListDialog.show(activity, tags);
    }
}
