/*
 * One page of the immersive gallery: its users are the gallery users for its own page index and
 * page size, filtered by the immersive in-scene user set, and a user refresh rebuilds the whole
 * scene.
 */
package com.belrozo.videobox.view.video;

import android.view.MotionEvent;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr;

import java.util.List;

public class ImmersiveGalleryView extends PagedScene {

    private String sceneName = "";

    public ImmersiveGalleryView(VideoSceneHost mgr) {
        super(mgr);
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    protected List<CmmUser> getSceneUsers() {
        // Page index and page size come from the paged base, which the owning scene sets through
        // setPageIndex before a switch.
        return VideoLayoutHelper.getInstance()
                .getGalleryUsersFiltered(
                        getPageIndex(),
                        getPageSize(),
                        true,
                        true,
                        ZmImmersiveMgr.getInstance().getInSceneUserSet());
    }

    @Override
    protected void refreshUsers() {
        refreshScene();
    }

    public String getSceneName() {
        return sceneName;
    }

    @Override
    protected void onRelease() {

    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

}
