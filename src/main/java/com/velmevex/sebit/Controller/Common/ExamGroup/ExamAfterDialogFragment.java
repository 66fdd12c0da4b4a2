package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Student.Review.ReviewListActivity;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Exam.MExamLastPerformance;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.databinding.FragmentExamAfterDialogBinding;

/**
 * Result summary on the first open of a finished exam: the exam header, its course and subject,
 * the success percentage in the donut and, when the exam left a review list, a button to it.
 * Okay ends the first open; in the exam landing it goes on to the landing, elsewhere it closes.
 */
public class ExamAfterDialogFragment extends BaseFragment {

    public static ExamAfterDialogFragment newInstance() {
        return new ExamAfterDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentExamAfterDialogBinding binding = FragmentExamAfterDialogBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        MainExamHolder examHolder = AppDelegate.getAppDelegate().mainExamHolder;

        binding.commonExamHeaderView.update(examHolder.exam);

        if (examHolder.node != null) {
            binding.txtCourseName.setText(CoursePrefix.fromValue(examHolder.node.courseName).getFullName());
            binding.txtCourseSubjectName.setText(examHolder.node.name);
        } else {
            binding.layCourseInfo.setVisibility(View.GONE);
        }

        MExamLastPerformance performance = examHolder.exam.lastPerformance;
        if (performance != null) {
            binding.donutProgressbar.setProgress((int) performance.perfSuccess);
            binding.donutProgressPerformance.setText("%" + (int) performance.perfSuccess);
        } else {
            binding.layDonut.setVisibility(View.GONE);
        }

        if (examHolder.reviewListID != null) {
            binding.showReviewButton.setOnClickListener(v -> ReviewListActivity.openForExamID(getContext(), examHolder.exam.id));
        } else {
            binding.layReview.setVisibility(View.GONE);
        }

        binding.okayButton.setOnClickListener(v -> {
            examHolder.isExamFirstOpen = false;
            if (getBaseActivity() instanceof ExamLandingActivity) {
                getBaseActivity().navigateToFragment(ExamLandingFragment.newInstance(), false);
            } else {
                getBaseActivity().finish();
            }
        });
        return rootView;
    }
}
