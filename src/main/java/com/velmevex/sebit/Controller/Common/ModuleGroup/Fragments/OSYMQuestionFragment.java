/*
 * Loads an exam through MainExamHolder, starts it in single-answer mode and adds one question view
 * for each question of section 0, numbered from 1. The two asynchronous steps run in order, and
 * each reports a flag; when the flag is false, an error view appears whose retry repeats only that
 * step. The question views call back once loaded, and the questions are revealed after all of them
 * report. A single video player is shared among them: it goes into the selected question's view in
 * portrait, or fills the root in landscape.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.LoadingShimmerView;
import com.velmevex.sebit.CustomControl.OSYMQuestionView;
import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;

import java.util.ArrayList;
import java.util.HashMap;

public class OSYMQuestionFragment extends BaseFragment implements OSYMQuestionView.OnQuestionViewActionListener{
    private MainExamHolder mainExamHolder;
    private LoadingShimmerView loadingShimmer;
    private LinearLayout questionContainer;
    private String examCode = null;
    private final ArrayList<MQuestion> questions = new ArrayList<>();
    private final HashMap<String, NodeState> questionCompletionStatus = new HashMap<>();
    /**
     * Set by openSolutionVideo; rotation uses it to find the view that should host the player
     * again.
     */
    private MQuestion selectedQuestion;
    /**
     * Created on the first solution request and then reused for later ones.
     */
    private VideoPlayer videoPlayer;

    public static OSYMQuestionFragment newInstance(String examCode) {
        OSYMQuestionFragment fragment = new OSYMQuestionFragment();
        Bundle args = new Bundle();
        args.putString("examCode", examCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            examCode = getArguments().getString("examCode");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int tempOrientation = this.getResources().getConfiguration().orientation;
        // Detaching first is needed because a view that still has a parent cannot be added to
        // another parent.
        removePlayerFromParent();
        if (tempOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (videoPlayer != null) {
                videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ((RelativeLayout)rootView).addView(videoPlayer);
            }
        }else if (videoPlayer != null) {
            // the player only exists once a solution video was opened
            addVideoPlayerToQuestionView();
        }
    }

    public OSYMQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_osymquestion, container, false);
            initViews();
            loadData();
        }
        return rootView;
    }

    private void initViews(){
        loadingShimmer = rootView.findViewById(R.id.loadingShimmer);
        // Hidden until questions arrive; prepareQuestionData shows it and didLoadQuestion hides
        // it.
        loadingShimmer.setVisibility(View.GONE);
        questionContainer = rootView.findViewById(R.id.questionContainer);
    }

    private void loadData(){
        // Runs first and starts the exam only when the holder reports true; false shows error 101
        // with a retry of this step.
        mainExamHolder = new MainExamHolder(examCode, false, false, getBaseActivity(), new MainExamHolder.OnExamStartListener() {
            @Override
            public void onSuccess(boolean didTimeCompleted) {
                if (didTimeCompleted){
                    startExam();
                }else {
                    showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", 101, new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });
                }
            }
        });
    }

    private void startExam(){
        // A false result shows error 102, and its retry repeats only the start step.
        mainExamHolder.startExam(getBaseActivity(), ExamApplicationMode.SingleAnswer,false, new MainExamHolder.OnExamStartListener() {
            @Override
            public void onSuccess(boolean didTimeCompleted) {
                if (didTimeCompleted){
                    prepareQuestionData();
                }else {
                    showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", 102, new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            startExam();
                        }
                    });
                }
            }
        });
    }

    private void prepareQuestionData() {
        loadingShimmer.setVisibility(View.VISIBLE);
        // Only the first section's questions are shown. Each view is numbered in list order: the
        // first question gets 1, the second 2, and so on.
        questions.addAll(mainExamHolder.getSectionQuestions(0));
        int questionNumber = 1;
        for (MQuestion question: questions){
            question.questionNumber = questionNumber;
            questionNumber =  questionNumber + 1;
            OSYMQuestionView questionView = new OSYMQuestionView(getContext(), question);
            questionView.setListener(this);
            questionView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            questionContainer.addView(questionView);
        }
    }

    @Override
    public void openSolutionVideo(MQuestion question) {
        selectedQuestion = question;
        createPlayerView();
        removePlayerFromParent();
        addVideoPlayerToQuestionView();
    }

    @Override
    public void didLoadQuestion() {
        // Returns until every question reports loaded. With an empty list the container is
        // revealed at once.
        for (MQuestion question: questions){
            if (!question.didLoad) return;
        }
        questionContainer.setVisibility(View.VISIBLE);
        loadingShimmer.hide();
        rootView.setVisibility(View.VISIBLE);
    }

    private void createPlayerView(){
        if (videoPlayer == null){
            videoPlayer = new VideoPlayer(getBaseActivity());
            videoPlayer.setId(ViewCompat.generateViewId());
        } else {
            videoPlayer.onStop();
        }
    }


    private void addVideoPlayerToQuestionView() {
        // The host view is found by the viewID stored on the selected question.
        OSYMQuestionView osymQuestionView = questionContainer.findViewById(selectedQuestion.viewID);
        osymQuestionView.showVideoPlayer(videoPlayer);
    }

    private void removePlayerFromParent(){
        if (videoPlayer != null) {
            ViewGroup videoParent = (ViewGroup) videoPlayer.getParent();
            if (videoParent != null){
                videoParent.removeView(videoPlayer);
            }
        }
    }
}
