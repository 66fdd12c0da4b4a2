/*
 * Fetches one page section for a module and splits its items into event items and question items.
 * When exactly one event exists, it builds a video player and, below it, a web view that lists the
 * event's video tags and the question tags. When the player reaches a video tag, or the user
 * selects one in the web view, the tag is marked completed for students and reported to the
 * server. Selecting a question tag plays that question's solution video instead. Once every video
 * tag and question tag is Completed, the content is broadcast as completed. reset clears the
 * shared lists on each load and prepareData fills them again.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Dialogs.QuestionApproachDialog;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ModuleSectionHeaderView;
import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceLocationType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleItemType;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.VideoLocation;
import com.velmevex.sebit.Model.HTMLDataVideoTag;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnPageSectionResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

/**
 * Receives retry requests from the error view, tag and PP changes from the player, and tag
 * selections from the web view, which all feed the same tag lists.
 */
public class ModuleVideoFragment extends BaseFragment implements ErrorView.OnTryAgainListener,
        VideoPlayer.OnVideoTagChangedListener, VideoPlayer.OnVideoPPChangedListener, CookieWebView.OnCookieWebViewTagListener{
    private VideoPlayer videoPlayer;

    private ModuleSectionHeaderView soruCozumuSectionHeader;
    private ModuleSectionHeaderView konuAnlatimiSectionHeader;
    private ModuleSectionHeaderView staticSectionHeader;

    /**
     * Stays null until the first successful response; prepareData and
     * checkAllContentItemsCompleted read it without a null check.
     */
    private MPageSectionResult.MPageSection pageSection;

    private static final String ARG_ID = "arg_id";
    private static final String ARG_PAGE_ID = "arg_page_id";

    private String id;
    private String pageID;

    private CookieWebView tagWebView;
    /**
     * Holds the items of EventItem and QuestionApproachItem entries, including null ones; the
     * player is built only when exactly one entry is collected.
     */
    private final ArrayList<MPageSectionResult.MSectionObjectItem> eventList = new ArrayList<>();
    

    /**
     * Holds the QuestionItem entries, each carrying the status copied from its section object.
     */
    private final ArrayList<MPageSectionResult.MSectionObjectItem> questionTagList = new ArrayList<>();

    /**
     * After prepareData this points at the single event's first container tag list, so reset
     * clears that same list object.
     */
    private ArrayList<MPageSectionResult.MVideoTag> videoTags = new ArrayList<>();

    private MPageSectionResult.MVideoTag selectedVideoTag;
    /**
     * When this is non-null, selecting a video tag first reloads the event video before jumping to
     * the tag.
     */
    private MPageSectionResult.MSectionObjectItem selectedQuestionTag = null;

    /**
     * Keeps the event video URL so it can be reloaded after a solution video has replaced it.
     */
    private String videoUrl = null;

    private final boolean isScrolling;

    /**
     * The two values are stored as arguments so onCreate can read them back, including after the
     * system recreates the fragment.
     */
    public static ModuleVideoFragment newInstance(String id, String pageID) {
        ModuleVideoFragment fragment = new ModuleVideoFragment();

        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_PAGE_ID, pageID);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops playback when the fragment is destroyed. Pausing in onPause only holds the position.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
        if (videoPlayer != null){
            videoPlayer.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null){
            videoPlayer.pause();
        }
    }

    public ModuleVideoFragment() {
        isScrolling = false;
        // 40 dp converted to pixels for the current screen density.
        headerItemHeight = DimentionManager.dpToPx(40);
        videoPlayerLayoutParams = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
            pageID = getArguments().getString(ARG_PAGE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating and loading happen only while rootView is null, so a later view recreation
        // returns the same view without fetching again.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_module_video, container, false);
            loadSection(id, pageID);
        }
        return rootView;
    }

    /**
     * Shows progress, clears earlier data and requests the section. On failure an error view is
     * shown with this fragment as the retry target, so tryAgain repeats the request with the same
     * ids.
     */
    public void loadSection(String id, String pageID){
        this.id = id;
        this.pageID = pageID;
        showInPageProgressView();
        reset();
        CourseAPI.getPageSection(id, pageID, new OnPageSectionResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissInPageProgressView();
                showErrorView("Bir hata meydana geldi.", statusCode.getValue(), ModuleVideoFragment.this);
            }

            @Override
            public void onGetData(MPageSectionResult result) {
                dismissInPageProgressView();
                pageSection = result.pageSection;
                // If the fragment is not visible when the response arrives, the section is stored
                // but no player or tag view is built.
                if (isVisible()){
                    prepareData();
                }
            }
        });
    }

    /**
     * Collects events and questions, then builds the player and the tag web view from the single
     * event. Each video tag is stamped with the page id, event id and location code, and embedded
     * image references are swapped for URLs. The question tags are added after the video tags in
     * the HTML payload.
     */
    private void prepareData(){
        HTMLDataVideoTag videoTag = new HTMLDataVideoTag();
        for (MPageSectionResult.MSectionObject item: pageSection.items){
            if (item.type.id == ModuleItemType.EventItem.getValue()|| item.type.id == ModuleItemType.QuestionApproachItem.getValue()){
                eventList.add(item.item);
                if (item.item != null) {
                    if (item.item.getType() == 19) {
                        item.item.getType();
                    }
                }
            }else if (item.type.id == ModuleItemType.QuestionItem.getValue()){
                item.item.status = item.status;
                questionTagList.add(item.item);
            }
        }
        // Every tag's eventID comes from the first item of the section. An empty items list makes
        // get(0) throw.
        String itemID = pageSection.items.get(0).itemID;
        // With zero or several events, nothing is built and the root stays empty.
        if (eventList.size() == 1){
            MPageSectionResult.MSectionObjectItem eventListItem = eventList.get(0);
            Context context = getContext();
            // The player must exist before the web view, because the web view's BELOW rule uses
            // the player's id.
            createPlayerView(context);

            videoUrl = Utils.prepareVideoURLWithCode(eventListItem.learningObjects.get(0).launchURL, eventList.get(0).learningObjects.get(0).code);
            // Kept in a field because solution videos loaded later reuse the event's code.
            resourceLocationCode = eventListItem.learningObjects.get(0).code;
                    videoPlayer.loadVideo(videoUrl, FeedbackResourceLocationType.RES_LOC_TYPE_MODULE,
                            eventListItem.learningObjects.get(0).id, null, resourceLocationCode, true);
            videoTags = eventListItem.containers.get(0).videoTags;
            createTagViewLayoutContainer(context);
            for (MPageSectionResult.MVideoTag tag: videoTags){
                tag.pageID = pageID;
                tag.eventID = itemID;
                for (MPageSectionResult.MCourseContentResource resource: eventListItem.resources){
                    // Each resource whose id appears in the tag text is replaced through
                    // prepareHtmlImage with the resource URL.
                    if (tag.text.contains(resource.id)){
                        tag.text = Utils.prepareHtmlImage(tag.text, resource.id, resource.launchURL);
                    }
                    // This line is inside the resource loop, so a tag gets the location code only
                    // when the event has at least one resource.
                    tag.resourceLocationCode = resourceLocationCode;
                }
                // For this event type, every tag goes into the payload through addAppQuestion;
                // otherwise it goes in with its id, text and completion flag.
                if (eventListItem.getType() == 19) {
                    videoTag.addAppQuestion(tag);
                }
                else {
                    videoTag.addVideoTag(tag.id, tag.text, tag.status == NodeState.Completed);
                }
            }
            for (MPageSectionResult.MSectionObjectItem questionTag: questionTagList){
                // Images are substituted only when the question has text and a non-empty image
                // list.
                if (questionTag.questionText != null && questionTag.images != null && questionTag.images.size() > 0){
                    for (MPageSectionResult.MImageObject image: questionTag.images){
                        if (questionTag.questionText.contains(image.id)){
                            questionTag.questionText = Utils.prepareHtmlImage(questionTag.questionText, image.id, image.src, image.type);
                        }
                    }
                }
                videoTag.addQuestionTag(questionTag.id, questionTag.questionText, questionTag.status == NodeState.Completed);
            }
            // The player and the web view get the same tags; the web view receives them as the
            // Gson JSON of the collected payload.
            videoPlayer.setVideoTags(videoTags);
            tagWebView.loadVideoTagHtml(GsonManager.managerNull().toJson(videoTag));
        }
    }

    @Override
    public void tryAgain() {
        loadSection(id, pageID);
    }

    private void destroyWebView() {
    }

    /**
     * Clears the lists before a reload so items are not added twice, and stops any earlier player.
     */
    private void reset(){
        eventList.clear();
        videoTags.clear();
        questionTagList.clear();

        if (videoPlayer != null){
            videoPlayer.onStop();
        }
    }


    /**
     * The web view fills the area below the player, and its tag callbacks are routed to this
     * fragment.
     */
    private void createTagViewLayoutContainer(Context context){
        tagWebView = new CookieWebView(context);
        tagWebView.isVideoTag = true;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, videoPlayer.getId());
        tagWebView.setLayoutParams(params);
        ((RelativeLayout) rootView).addView(tagWebView);
        tagWebView.setTagListener(this);
    }

    private void createPlayerView(Context context){
        videoPlayer = new VideoPlayer(context);
        videoPlayer.setId(ViewCompat.generateViewId());
        // The height is 0.5625 of the screen width, a 16:9 box; for a width of 1080 px it is 607
        // px (607.5 truncated).
        videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DimentionManager.getScreenWidth() * 0.5625f)));
        videoPlayer.setVideoTagChangedListener(this);
        // The player is created with PP mode disabled; ppChanged below handles the layout if PP
        // mode is entered.
        videoPlayer.enablePPMode(false);
        videoPlayer.setPpChangedListener(this);
        ((RelativeLayout) rootView).addView(videoPlayer);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // tagWebView is created together with videoPlayer in prepareData, so checking only the
        // player covers both. Landscape hides the tag list and lets the player fill the root.
        int tempOrientation = this.getResources().getConfiguration().orientation;
        if (videoPlayer != null) {
                if (tempOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    tagWebView.setVisibility(View.GONE);
                    videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                } else {
                    videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DimentionManager.getScreenWidth() * 0.5625f)));
                    tagWebView.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * If a solution video was showing, the event video is reloaded and its tags restored first.
     * The tag is then selected in the player and marked completed.
     */
    public void onSelectTag(MPageSectionResult.MVideoTag videoTag){
        if (selectedQuestionTag != null){
            selectedQuestionTag = null;
            videoPlayer.loadVideo(videoUrl, FeedbackResourceLocationType.RES_LOC_TYPE_MODULE, videoTag.id, null, videoTag.resourceLocationCode, true);
            videoPlayer.setVideoTags(videoTags);
        }
        selectedVideoTag = videoTag;
        videoPlayer.selectTag(videoTag);

        completeVideoTag(videoTag);
    }

    public void containerOnClick(MPageSectionResult.MEventList eventList) {
        if (eventList != null && eventList.approachContainers != null) {
            videoPlayer.pause();
            // The description loses HTML tags through a lazy regex; for example "<p>Soru</p>"
            // becomes "Soru".
            QuestionApproachDialog.show(getBaseActivity(), eventList.approachContainers.get(0), eventList.description.replaceAll("\\<.*?>",""));
        }
    }

    /**
     * Swaps the player to the question's first solution video. Any exception, such as an empty
     * solutionVideos list, is reported with a short message, leaving the player stopped.
     */
    public void onSelectTag(MPageSectionResult.MSectionObjectItem questionTag){
        try{
            videoPlayer.onStop();
            videoPlayer.loadVideo(Utils.parseVideoURL(questionTag.solutionVideos.get(0).launchURL),
                    FeedbackResourceLocationType.RES_LOC_TYPE_MODULE, questionTag.solutionVideos.get(0).id,
                    null, resourceLocationCode, new VideoPlayer.OnSolutionShowTouchedListener() {
                        @Override
                        public void onTouchShow() {
                            // Only students report completion. On success the question is marked
                            // Completed, the page-wide check runs and the web view marks the tag.
                            if (AppPrefManager.isUserStudent()){
                                CourseAPI.videoCompleted(questionTag.solutionVideos.get(0).id, questionTag.id, VideoLocation.Page.getDescription(), pageID, null, new OnGetMBaseResultListener() {
                                    @Override
                                    public void onGetResponse(MBaseResult result) {
                                        if (result.success){
                                            questionTag.status = NodeState.Completed;
                                            checkAllContentItemsCompleted();
                                            tagWebView.completeTag(questionTag.id);
                                        }
                                    }
                                });
                            }
                        }
                    });
        }catch (Exception ignored){
            ToastManager.showTryAgainError();
        }
    }

    @Override
    public void openExam(String tagID) {

    }

    /**
     * Called as playback reaches a tag. For a student with an incomplete tag, completion is sent
     * to the server; otherwise the tag is only marked Completed locally.
     */
    @Override
    public void didChangeTag(MPageSectionResult.MVideoTag videoTag) {
        selectedVideoTag = videoTag;
        tagWebView.selectTag(videoTag.id);
        if (videoTag.status != NodeState.Completed && AppPrefManager.isUserStudent()){
           completeVideoTag(videoTag);
        }else {
            videoTag.status = NodeState.Completed;
        }
    }

    /**
     * The status is set to Completed before the request, so repeated triggers send only one call.
     * It is set back to Incompleted if the server reports failure.
     */
    private void completeVideoTag(MPageSectionResult.MVideoTag videoTag){
        if (videoTag.status != NodeState.Completed && AppPrefManager.isUserStudent()){
            videoTag.status = NodeState.Completed;
            CourseAPI.videoTagCompleted(videoTag.id, videoTag.eventID, videoTag.pageID, new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    if (result.success){
                        checkAllContentItemsCompleted();
                        tagWebView.completeTag(videoTag.id);
                    }else {
                        videoTag.status = NodeState.Incompleted;
                    }
                }
            });
        }
    }

    /**
     * Set from the single event's first learning object in prepareData.
     */
    private String resourceLocationCode;

    /**
     * Returns at the first incomplete video tag or question tag. If both lists are empty, the
     * broadcast fires right away. Nothing is sent when the section was already Completed on load.
     */
    public void checkAllContentItemsCompleted(){
        if (pageSection.status != NodeState.Completed){
            for (MPageSectionResult.MVideoTag videoTag: videoTags){
                if (videoTag.status != NodeState.Completed){
                    return;
                }
            }
            for (MPageSectionResult.MSectionObjectItem item: questionTagList){
                if (item.status != NodeState.Completed){
                    return;
                }
            }
            BroadcastManager.broadcastContentStateChanged(id, NodeState.Completed);
        }
    }

    /**
     * Captured when a drag starts; the drag listener then changes its margins directly.
     */
    private RelativeLayout.LayoutParams videoPlayerLayoutParams = null;

    @Override
    public void ppChanged(boolean gotoPP) {
        // Entering PP removes the web view's BELOW rule so it can fill the root. The player is
        // removed and added again so it is drawn last, above the web view. Its size is a third of
        // the width at 16:9, for example 1080 px giving 360 by 202.
        if (gotoPP){
            RelativeLayout.LayoutParams wwwLayoutParams = (RelativeLayout.LayoutParams) tagWebView.getLayoutParams();
            wwwLayoutParams.removeRule(RelativeLayout.BELOW);

            ((RelativeLayout) rootView).removeView(videoPlayer);
            videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(DimentionManager.getScreenWidth() / 3,
                    (int) ((DimentionManager.getScreenWidth() / 3) * 0.5625f)));
            ((RelativeLayout) rootView).addView(videoPlayer);
            tagWebView.setLayoutParams(wwwLayoutParams);

            videoPlayer.setOnDragListener(videoPlayerDragListener);
        }else {
            // Leaving PP detaches dragging, restores the full-width 16:9 size and puts the web
            // view back below the player.
            videoPlayer.setOnDragListener(null);
            videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DimentionManager.getScreenWidth() * 0.5625f)));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tagWebView.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, videoPlayer.getId());
        }
    }

    /**
     * Video tags are searched before question tags, and the first id match wins; an unknown id is
     * ignored.
     */
    @Override
    public void didSelectTag(String tagID) {
        for (MPageSectionResult.MVideoTag tag: videoTags){
            if (tag.id.equals(tagID)){
                onSelectTag(tag);
                return;
            }
        }
        for (MPageSectionResult.MSectionObjectItem item: questionTagList){
            if (item.id.equals(tagID)){
                onSelectTag(item);
                return;
            }
        }
    }


    private final int headerItemHeight;

    /**
     * Moves the small player by setting its margins from the last drag location when the drag
     * exits it.
     */
    private final View.OnDragListener videoPlayerDragListener = new View.OnDragListener() {
        // Updated on each ACTION_DRAG_LOCATION with coordinates relative to the player, so on exit
        // they are added to its current margins; leftMargin 100 with a last x of 50 gives 150.
        private float lastDragX;
        private float lastDragY;

        public boolean onDrag(View layoutview, DragEvent dragevent) {
            switch (dragevent.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    videoPlayerLayoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    float x1 = dragevent.getX();
                    float y1 = dragevent.getY();
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    float x2 = dragevent.getX();
                    float y2 = dragevent.getY();
                    lastDragX = x2;
                    lastDragY = y2;
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    // Get the location of the dragged view and place it in a new position
                    int newPosX = videoPlayerLayoutParams.leftMargin + (int) lastDragX;
                    int newPosY = videoPlayerLayoutParams.topMargin + (int) lastDragY;

                    videoPlayerLayoutParams.leftMargin = newPosX;
                    videoPlayerLayoutParams.topMargin = newPosY;
                    videoPlayer.setLayoutParams(videoPlayerLayoutParams);
                    break;
                case DragEvent.ACTION_DROP:
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            // Returning true for ACTION_DRAG_STARTED keeps this view receiving the later events of
            // the drag.
            return true;
        }
    };

}
