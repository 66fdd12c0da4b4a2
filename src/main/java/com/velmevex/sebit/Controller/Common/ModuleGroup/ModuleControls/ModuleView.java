/*
 * Custom RelativeLayout that, when built with an id and a page id, requests that page section from
 * CourseAPI and adds a VideoPlayer sized to the screen width. Only the three-argument constructor
 * taking these ids does this work; the standard view constructors leave id and pageID null and add
 * no children. The section result arrives later through a listener, is stored in pageSection and
 * then passed on to prepareData.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleControls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnPageSectionResultListener;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;

public class ModuleView extends RelativeLayout {

    private MPageSectionResult pageSection;
    private String id;
    private String pageID;

    private final ArrayList<MPageSectionResult.MSectionObjectItem> eventList = new ArrayList<>();
    private final ArrayList<MPageSectionResult.MSectionObjectItem> questionTagList = new ArrayList<>();

    public ModuleView(Context context) {
        super(context);
    }

    public ModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ModuleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The constructor to use in code; the ids must be set before initViews runs because
     * loadSection reads them.
     */
    public ModuleView(Context context, String id, String pageID) {
        super(context);

        this.id = id;
        this.pageID = pageID;

        this.initViews(context);
    }

    private void initViews(Context context) {

        // The request is only started here; the player is added right away without waiting for the
        // response.
        loadSection(id, pageID);

        createPlayerView(context);
    }

    private void createPlayerView(Context context) {
        VideoPlayer playerView = new VideoPlayer(context);

        // The height is 0.5625 of the screen width, a 16:9 ratio; a 1080 px wide screen gives
        // 607.5, which the int cast truncates to 607.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DimentionManager.getScreenWidth() * 0.5625f));
        playerView.setLayoutParams(layoutParams);

        this.addView(playerView);
    }

    private void loadSection(String id, String pageID) {
        CourseAPI.getPageSection(id, pageID, new OnPageSectionResultListener() {
            @Override
            public void onGetData(MPageSectionResult book) {
                // Runs on the listener's callback, after the constructor has already returned.
                pageSection = book;
                prepareData();
            }

            // A failed request is ignored, so pageSection keeps its previous value, null on the
            // first call.
            @Override
            public void onFail(HTTPStatusCode HTTPStatusCode) {

            }
        });
    }

    private void prepareData() {
    }
}
