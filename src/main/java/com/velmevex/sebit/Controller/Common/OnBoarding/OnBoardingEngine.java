/*
 * Drives the onboarding pages by hand, without a pager widget. The constructor looks up three
 * containers in the given root view, adds one pager icon per page in list order, and installs a
 * fling detector on the root. It then shows page 0. showPage(index) is the only way to change the
 * page, and it guards the range and the current page. It repaints the background, rebuilds the
 * content view, dims every pager icon but the current one and tells the change listener. The
 * change and play-button listeners are read each time a page is shown.
 */
package com.velmevex.sebit.Controller.Common.OnBoarding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.sebit.Controller.Common.OnBoarding.OnBoardingListeners.OnBoardingOnChangeListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.databinding.LayoutOnboardingTextAndIconBinding;

import java.util.ArrayList;

/**
 * Runs the onboarding pages inside layout_main_onboarding: the page colour fills the background
 * container, the page's icon, title, text and play button fill the content container, and one
 * pager icon per page marks the current one. A horizontal swipe goes to the next or previous page.
 */
public class OnBoardingEngine {

    private final ArrayList<OnBoardingPage> pages;
    private final Context context;
    private final FrameLayout backgroundContainer;
    private final FrameLayout contentContainer;
    private final LinearLayout pagerIconsContainer;

    private OnBoardingOnChangeListener onChangeListener;
    private View.OnClickListener playButtonOnClickListener;
    /**
     * -1 means no page is shown yet, so the first showPage(0) is not skipped as the current page.
     * It is also the old index reported with the first change.
     */
    private int currentIndex = -1;

    /**
     * Shows the first page at once. The change listener, set afterwards, hears only later changes.
     */
    public OnBoardingEngine(View rootView, ArrayList<OnBoardingPage> pages, Context context) {
        this.pages = pages;
        this.context = context;
        backgroundContainer = rootView.findViewById(R.id.onboardingBackgroundContainer);
        contentContainer = rootView.findViewById(R.id.onboardingContentTextContainer);
        pagerIconsContainer = rootView.findViewById(R.id.onboardingPagerIconsContainer);

        int iconSize = DimentionManager.dpToPx(10);
        int iconMargin = DimentionManager.dpToPx(4);
        // Icons are added in page order, so child i of the container belongs to page i; the alpha
        // loop in showPage relies on this.
        for (OnBoardingPage page : pages) {
            ImageView pagerIcon = new ImageView(context);
            pagerIcon.setImageResource(page.pagerIconResId);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
            params.setMargins(iconMargin, 0, iconMargin, 0);
            pagerIconsContainer.addView(pagerIcon, params);
        }

        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The detector reports a fling only if the down event was claimed, so onDown must
                // return true.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A mostly vertical fling is not a page turn and is left unhandled.
                if (Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                // A fling to the left brings the next page, to the right the previous one.
                showPage(velocityX < 0 ? currentIndex + 1 : currentIndex - 1);
                return true;
            }
        });
        // The root consumes the touches the detector claims; since onDown returns true, that is
        // every gesture that starts on it.
        rootView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // At this point no listener is set, so page 0 shows without a change event and with a null
        // play-button click listener.
        showPage(0);
    }

    public void setOnChangeListener(OnBoardingOnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Applied to each page as it is shown; a page already on screen keeps the listener it got
     * then.
     */
    public void setPlayButtonOnClickListener(View.OnClickListener playButtonOnClickListener) {
        this.playButtonOnClickListener = playButtonOnClickListener;
    }

    /**
     * Indexes outside the pages, and the current page, are ignored.
     */
    private void showPage(int index) {
        // Example: on the last of 3 pages a left fling asks for index 3, which is ignored; a right
        // fling on page 0 asks for -1, also ignored.
        if (index < 0 || index >= pages.size() || index == currentIndex) {
            return;
        }
        int oldIndex = currentIndex;
        currentIndex = index;
        OnBoardingPage page = pages.get(index);

        backgroundContainer.setBackgroundColor(page.backgroundColor);

        // Inflated detached, so the old content can be removed before the new root is added.
        LayoutOnboardingTextAndIconBinding binding = LayoutOnboardingTextAndIconBinding.inflate(LayoutInflater.from(context), contentContainer, false);
        binding.imageView.setImageResource(page.iconResId);
        binding.playButton.setVisibility(page.showPlayButton ? View.VISIBLE : View.GONE);
        binding.playButton.setOnClickListener(playButtonOnClickListener);
        // Title and text go below the icon, above the play button.
        binding.getRoot().addView(createTextView(page.title, 24, Typeface.BOLD), 1);
        // Index 2 follows the title at index 1, so the description sits between the title and the
        // play button.
        binding.getRoot().addView(createTextView(page.description, 16, Typeface.NORMAL), 2);
        // Only one page's content is in the container at a time.
        contentContainer.removeAllViews();
        contentContainer.addView(binding.getRoot());

        for (int i = 0; i < pagerIconsContainer.getChildCount(); i++) {
            // The current page's icon is fully opaque and the others are drawn at 40 percent.
            pagerIconsContainer.getChildAt(i).setAlpha(i == index ? 1f : 0.4f);
        }

        if (onChangeListener != null) {
            onChangeListener.onPageChanged(oldIndex, index);
        }
    }

    private TextView createTextView(String text, int textSizeSp, int style) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(textSizeSp);
        // Keeps the TextView's current font family and only applies the bold or normal style.
        textView.setTypeface(textView.getTypeface(), style);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DimentionManager.dpToPx(10);
        // No bottom padding; the next view below supplies the spacing.
        textView.setPadding(padding, padding, padding, 0);
        return textView;
    }
}
