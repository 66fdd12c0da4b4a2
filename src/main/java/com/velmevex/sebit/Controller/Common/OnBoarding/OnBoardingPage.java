/*
 * Holds one page's fixed data: two texts, a colour int, two drawable ids and a play-button flag.
 * All fields are final and are set only by the constructor.
 */
package com.velmevex.sebit.Controller.Common.OnBoarding;

import java.io.Serializable;

/**
 * One onboarding page. Serializable, since OnBoardingFragment passes the pages in its arguments.
 */
public class OnBoardingPage implements Serializable {
    public final String title;
    public final String description;
    public final int backgroundColor;
    public final int iconResId;
    /**
     * Shown in the pager strip, where OnBoardingEngine dims it unless its page is current.
     */
    public final int pagerIconResId;
    public final boolean showPlayButton;

    public OnBoardingPage(String title, String description, int backgroundColor, int iconResId, int pagerIconResId, boolean showPlayButton) {
        this.title = title;
        this.description = description;
        this.backgroundColor = backgroundColor;
        this.iconResId = iconResId;
        this.pagerIconResId = pagerIconResId;
        this.showPlayButton = showPlayButton;
    }
}
