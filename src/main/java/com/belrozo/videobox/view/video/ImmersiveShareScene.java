/*
 * Hosts a single immersive share page backed by one ImmersiveShareView, which starts live with
 * force layout on and audio-only off. Touch, gesture, scroll and visibility events go straight to
 * that view. The page count is fixed at 1, so moveToPage does nothing and goToPage(0) only reshows
 * the share view if it is no longer live. It also supplies the labels for scene switch buttons,
 * chosen by driving mode and by whether someone is sharing.
 */
package com.belrozo.videobox.view.video;

import android.view.MotionEvent;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.state.share.ShareStateMgr;
import com.belrozo.videobox.util.SessionCheckUtil;

import us.zoom.videomeetings.R;

/**
 * 浸入式共享视图
 */
public class ImmersiveShareScene extends VideoPage {
    private static final String TAG = "ZmImmersiveShareSceneMgr";

    private final ImmersiveShareView shareView;

    public ImmersiveShareScene(VideoBoxApplication app, int width) {
        super(app, width);
        shareView = new ImmersiveShareView(this);
        shareView.setSceneName("ImmersiveShare");
        shareView.setAudioOnly(false);
        shareView.setForceLayout(true);
        scenes.add(shareView);
    }

    private String getSwitchButtonText() {
        // A share user id above 0 means someone is sharing, which picks the share label; otherwise
        // the normal-scene label is used.
        if (ShareStateMgr.getInstance().getShareInfo().getShareUserId() > 0L) {
            return getContext().getString(R.string.zm_description_btn_switch_share_scene);
        } else {
            return getContext().getString(R.string.zm_description_btn_switch_normal_scene);
        }
    }

    /**
     * Does nothing without a host view or while the share view is already live; otherwise it sizes
     * the view to the host, places it at offset 0, then starts and resumes it.
     */
    public void showShareScene() {
        if (view == null || shareView.isForceLayout()) {
            return;
        }
        shareView.setForceLayout(true);
        shareView.updateSize(view.getWidth(), view.getHeight());
        shareView.setOffset(0, 0);
        shareView.start();
        shareView.resumeUnits();
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
        shareView.onDoubleTap(e);
    }

    @Override
    protected void refreshCurrentView() {
        if (shareView.isPreloadPaused()) {
            shareView.setOffset(0, 0);
            shareView.resumeUnits();
        }
    }

    @Override
    public AbsNewVideoScene getCurrentView() {
        return this.shareView;
    }

    @Override
    public boolean canScrollHorizontal(int sx, int sy, int direction) {
        return shareView.canScroll(sx);
    }

    @Override
    public boolean handleTouchEvent(MotionEvent e) {
        if (view == null) {
            return false;
        }
        return shareView.onTouchEvent2(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent detector) {
        return shareView.onVideoViewSingleTapConfirmed(detector);
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public void moveToPage(boolean left) {

    }

    /**
     * In driving mode index 0 is the driving label and index 1 the switch label; otherwise index 0
     * is the switch label. Any other index, e.g. 2 in driving mode, gets the gallery label.
     */
    public String getSceneSwitchText(int index) {
        if (SessionCheckUtil.isDrivingModeEnabled()) {
            if (index == 0) {
                return getContext().getString(R.string.zm_description_btn_switch_driving_scene);
            } else if (index == 1) {
                return getSwitchButtonText();
            }
        } else {
            if (index == 0) {
                return getSwitchButtonText();
            }
        }
        return getContext().getString(R.string.zm_description_btn_switch_gallery_scene);
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        shareView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void goToPage(int position) {
        if (position == 0) {
            showShareScene();
        }
    }

    private void onViewSwitched(AbsNewVideoScene oldView, AbsNewVideoScene newView) {
        updateLayout();
        notifyScenesChanged();
    }

    @Override
    public void onDown(MotionEvent e) {
        shareView.onDown(e);
    }

    @Override
    public boolean onVisibilityChanged(boolean visible) {
        // Mute state follows visibility only when the superclass reports true.
        boolean result = super.onVisibilityChanged(visible);
        if (result) {
            shareView.onAudioMuteChanged(visible);
        }
        return result;
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        shareView.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onUserJoined(long userId) {

    }

    @Override
    public void onUserLeft(long userId) {

    }

    @Override
    public void onUserUpdated(long userId) {

    }
}
