/*
 * Shows the questions of one exam section as swipeable pages, one ExamQuestionFragment per
 * question, built from the section list held by the app-wide mainExamHolder. Creating the view
 * loads the list, records the starting index with the holder and registers two receivers, which
 * onDestroy removes. Each swipe records the new index and broadcasts it. A saved answer is copied
 * onto matching questions and can end an OSYMQuestion exam once the section is fully answered. An
 * exam-finished broadcast reloads the list and returns to the first page.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.MAnswer;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class ExamMainQuestionFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    // views
    private ViewPager viewPager;
    // adapter
    private PagerAdapter adapter;

    /**
     * Read by the adapter; it is cleared and refilled in place rather than replaced, so the
     * adapter always reads the current contents.
     */
    private ArrayList<MQuestion> questions = new ArrayList<>();

    private int selectedSection;
    private int questionSelectedIndex;

    private ExamApplicationMode examApplicationMode;


    /**
     * The fields are set directly and also stored as arguments; onCreateView re-reads the
     * arguments and keeps the field value only for a missing key.
     */
    public static ExamMainQuestionFragment newInstance(int selectedSection, int questionSelectedIndex) {
        ExamMainQuestionFragment fragment = new ExamMainQuestionFragment();
        fragment.selectedSection = selectedSection;
        fragment.questionSelectedIndex = questionSelectedIndex;
        // parameters
        Bundle args = new Bundle();
        // Both values are kept in the Bundle so they survive recreation of the fragment.
        args.putInt("selectedSection", selectedSection);
        args.putInt("questionSelectedIndex", questionSelectedIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        unregisterBroadcast();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once per fragment instance; an existing rootView is returned as-is, so
        // the list is not reloaded and the receivers are not registered twice, matching the single
        // unregister in onDestroy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_main_question, container, false);

            Bundle args = getArguments();
            if (args != null) {
                selectedSection = args.getInt("selectedSection", selectedSection);
                questionSelectedIndex = args.getInt("questionSelectedIndex", questionSelectedIndex);
            }

            examApplicationMode = AppDelegate.getAppDelegate().mainExamHolder.examApplicationMode;

            questions.clear();
            questions.addAll(AppDelegate.getAppDelegate().mainExamHolder.getSectionQuestions(selectedSection));
            // Passes 1 as the third argument, as onPageSelected does; the form fragment passes 0.
            AppDelegate.getAppDelegate().mainExamHolder.setSectionLastAction(selectedSection, questionSelectedIndex, 1);

            initViews();
            registerBroadcast();
        }

        return rootView;
    }

    private void initViews() {
        viewPager = rootView.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(1);
        adapter = new PagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        // Jumps to the starting question without animation; the listener is attached only
        // afterwards, so this first jump sends no index broadcast.
        viewPager.setCurrentItem(questionSelectedIndex, false);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the holder's last-action index in step with the visible page, then broadcasts the
        // zero-based position: swiping from the third to the fourth question sends 3.
        AppDelegate.getAppDelegate().mainExamHolder.setSectionLastAction(selectedSection, position, 1);

        Intent intent = new Intent();
        intent.setAction("examSelectedQuestionIndexChanged");
        intent.putExtra("questionPosition", position);
        BroadcastManager.broadcast(intent);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // pager adapter
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager supportFragmentManager, int behaviorResumeOnlyCurrentFragment) {
            super(supportFragmentManager, behaviorResumeOnlyCurrentFragment);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A new question fragment is built whenever the pager asks; the state adapter destroys
            // pages that leave the kept range and calls this again when they return.
            return ExamQuestionFragment.newInstance(questions.get(position), examApplicationMode, AppDelegate.getAppDelegate().mainExamHolder.exam.getExamType());
        }

        @Override
        public int getCount() {
            return questions.size();
        }
    }

    // broadcast manager
    private void registerBroadcast() {
        BroadcastManager.registerWithIntentAction(getContext(), examSingleModeAnswerSavedReceiver, "examSingleModeAnswerSaved");
        BroadcastManager.registerWithIntentAction(getContext(), examDidFinishReceiver, "examDidFinish");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(examSingleModeAnswerSavedReceiver);
        BroadcastManager.unregister(examDidFinishReceiver);
    }

    private BroadcastReceiver examSingleModeAnswerSavedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String stringData = intent.getStringExtra("answer");
            if (stringData != null) {
                MAnswer answer = GsonManager.parse(stringData, MAnswer.class);

                // The loop does not stop at the first match, so every question with that ID
                // receives the answer, and its previous answer ID is set equal to the new user
                // answer.
                for (int i = 0; i < questions.size(); i++) {
                    MQuestion question = questions.get(i);
                    if (question.questionID.equals(answer.questionID)) {
                        question.answer = answer;
                        question.userAnswerId = answer.getUserAnswer();
                        question.prevAnswerId = question.userAnswerId;
                    }
                }

                // Auto-finish applies only while the exam runs and only to OSYMQuestion exams.
                // With 4 of 5 answered the exam stays open, and the fifth saved answer calls
                // finishExam, whose result is ignored.
                if (! AppDelegate.getAppDelegate().mainExamHolder.examIsFinished && AppDelegate.getAppDelegate().mainExamHolder.exam.getExamType() == ExamType.OSYMQuestion) {
                    int _count = 0;
                    for (MQuestion question : questions) {
                        if (question.answer != null) _count += 1;
                    }

                    if (_count == questions.size()) {
                        AppDelegate.getAppDelegate().mainExamHolder.finishExam(new MainExamHolder.OnExamFinishListener() {
                            @Override
                            public void onSuccess(boolean response) {

                            }
                        });
                    }
                }
            }
        }
    };

    private BroadcastReceiver examDidFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            questions.clear();
            questions.addAll(AppDelegate.getAppDelegate().mainExamHolder.getSectionQuestions(selectedSection));

            // Setting the same adapter again makes the pager drop its pages and rebuild them from
            // the refreshed list before it returns to the first question.
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
        }
    };

}
