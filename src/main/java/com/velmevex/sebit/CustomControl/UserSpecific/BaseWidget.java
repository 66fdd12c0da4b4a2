/*
 * Base container for the user widgets. It fades in when it becomes visible, hides its progress bar
 * on any visibility change, and shows a lazily created reload view on failure. It also holds
 * request counters and a listener that hears about drags and refresh requests. Subclasses override
 * loadData; refresh calls it with false. The class is a Hilt entry point through
 * @AndroidEntryPoint.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Utils.DimentionManager;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class BaseWidget extends Hilt_BaseWidget {

    /**
     * Created on the first showReload and then reused; hideReload does nothing until then.
     */
    private WidgetReloadView reloadView;
    public ProgressBar progressBar;
    public int requestTryCount = 0;
    public boolean isRequesting = false;
    /**
     * Shared with subclasses, which use it to request refreshes; it also receives drag-state
     * changes.
     */
    public OnWidgetItemScrollListener listener;


    public BaseWidget(Context context) {
        super(context);
        // Starting invisible makes the first setVisibility(VISIBLE) a change from not-visible,
        // which triggers the fade-in.
        setVisibility(INVISIBLE);
    }

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setVisibility(int visibility) {

        // Fades in over 1000 ms only on a change from not-visible to VISIBLE; setFillAfter keeps
        // the final alpha of 1.
        if (visibility == View.VISIBLE && getVisibility() != View.VISIBLE) {

            AlphaAnimation animation1 = new AlphaAnimation(0f, 1.0f);
            animation1.setDuration(1000);
            animation1.setFillAfter(true);

            startAnimation(animation1);
        }

        // The progress bar is hidden for any visibility value, visible ones included.
        if (progressBar != null)
            progressBar.setVisibility(INVISIBLE);


        super.setVisibility(visibility);
    }

    public interface OnReloadListener {
        void reload();
    }

    /**
     * Each widget loads its own data. With noAnim the widget stays hidden until its data is shown.
     */
    public void loadData(boolean noAnim) {
    }

    public void refresh() {
        loadData(false);
    }

    public void showReload(OnReloadListener listener) {

        if (reloadView == null) {

            reloadView = new WidgetReloadView(getContext());
            int height = getHeight();
            // Before the first layout the height is 0, so a 120 dp fallback is used.
            if (height == 0) {
                height = DimentionManager.dpToPx(120);
            }
            reloadView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
            addView(reloadView);
        }

        // The retry listener is replaced on each call, so only the latest retry action runs.
        reloadView.setListener(listener);
        reloadView.setVisibility(View.VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hideReload() {
        if (reloadView != null) {
            // GONE, so the hidden reload view takes no layout space.
            reloadView.setVisibility(View.GONE);
        }
    }

    public void setListener(OnWidgetItemScrollListener listener) {
        this.listener = listener;
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Reports true only while the user drags; settling and idle both report false.
            if(listener != null)
                listener.scrollStateChange(RecyclerView.SCROLL_STATE_DRAGGING == newState);

        }
    };

}
