/*
 * Declares a no-argument callback that reports the onboarding has left out on the left.
 */
package com.velmevex.sebit.Controller.Common.OnBoarding.OnBoardingListeners;

public interface OnBoardingOnLeftOutListener {
    void onLeftOut();
}
