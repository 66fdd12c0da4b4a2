/*
 * Chooses between two intro texts from the boolean argument passed to newInstance. On okay it
 * records the flag on the backend through FrontEndAPI and on the session user, then swaps in
 * ExamLandingFragment. Which flag is recorded follows the same boolean: the extended-questions
 * flag, or the first-exam flag.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.databinding.FragmentExamBeforeDialogBinding;

/**
 * Shown once before the user's first exam, or before the first exam with extended questions.
 * Okay stores that it was seen, in the user configuration and the session, and opens the exam
 * landing.
 */
public class ExamBeforeDialogFragment extends BaseFragment {

    private static final String EXTENDED_PARAM = "extended";

    /**
     * The flag travels in the fragment's arguments, so it is still there when the fragment is
     * re-created from saved state.
     */
    public static ExamBeforeDialogFragment newInstance(boolean extended) {
        ExamBeforeDialogFragment fragment = new ExamBeforeDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTENDED_PARAM, extended);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentExamBeforeDialogBinding binding = FragmentExamBeforeDialogBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // With no arguments the plain first-exam text is shown and the first-exam flag is
        // recorded.
        boolean extended = getArguments() != null && getArguments().getBoolean(EXTENDED_PARAM);

        binding.fullscreenContent.setText(extended
                ? "Bu testte genişletilmiş sorular da var. Bu soruları çözdükten sonra çözümlerini inceleyebilirsin."
                : "İlk testine başlamak üzeresin. Testi bitirdiğinde sonucunu ve eksik konularını göreceksin.");

        binding.okayButton.setOnClickListener(v -> {
            // The session may hold no user. The backend call still runs; only the in-memory copy
            // is skipped.
            MUser user = AppDelegate.getSession().user;
            if (extended) {
                // Stored in both places, so the session sees the flag right away without reloading
                // the user.
                FrontEndAPI.updateIsFirstExtendedExamOpened(true);
                if (user != null) user.isFirstExtendedExamOpened = true;
            } else {
                FrontEndAPI.updateIsFirstExam(true);
                if (user != null) user.isFirstExam = true;
            }
            // Replaces this fragment with the exam landing in the same activity, in both cases.
            getBaseActivity().navigateToFragment(ExamLandingFragment.newInstance(), false);
        });
        return rootView;
    }
}
