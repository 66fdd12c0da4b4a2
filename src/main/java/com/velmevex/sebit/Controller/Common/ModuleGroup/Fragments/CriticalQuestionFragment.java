/*
 * Shows a numbered list of question views for one exam. It builds one QuestionView per question of
 * the first section into tagViewContainer. Data comes from two chained requests: the exam protocol
 * for examCode, then per-question completion statuses, and the second request starts only after
 * the first succeeds. The loading shimmer stays until every question reports didLoad. A single
 * VideoPlayer is moved between the selected question's view (portrait) and the root (landscape).
 * Opening a solution records completion for non-teachers and broadcasts a completed state once
 * every question is Completed.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments;

import android.content.Context;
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
import com.velmevex.sebit.CustomControl.QuestionView;
import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceLocationType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Enums.VideoLocation;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult.MMasterContentObjectQuestion;
import com.velmevex.sebit.Model.MExamProtocolResult;
import com.velmevex.sebit.Model.MQuestionBasedStatusResult;
import com.velmevex.sebit.Model.MQuestionBasedStatusResult.MContentCompletion;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamProtocolResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnQuestionBasedStatusResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class CriticalQuestionFragment extends BaseFragment implements QuestionView.OnQuestionViewActionListener {
    /**
     * Argument key holding the exam code that both requests use.
     */
    private static final String ARG_ID = "arg_id";
    private LoadingShimmerView loadingShimmer;
    private LinearLayout tagViewContainer;
    private VideoPlayer videoPlayer;
    private String examCode;
    private String locationResourceID, additionalInfo;
    private final ArrayList<MMasterContentObjectQuestion> questions = new ArrayList<>();
    private final ArrayList<MContentCompletion> contentCompletions = new ArrayList<>();
    /**
     * Content ID to status, filled from the status request. Questions with no entry become
     * Incompleted in populateQuestion.
     */
    private final HashMap<String, NodeState> questionCompletionStatus = new HashMap<>();
    /**
     * Question whose solution is open. In portrait, its view hosts the player.
     */
    private MMasterContentObjectQuestion selectedQuestion = null;

    public CriticalQuestionFragment() {
        // Required empty public constructor
    }

    public static CriticalQuestionFragment newInstance(String id) {
        CriticalQuestionFragment fragment = new CriticalQuestionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            examCode = getArguments().getString(ARG_ID);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentOrientation = getResources().getConfiguration().orientation;
        // A view can have only one parent, so the player is detached before it is placed for the
        // new orientation.
        removePlayerFromParent();

        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (videoPlayer != null) {
                // In landscape the player fills the root. This cast requires the root layout to be
                // a RelativeLayout.
                videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                ((RelativeLayout) rootView).addView(videoPlayer);
            }
        } else {
           // Does nothing when no question has been selected yet.
           addVideoPlayerToQuestionView();
        }
    }

    @Override
    public void onPause() {
        // Stops playback whenever the fragment leaves the foreground.
        if (videoPlayer != null)
            videoPlayer.onStop();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (videoPlayer != null)
            videoPlayer.onStop();

        // Releases every QuestionView built by populateQuestion.
        destroyWebView();

        super.onDestroy();
    }

    private void destroyWebView(){
        // The child count is read once. Children that are not QuestionViews are skipped.
        for (int i = 0, count = tagViewContainer.getChildCount(); i < count; i++) {
            View view = tagViewContainer.getChildAt(i);

            if (view instanceof QuestionView) {
                ((QuestionView)view).destroy();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Because rootView is kept, loading starts only the first time the view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_critical_question, container, false);
            loadingShimmer = rootView.findViewById(R.id.loadingShimmer);
            tagViewContainer = rootView.findViewById(R.id.tagViewContainer);

            loadData();
        }

        return rootView;
    }

    private void loadData() {
        loadingShimmer.show();

        ExamAPI.getExamProtocol(examCode, null, new OnExamProtocolResultListener() {
            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                // noItemFound shows a message with code 0 and no retry. Any other failure shows
                // the status code, and its retry restarts the whole chain from the protocol
                // request.
                switch (httpStatusCode) {
                    case noItemFound:
                        showErrorView("İçerik bulunamadı.", 0, null);
                        break;
                    default:
                        showErrorView("Bir hata meydana geldi.", httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                            @Override
                            public void tryAgain() {
                                loadData();
                            }
                        });
                        break;
                }
            }

            @Override
            public void onGetData(MExamProtocolResult examProtocolResult) {
                // Kept for the completion request sent by saveCompletion.
                locationResourceID = examProtocolResult.id;
                additionalInfo = examProtocolResult.metadatas.eType;
                questions.clear();
                // Only the first section's questions are used, and they replace any earlier list.
                questions.addAll(examProtocolResult.sections.get(0).questions);
                loadQuestionBasedStatus();
            }
        });
    }


    private void loadQuestionBasedStatus() {
        ExamAPI.getQuestionBasedStatus(examCode, new OnQuestionBasedStatusResultListener() {
            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                // Retry repeats only the status request and reuses the questions already loaded.
                showErrorView("Bir hata meydana geldi.", httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadQuestionBasedStatus();
                    }
                });
            }

            @Override
            public void onGetData(MQuestionBasedStatusResult contentBasedStatusResult) {
                contentCompletions.clear();
                contentCompletions.addAll(contentBasedStatusResult.contentCompletions);

                for (MContentCompletion contentCompletion : contentCompletions) {
                    // If a content ID appears more than once, the later entry overwrites the
                    // earlier status.
                    questionCompletionStatus.put(contentCompletion.contentID, contentCompletion.status);
                }

                populateQuestion();
            }
        });
    }

    private void removePlayerFromParent() {
        if (videoPlayer != null) {
            ViewGroup parent = (ViewGroup) videoPlayer.getParent();
            if (parent != null)
                parent.removeView(videoPlayer);
        }
    }

    private void populateQuestion() {
        // The views go into the kept root even while the fragment is not visible. Once the fragment
        // is destroyed (rootView is null) none are added.
        if (rootView != null) {
            Context context = getContext();
            // Numbers are 1-based in list order, so the third question gets 3.
            int index = 1;
            for (MMasterContentObjectQuestion question : questions) {
                // The map returns null for IDs it lacks, and that null is replaced by Incompleted
                // just below.
                question.status = questionCompletionStatus.get(question.id);
                question.questionNumber = index;
                index++;

                if (question.status == null)
                    question.status = NodeState.Incompleted;

                QuestionView questionView = new QuestionView(context, question);
                questionView.setListener(this);

                questionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Each view is appended after any children already in the container.
                tagViewContainer.addView(questionView);
            }
        }
    }

    private void createPlayerView() {
        // One player is reused for all questions. An existing player is stopped before a new video
        // is loaded into it.
        if (videoPlayer == null) {
            videoPlayer = new VideoPlayer(getBaseActivity());
            videoPlayer.setId(ViewCompat.generateViewId());

        } else {
            videoPlayer.onStop();
        }
    }

    @Override
    public void openSolution(MMasterContentObjectQuestion question) {
        // Makes the solution button of the previously selected question visible again before the
        // selection moves.
        if (selectedQuestion != null) {
            ((QuestionView)tagViewContainer.findViewById(selectedQuestion.viewID)).setSolutionButtonVisibility(View.VISIBLE);
        }

        selectedQuestion = question;
        createPlayerView();
        // Detached here so it can be attached to the newly selected question's view.
        removePlayerFromParent();

        // Only the first solution video is used. With none, a toast is shown, the player stays
        // detached and the selection has still changed.
        if (question.solutionVideos != null && question.solutionVideos.size() > 0) {
            videoPlayer.loadVideo(Utils.parseVideoURL(question.solutionVideos.get(0).launchURL), FeedbackResourceLocationType.RES_LOC_TYPE_REVIEWLIST, question.solutionVideos.get(0).id, null, question.questionResourceLocationCode, true);
            addVideoPlayerToQuestionView();

            // Completion is sent only for questions that are not already Completed.
            if (selectedQuestion.status != NodeState.Completed)
                saveCompletion();
        } else {
            ToastManager.show("Bu sorunun çözüm videosu bulunamadı.", ToastType.ERROR);
        }
    }

    /**
     * Called by each QuestionView after it loads. It returns early until every question has
     * didLoad set; for example, with three questions only the third call reveals the list and
     * hides the shimmer.
     */
    @Override
    public void didLoadQuestion() {
        for (MMasterContentObjectQuestion question : questions) {
            if (!question.didLoad)
                return;
        }

        tagViewContainer.setVisibility(View.VISIBLE);
        loadingShimmer.hide();
        rootView.setVisibility(View.VISIBLE);
    }

    private void saveCompletion() {
        // Teachers skip the request, so nothing is recorded and no broadcast follows.
        if (!AppPrefManager.isUserTeacher())
            CourseAPI.videoCompleted(selectedQuestion.solutionVideos.get(0).id, selectedQuestion.id, VideoLocation.Exam.getDescription(), locationResourceID, additionalInfo, new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult baseResult) {
                    // On success it checks whether the whole exam is done. On failure the selected
                    // question is marked Incompleted.
                    if (baseResult.success)
                        checkAllContentItemsCompleted();
                    else
                        selectedQuestion.status = NodeState.Incompleted;
                }
            });
    }

    private void addVideoPlayerToQuestionView() {
        if (selectedQuestion == null)
            return;

        ((QuestionView) tagViewContainer.findViewById(selectedQuestion.viewID)).showVideoPlayer(videoPlayer);
    }

    /**
     * Broadcasts Completed for examCode only when every question is Completed. With an empty list
     * the loop never runs, so it broadcasts at once.
     */
    private void checkAllContentItemsCompleted() {
        for (MMasterContentObjectQuestion questionItem : questions) {
            if (questionItem.status != NodeState.Completed)
                return;
        }

        BroadcastManager.broadcastContentStateChanged(examCode, NodeState.Completed);
    }
}
