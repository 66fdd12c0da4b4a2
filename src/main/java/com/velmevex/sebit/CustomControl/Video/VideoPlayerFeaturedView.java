/*
 * Shows a collapsible strip of featured video tags as a horizontal list of thumbnails with start
 * times, and highlights the tag whose id matches the selected id. A toggle button switches the
 * strip between a 30dp collapsed height and a 100dp open height, rotates its arrow and reports
 * each change to the listener. setVideoTags fills the shared tag list and makes the view visible,
 * setSelectedVideoTagId rebinds the rows to move the highlight, and tapping a row passes its tag
 * to the listener. The listener is called without null checks, so setListener must come before the
 * strip is toggled or a row is tapped.
 */
package com.velmevex.sebit.CustomControl.Video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velmevex.sebit.Model.MPageSectionResult.MVideoTag;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;
import java.util.Objects;

public class VideoPlayerFeaturedView extends FrameLayout {

    /**
     * Receives show, hide and tag-selection events; every call site uses it directly without
     * checking for null.
     */
    private OnVideoFeaturedViewListener listener;

    public interface OnVideoFeaturedViewListener {
        void didHideFeaturedView();
        void didShowFeaturedView();
        void didSelectFeaturedTag(MVideoTag tag);
    }

    /**
     * List owned by this view that backs the adapter; setVideoTags replaces its contents in one
     * step.
     */
    private final ArrayList<MVideoTag> videoTags = new ArrayList<>();
    private FeaturedAdapter adapter;
    private ImageView btnOpenHide;
    /**
     * Compared with each tag's id during binding to pick the blue or the transparent row
     * background.
     */
    private String selectedVideoTagId = "";
    /**
     * True while the strip is at its open height; showHide flips it and hide resets it.
     */
    private boolean isOpen = false;
    private int colorBgBlue;
    private int colorTransParent;

    public VideoPlayerFeaturedView(Context context) {
        super(context);
        initViews(context);
    }

    public VideoPlayerFeaturedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoPlayerFeaturedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public VideoPlayerFeaturedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Both colors are resolved once here, so row binding only sets ints. The layout is inflated
     * into this FrameLayout before the list and button are looked up, since findViewById needs the
     * inflated children.
     */
    private void initViews(Context context) {
        colorTransParent = ContextCompat.getColor(context, R.color.colorTransparent);
        colorBgBlue = ContextCompat.getColor(context, R.color.colorButtonBlue);
        LayoutInflater.from(context).inflate(R.layout.layout_video_player_featured, this, true);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter = new FeaturedAdapter());

        btnOpenHide = findViewById(R.id.btnOpenHide);
        btnOpenHide.setOnClickListener(ghostButton);
    }

    public void setListener(OnVideoFeaturedViewListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given elements so later changes to the caller's list don't reach the adapter,
     * then rebinds all rows and reveals the view.
     */
    public void setVideoTags(ArrayList<MVideoTag> videoTags) {
        this.videoTags.clear();
        this.videoTags.addAll(videoTags);
        adapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    public void showHide() {
        if (isOpen) {
            isOpen = false;
            // The height is changed in place on the existing layout params, which needs the view
            // to already have a parent. The requestLayout call at the end is what makes the new
            // size take effect.
            getLayoutParams().height = DimentionManager.dpToPx(30);
            btnOpenHide.setRotation(0);
            listener.didHideFeaturedView();
        } else {
            isOpen = true;
            getLayoutParams().height = DimentionManager.dpToPx(100);
            btnOpenHide.setRotation(180);
            listener.didShowFeaturedView();
        }
        requestLayout();
    }

    public void setSelectedVideoTagId(String selectedVideoTagId) {
        this.selectedVideoTagId = selectedVideoTagId;
        // A full rebind is used because both the row that was highlighted before and the new one
        // must redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * Collapses without checking isOpen, so the listener is notified even when the strip is
     * already closed.
     */
    public void hide() {
        isOpen = false;
        getLayoutParams().height = DimentionManager.dpToPx(30);
        btnOpenHide.setRotation(0);
        listener.didHideFeaturedView();
        requestLayout();
    }

    private final OnClickListener ghostButton = new OnClickListener() {
        @Override
        public void onClick(View v) {
            showHide();
        }
    };

    /**
     * Raw adapter type, so onBindViewHolder casts to FeaturedHolder; the cast holds because
     * onCreateViewHolder only ever creates FeaturedHolder.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public class FeaturedAdapter extends RecyclerView.Adapter {

        private class FeaturedHolder extends RecyclerView.ViewHolder {
            private final ImageView imageView;
            private final TextView tvTime;
            private final View layVideoBg;

            public FeaturedHolder(@NonNull View itemView) {
                super(itemView);
                this.imageView = itemView.findViewById(R.id.imageView);
                this.tvTime = itemView.findViewById(R.id.tvTime);
                this.layVideoBg = itemView.findViewById(R.id.layVideoBg);
            }

            /**
             * The click listener is set again on every bind because recycled holders show
             * different tags and must report the tag that is bound now.
             */
            public void updateView(MVideoTag data) {
                Glide.with(imageView.getContext())
                        .load(data.eventVideoTagThumbnail.getImageUrl())
                        .into(imageView);
                tvTime.setText(data.getStartTimeText());
                // Objects.equals keeps this comparison null-safe for either id.
                if(Objects.equals(selectedVideoTagId, data.id)) {
                    layVideoBg.setBackgroundColor(colorBgBlue);
                } else {
                    layVideoBg.setBackgroundColor(colorTransParent);
                }
                itemView.setOnClickListener(view -> listener.didSelectFeaturedTag(data));
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeaturedHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_video_featured_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((FeaturedHolder) holder).updateView(videoTags.get(position));
        }

        @Override
        public int getItemCount() {
            return videoTags.size();
        }
    }
}
