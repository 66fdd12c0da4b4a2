/*
 * Shows a strip of video tag segments and highlights the segment that matches the playback time.
 * Child views are weighted in the same units as the duration: a leading blank view sized to the
 * first tag's start, then one view per tag sized to its length. Tags must be given through
 * setVideoTags before setVideoDuration, because only the first non-zero duration builds the strip.
 * setVideoStartEnd forces a rebuild and selects one tag, and timeChanged moves the highlight as
 * time advances.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;

public class PlayerVideoTagView extends LinearLayout {
    private ArrayList<MPageSectionResult.MVideoTag> videoTags = new ArrayList<>();
    private long videoDuration = 0;
    /**
     * Bounds of the last highlighted tag, both starting at 0; timeChanged skips its scan while the
     * time stays within them.
     */
    private long lastStart, lastEnd;
    private int defaultBg;
    private int selectedBg;

    public PlayerVideoTagView(Context context) {
        super(context);
    }

    public PlayerVideoTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerVideoTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerVideoTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setVideoTags(ArrayList<MPageSectionResult.MVideoTag> tags) {
        setOrientation(HORIZONTAL);

        this.videoTags = tags;

        if (videoTags == null)
            removeAllViews();
        else
            setVisibility(VISIBLE);
    }

    public void setVideoDuration(long duration) {
        // Acts only while videoDuration is 0, so later calls are ignored until setVideoStartEnd
        // resets it.
        if (videoDuration == 0) {
            setWeightSum(duration);

            videoDuration = duration;

            if (videoTags != null && videoTags.size() > 0) {
                createTags();

                setVisibility(VISIBLE);
            } else
                setVisibility(GONE);
        }
    }

    public void setVideoStartEnd(double duration, double start, double end) {
        setOrientation(HORIZONTAL);

        removeAllViews();

        // Clearing the duration lets the next call rebuild the tag views with the given duration.
        videoDuration = 0;
        setVideoDuration((long) duration);

        selectedBg = ContextCompat.getColor(getContext(), R.color.colorPlayerVideoTagSelected);

        setVisibility(VISIBLE);

        if (videoTags == null || videoTags.isEmpty())
            return;

        for (MPageSectionResult.MVideoTag tag : videoTags) {
            View view = findViewById(tag.trackViewID);

            // Only a tag whose start and stop exactly equal the given values is highlighted and
            // cached as the last range.
            if (tag.startDuration == start && end == tag.stopDuration) {
                if (view != null)
                    view.setBackgroundColor(selectedBg);

                lastStart = (long) tag.startDuration;
                lastEnd = (long) tag.stopDuration;
            } else {
                if (view != null)
                    view.setBackgroundColor(defaultBg);
            }
        }
    }

    private void createTags() {
        removeAllViews();

        Context context = getContext();

        defaultBg = ContextCompat.getColor(context, R.color.colorPlayerVideoTag);
        selectedBg = ContextCompat.getColor(context, R.color.colorPlayerVideoTagSelected);

        // For example, a duration of 100 and a first tag from 20 to 50 give a blank view of weight
        // 20 and then a tag view of weight 30. The tag therefore starts near 20 percent and spans
        // 30 percent, less the 2 dp margins.
        if (videoTags.size() > 0)
            createEmptyTagView(context, (float) videoTags.get(0).startDuration);

        double totalDur = 0;
        for (MPageSectionResult.MVideoTag tag : videoTags)
            totalDur += tag.stopDuration - tag.startDuration;

        double ratio;
        for (int i = 0; i < videoTags.size(); i++) {
            MPageSectionResult.MVideoTag tag = videoTags.get(i);

            ratio = (float) ((tag.stopDuration - tag.startDuration) / (double) videoDuration);
            // The stored ratio is the tag's length over the whole duration, which is 0.3 in the
            // example above.
            tag.ratio = (float) ratio;

            createTagView(context, tag);
        }


    }

    private void createTagView(Context context, MPageSectionResult.MVideoTag tag) {
        View view = new View(context);
        view.setId(ViewCompat.generateViewId());
        // The generated id is kept on the tag so that setVideoStartEnd and timeChanged can find
        // its view later.
        tag.trackViewID = view.getId();

        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, (float) (tag.stopDuration - tag.startDuration));
        if (getChildCount() != 0) {
            params.setMargins(DimentionManager.dpToPx(2), 0, 0, 0);
        }


        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPlayerVideoTag));


        addView(view);
    }

    private View createEmptyTagView(Context context, float ratio) {
        View view = new View(context);
        view.setId(ViewCompat.generateViewId());

        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, ratio);
        if (getChildCount() != 0) {
            params.setMargins(DimentionManager.dpToPx(2), 0, 0, 0);
        }

        view.setLayoutParams(params);

        addView(view);

        return view;
    }

    public MPageSectionResult.MVideoTag timeChanged(long value) {
        if (videoTags == null || videoDuration == 0)
            return null;

        MPageSectionResult.MVideoTag tag = null;

        // Returns a tag only when the time leaves the cached range and falls inside a tag; inside
        // the range, or in no tag, it returns null. If tags overlap, every matching view is
        // highlighted and the last match is returned.
        if (!(value >= lastStart && value <= lastEnd)) {
            View view;
            for (MPageSectionResult.MVideoTag videoTag : videoTags) {
                view = findViewById(videoTag.trackViewID);

                if (videoTag.startDuration <= value && value <= videoTag.stopDuration) {
                    if (view != null)
                        view.setBackgroundColor(selectedBg);

                    lastStart = (long) videoTag.startDuration;
                    lastEnd = (long) videoTag.stopDuration;

                    tag = videoTag;
                } else {
                    if (view != null)
                        view.setBackgroundColor(defaultBg);
                }
            }
        }

        return tag;
    }
}
