/*
 * Loads a review list for whichever id it was given and groups the resources by review list id
 * into not-completed and completed groups. It renders them as JSON in a web view. Tag taps come
 * back through didSelectTag and openExam. A tag maps either to a group's event object, which plays
 * a clipped video segment, or to a critical question, which plays a solution video. Viewing marks
 * the resource completed in the web view and on the server. Exam entries are generated first when
 * they have no object yet, and are then opened through MainExamHolder. The loaded id is kept as
 * positionID and sent with video feedback and exam start.
 */
package com.velmevex.sebit.Controller.Student.Review;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.CloseGap.MReviewListResourceResult;
import com.velmevex.sebit.Model.CloseGap.ReviewGroupItem;
import com.velmevex.sebit.Model.CloseGap.ReviewGroupJson;
import com.velmevex.sebit.Model.CloseGap.ReviewListResource;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceLocationType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.ReviewResourceType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MLearningObjectListResult;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.Model.MQRExamListResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnQRExamListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnGetReviewListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public class ReviewListFragment extends BaseFragment implements View.OnClickListener, CookieWebView.OnCookieWebViewTagListener {

    private String classID;
    private String examID;
    private String subjectID;
    private String questionID;

    /**
     * Holds the id the list was loaded for, set in loadData; it is sent with each video load and
     * copied to the shared exam holder when an exam starts.
     */
    private String positionID;
    /**
     * Code of the first learning object in the last selected group's event object; when the
     * current group has none, the value from an earlier selection is kept.
     */
    private String resourceLocationCode;

    private CookieWebView cookieWebView;
    private VideoPlayer videoPlayer;

    /**
     * Raw resources from the last successful response; each response clears it and refills it.
     */
    private final ArrayList<ReviewListResource> allList = new ArrayList<>();
    /**
     * The two group lists are filled by prepareData, and tag lookup searches notCompletedList
     * before completedList.
     */
    private final ArrayList<ReviewGroupItem> completedList = new ArrayList<>();
    private final ArrayList<ReviewGroupItem> notCompletedList = new ArrayList<>();

    /**
     * Exam resources from the response; only the first is added to the rendered JSON and used by
     * onClick.
     */
    private final ArrayList<ReviewListResource> exams = new ArrayList<>();

    private final ArrayList<String> loadingEventObject = new ArrayList<>();

    public static ReviewListFragment newInstance(String classID, String examID, String subjectID, String questionID) {
        ReviewListFragment fragment = new ReviewListFragment();
        Bundle args = new Bundle();
        args.putString("classID", classID);
        args.putString("examID", examID);
        args.putString("subjectID", subjectID);
        args.putString("questionID", questionID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            // A missing key gives null, and loadData relies on that to choose which query to send.
            classID = args.getString("classID", null);
            subjectID = args.getString("subjectID", null);
            examID = args.getString("examID", null);
            questionID = args.getString("questionID", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_review_list, container, false);
            initViews();
            loadData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
        if (videoPlayer != null) {
            videoPlayer.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = this.getResources().getConfiguration().orientation;
        // Landscape hides the web view and lets the player fill the screen; portrait restores the
        // 16:9 player height and shows the web view again.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rootView.findViewById(R.id.cookieWebView).setVisibility(View.GONE);
            videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DimentionManager.getScreenWidth() * 0.5625f)));
            rootView.findViewById(R.id.cookieWebView).setVisibility(View.VISIBLE);
        }
    }

    protected void initViews() {
        cookieWebView = (CookieWebView) rootView.findViewById(R.id.cookieWebView);
        videoPlayer = (VideoPlayer) rootView.findViewById(R.id.videoPlayer);
        // 0.5625 is 9/16, which gives a 16:9 player; for example, a screen width of 1080 gives
        // 607.5, which the int cast truncates to 607 px.
        videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DimentionManager.getScreenWidth() * 0.5625f)));
    }

    private void loadData() {
        showInPageProgressView();
        // The ids are checked in the order exam, class, subject, question, which differs from the
        // activity's order; when opened from ReviewListActivity only one is non-null. With all
        // four null, no request is sent.
        if (examID != null) {
            positionID = examID;
            FrontEndAPI.getReviewListByExam(examID, this.reviewListResultListener);
        } else if (classID != null) {
            positionID = classID;
            FrontEndAPI.getReviewListByClass(classID, this.reviewListResultListener);
        } else if (subjectID != null) {
            positionID = subjectID;
            FrontEndAPI.getReviewListBySubject(subjectID, this.reviewListResultListener);
        } else if (questionID != null) {
            positionID = questionID;
            FrontEndAPI.getReviewListByQuestion(questionID, this.reviewListResultListener);
        }
    }

    private final OnGetReviewListResultListener reviewListResultListener = new OnGetReviewListResultListener() {
        @Override
        public void onGetData(MReviewListResourceResult result) {
            dismissInPageProgressView();
            allList.clear();
            // reviewListResources is used without a null check; reviewListExams may be absent, and
            // then exams stays empty.
            allList.addAll(result.reviewListResources);
            exams.clear();
            if (result.reviewListExams != null) {
                exams.addAll(result.reviewListExams);
            }
            // prepareData runs only if the fragment is visible when the response arrives;
            // otherwise the data is kept in allList and exams and is not rendered.
            if (isVisible()) {
                prepareData();
            }
        }

        @Override
        public void onFail(HTTPStatusCode statusCode) {
            dismissInPageProgressView();
            // A failed load closes the hosting activity.
            getBaseActivity().finish();
        }
    };

    /**
     * Collects distinct reviewListIds in first-seen order and builds one group per id. An
     * EventObject resource becomes the group's event object, and a later one replaces an earlier
     * one; every other type is appended to criticalQuestions. Groups are split by getStatus, and
     * not-completed groups are written first. For example, resources with ids A, B, A give groups
     * A and B; if only A is Completed, the JSON lists B and then A.
     */
    private void prepareData() {
        final ReviewGroupJson result = new ReviewGroupJson();
        final ArrayList<String> reviewListId = new ArrayList<>();

        for (ReviewListResource item : allList) {
            if (!reviewListId.contains(item.reviewListId)) {
                reviewListId.add(item.reviewListId);
            }
        }

        for (String reviewID : reviewListId) {
            ReviewGroupItem row = new ReviewGroupItem();

            for (ReviewListResource item : allList) {
                if (item.reviewListId.equals(reviewID)) {
                    row.reviewListID = reviewID;
                    if (item.resourceTypeId == ReviewResourceType.EventObject) {
                        row.eventObject = item.getObject();
                    } else {
                        row.criticalQuestions.add(item.getObject());
                    }
                }
            }

            if (row.getStatus() == NodeState.Completed) {
                completedList.add(row);
            } else {
                notCompletedList.add(row);
            }
        }

        for (ReviewGroupItem item : notCompletedList) {
            result.addItem(item);
        }

        for (ReviewGroupItem item : completedList) {
            result.addItem(item);
        }

        // Only the first exam is written to the JSON, with its status converted to a string.
        if (exams.size() > 0) {
            ReviewListResource generatedExam = exams.get(0);
            result.addExam(generatedExam.resourceId, generatedExam.status.toString());
        }

        videoPlayer.setVisibility(View.VISIBLE);
        // The tag listener is set before the HTML loads, so taps from the page reach this
        // fragment.
        cookieWebView.setTagListener(this);
        cookieWebView.loadEksiklerimHtml(result.toJson());
    }

    public void onSelectTag(final ReviewGroupItem groupItem, final MPageSectionResult.MSectionObjectItem item) {

        // Assumes the item has at least one learning object, one container and one video tag;
        // playback is limited to the first tag's start and stop durations.
        String url = Utils.prepareVideoURLWithCode(item.learningObjects.get(0).launchURL, item.learningObjects.get(0).code);

        if (groupItem.eventObject != null && groupItem.eventObject.learningObjects != null && groupItem.eventObject.learningObjects.size() > 0) {
            resourceLocationCode = groupItem.eventObject.learningObjects.get(0).code;
        }

        videoPlayer.loadVideo(url,
                FeedbackResourceLocationType.RES_LOC_TYPE_REVIEWLIST,
                item.learningObjects.get(0).id, positionID,
                resourceLocationCode, true);

        videoPlayer.setVideoStartStop(item.containers.get(0).videoTags.get(0).startDuration, item.containers.get(0).videoTags.get(0).stopDuration);
        // An unfinished event object is marked completed locally as soon as it is selected;
        // resource type 2 is sent for event objects and 1 for question solutions.
        if (item.status != NodeState.Completed) {
            item.status = NodeState.Completed;
            updateStatusOfAResource(groupItem.reviewListID, item.resourceID, 2, NodeState.Completed);
        }
    }

    public void onSelectQuestionTag(final ReviewGroupItem groupItem, final MPageSectionResult.MSectionObjectItem item) {

        // Every question in the group is deselected first, so only the tapped question stays
        // selected.
        if (groupItem.criticalQuestions != null) {
            for (MPageSectionResult.MSectionObjectItem q : groupItem.criticalQuestions) {
                q.isSelected = false;
            }
        }

        if (groupItem.eventObject != null && groupItem.eventObject.learningObjects != null && groupItem.eventObject.learningObjects.size() > 0) {
            resourceLocationCode = groupItem.eventObject.learningObjects.get(0).code;
        }

        item.isSelected = true;

        // Selecting a question only moves NotAttempted to Incompleted. It becomes Completed only
        // when the player's solution-show touch fires, so a question with no solution video stays
        // Incompleted.
        if (item.status == NodeState.NotAttempted) {
            item.status = NodeState.Incompleted;
        }

        if (item.solutionVideos != null && item.solutionVideos.size() > 0) {
            String url = Utils.parseVideoURL(item.solutionVideos.get(0).launchURL);
            videoPlayer.loadVideo(url,
                    FeedbackResourceLocationType.RES_LOC_TYPE_REVIEWLIST,
                    item.solutionVideos.get(0).id, positionID, resourceLocationCode, new VideoPlayer.OnSolutionShowTouchedListener() {
                        @Override
                        public void onTouchShow() {
                            if (item.status != NodeState.Completed) {
                                item.status = NodeState.Completed;
                                updateStatusOfAResource(groupItem.reviewListID, item.resourceID, 1, NodeState.Completed);
                            }
                        }
                    });
        }
    }

    private void updateStatusOfAResource(final String reviewID, final String resID, final int resourceType, NodeState status) {
        // The tag is marked completed in the web view before the server call, whatever the
        // response; the response is only logged.
        cookieWebView.completeTag(resID);
        FrontEndAPI.updateResourceStatus(reviewID, resID, resourceType, 0, status, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                Log.d("updateStatus", reviewID + "-" + resID);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.examLayout) {

            // Reads exams.get(0), so it needs at least one loaded exam. A null object means the
            // exam has not been generated yet, so one is generated and then opened; otherwise it
            // is opened directly.
            ReviewListResource generatedExam = exams.get(0);
            if (generatedExam.object == null) {
                generateExam(generatedExam.reviewListId, generatedExam.resourceId);
            } else {
                openReviewExam(generatedExam.resourceId);
            }

        }
    }

    public void generateExam(final String reviewID, final String resourceId) {
        // The progress view is dismissed in onFail; on success, control passes to openReviewExam
        // with the new exam id, and the other two data callbacks do nothing.
        showInPageProgressView();
        ExamAPI.generateExam(reviewID, resourceId, new OnQRExamListener() {
            @Override
            public void onGetData(MQRExamListResult examResult) {
                openReviewExam(examResult.exam.id);
            }

            @Override
            public void onGetData(MLearningObjectListResult questionResult) {

            }

            @Override
            public void onGetData(String message) {

            }

            @Override
            public void onFail(HTTPStatusCode errorCode) {
                dismissInPageProgressView();
                ToastManager.showErrorStatusCode(errorCode);
            }
        });
    }

    private void openReviewExam(String resourceId) {
        // The second and third arguments to MainExamHolder are passed as true and false.
        new MainExamHolder(resourceId, true, false, getBaseActivity(), new MainExamHolder.OnExamStartListener() {
            @Override
            public void onSuccess(boolean status) {
                // positionID is copied onto the app-wide mainExamHolder only when status is true.
                // Whatever the status, a hosting ReviewListActivity is then finished, and any
                // other host stays open.
                if (status) {
                    AppDelegate.getAppDelegate().mainExamHolder.positionID = positionID;
                }
                Activity activity = getActivity();
                if (activity instanceof ReviewListActivity) {
                    activity.finish();
                }
            }
        });
    }

    private void destroyWebView() {
        // The tag listener is cleared before destroy, so no tag callback reaches this fragment
        // during teardown.
        cookieWebView.setTagListener(null);
        cookieWebView.destroy();
    }

    @Override
    public void didSelectTag(String resourceId) {
        // Searches not-completed groups first and completed groups second; an unknown resource id
        // is ignored.
        if (!checkItemExists(resourceId, this.notCompletedList)) {
            checkItemExists(resourceId, this.completedList);
        }
    }

    public boolean checkItemExists(String resourceId, ArrayList<ReviewGroupItem> itemList) {
        for (final ReviewGroupItem item : itemList) {
            // Within each group the event object is checked before its questions, and the first
            // match handles the tap and stops the search.
            if (item.eventObject != null && item.eventObject.resourceID.equals(resourceId)) {
                onSelectTag(item, item.eventObject);
                return true;
            }

            if (item.criticalQuestions != null) {
                for (MPageSectionResult.MSectionObjectItem criticalQuestion : item.criticalQuestions) {
                    if (criticalQuestion.resourceID.equals(resourceId)) {
                        onSelectQuestionTag(item, criticalQuestion);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void openExam(String resourceId) {
        // Only the first exam with a matching resourceId is handled, and when nothing matches
        // nothing happens.
        for (ReviewListResource generatedExam : exams) {
            if (generatedExam.resourceId.equals(resourceId)) {
                if (generatedExam.object == null) {
                    generateExam(generatedExam.reviewListId, generatedExam.resourceId);
                } else {
                    openReviewExam(generatedExam.resourceId);
                }
                break;
            }
        }
    }

    private final OnGetMBaseResultListener statusResultListener = new OnGetMBaseResultListener() {
        @Override
        public void onGetResponse(MBaseResult result) {
        }
    };

}
