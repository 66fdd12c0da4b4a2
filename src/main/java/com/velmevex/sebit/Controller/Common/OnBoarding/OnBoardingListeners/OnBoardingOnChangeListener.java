/*
 * Declares the callback for a page change, passing the old and new page numbers.
 */
package com.velmevex.sebit.Controller.Common.OnBoarding.OnBoardingListeners;

public interface OnBoardingOnChangeListener {
    void onPageChanged(int oldPage, int newPage);
}
