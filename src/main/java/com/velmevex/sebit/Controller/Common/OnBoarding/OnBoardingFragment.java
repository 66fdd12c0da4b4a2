/*
 * Shows an onboarding pager built from a page list passed in through the fragment arguments.
 * newInstance serializes the list, onCreate reads it back, and onCreateView hands it to an
 * OnBoardingEngine built over the inflated root view. The engine reports page changes back here,
 * where the fragment swaps the pager icon row for the close button.
 */
package com.velmevex.sebit.Controller.Common.OnBoarding;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.OnBoarding.OnBoardingListeners.OnBoardingOnChangeListener;
import com.velmevex.sebit.Controller.Common.OnBoarding.OnBoardingListeners.OnBoardingOnLeftOutListener;
import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

import java.util.ArrayList;

public class OnBoardingFragment extends BaseFragment implements OnBoardingOnChangeListener {

    private static final String ELEMENTS_PARAM = "elements";
    private ArrayList<OnBoardingPage> mElements;

    private View.OnClickListener closeButtonOnClickListener;
    private final View.OnClickListener mPlayButtonOnClickListener = v -> Log.d("OnClick", "OnBoardingPlayOnClick");

    private OnBoardingOnChangeListener mOnChangeListener;

    private ButtonWithFontIcon mCloseButton;
    private LinearLayout onboardingPagerIconsContainer;

    private OnBoardingOnLeftOutListener mOnLeftOutListener;

    /**
     * Storing the list in the arguments bundle lets it come back when the system recreates the
     * fragment.
     */
    public static OnBoardingFragment newInstance(ArrayList<OnBoardingPage> elements) {
        OnBoardingFragment fragment = new OnBoardingFragment();
        Bundle args = new Bundle();
        args.putSerializable(ELEMENTS_PARAM, elements);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments set, mElements stays null and is passed to the engine as is.
            mElements = (ArrayList<OnBoardingPage>) getArguments().get(ELEMENTS_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_main_onboarding, container, false);

        OnBoardingEngine onBoardingEngine = new OnBoardingEngine(
                view.findViewById(R.id.onboardingRootView), mElements, getActivity().getApplicationContext());
        // With this fragment registered, the engine's page changes reach onPageChanged.
        onBoardingEngine.setOnChangeListener(this);
        onBoardingEngine.setPlayButtonOnClickListener(mPlayButtonOnClickListener);

        onboardingPagerIconsContainer = view.findViewById(R.id.onboardingPagerIconsContainer);

        mCloseButton = view.findViewById(R.id.closeButton);
        // The listener is read only here, so setOnCloseButtonListener must run before the view is
        // created; a later call leaves the button's listener unchanged.
        mCloseButton.setOnClickListener(closeButtonOnClickListener);

        return view;
    }

    public void setOnCloseButtonListener(View.OnClickListener onClickListener) {
        closeButtonOnClickListener = onClickListener;
    }
    @Override
    public void onPageChanged(int oldViewIndex, int newViewIndex) {
        // Only index 5 shows the close button and hides the icon row; any other index, higher ones
        // included, does the reverse.
        if (newViewIndex == 5) {
            onboardingPagerIconsContainer.setVisibility(View.GONE);
            mCloseButton.setVisibility(View.VISIBLE);
        } else {
            onboardingPagerIconsContainer.setVisibility(View.VISIBLE);
            mCloseButton.setVisibility(View.GONE);
        }
    }
}
