/*
 * Shows a paged immersive gallery by alternating two gallery views: one is current and visible,
 * the other becomes the pending view that holds the neighbouring page during a horizontal drag or
 * a direct page jump. onScroll creates the pending view and slides it and the current view
 * together, handleTouchEvent on finger-up either commits the switch through finishPendingSwitch or
 * rolls the pending view back off-screen, and goToPage/swapToView switch pages without a drag. The
 * switching flag blocks these paths while a switch runs, and the force-layout flag marks which
 * views are live; onViewSwitched then updates layout and notifies scene listeners.
 */
package com.belrozo.videobox.view.video;

import android.view.MotionEvent;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.screen.ScreenInfo;
import com.belrozo.videobox.conference.state.ConfStateMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr;

/**
 * 浸入式画廊视图 - 好几个page
 */
public class ImmersiveGalleryScene extends VideoPage {
    private static final String TAG = "ZmImmersiveGallerySceneMgr";
    /**
     * Direction of the drag that created pendingView, fixed when the pending view is made: true
     * here when distanceX was positive, which brings in the next page.
     */
    private boolean draggingRight = false;
    private boolean draggingLeft = false;
    /**
     * Set while a switch or rollback is running; onScroll, moveToPage, swapToView and finger-up
     * handling all return early while it is set.
     */
    private boolean switching = false;
    /**
     * The non-current gallery view while a drag is in progress, null when no drag is pending.
     */
    private ImmersiveGalleryView pendingView;
    private ImmersiveGalleryView galleryViewA = new ImmersiveGalleryView(this);
    private ImmersiveGalleryView galleryViewB;
    /**
     * The view shown and receiving gestures; it is briefly null inside a switch, so getCurrentView
     * can return null then.
     */
    private ImmersiveGalleryView currentView;

    /**
     * Both views are registered in scenes, but only galleryViewA starts with force layout and as
     * the current view.
     */
    public ImmersiveGalleryScene(VideoBoxApplication app, int width) {
        super(app, width);
        galleryViewA.setSceneName("ImmersiveGallery1");
        scenes.add(galleryViewA);
        galleryViewB = new ImmersiveGalleryView(this);
        galleryViewB.setSceneName("ImmersiveGallery2");
        scenes.add(galleryViewB);
        galleryViewA.setForceLayout(true);
        currentView = galleryViewA;
    }

    /**
     * Commits the dragged-in pendingView as current. The old view is stopped and rebuilt only if
     * it still holds force layout, and an audio-only view first gets one onFrame call. With
     * nothing pending it does nothing.
     */
    private void finishPendingSwitch() {
        if (pendingView == null) {
            return;
        }
        switching = true;
        AbsNewVideoScene oldView = currentView;
        if (oldView != null && oldView.isForceLayout()) {
            if (currentView.isAudioOnly()) {
                currentView.onFrame();
            }
            currentView.setForceLayout(false);
            currentView.stop();
            oldView.rebuild();
            currentView = null;
        }
        // Resets the offset so the new view snaps fully into place, however far the drag got.
        pendingView.setOffset(0, 0);
        currentView = pendingView;
        pendingView = null;
        switching = false;
        onViewSwitched(oldView, currentView);
        currentView.resumeUnits();
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
        if (currentView != null) {
            currentView.onDoubleTap(e);
        }
    }

    @Override
    protected void refreshCurrentView() {
        if (currentView != null && currentView.isPreloadPaused()) {
            currentView.setOffset(0, 0);
            currentView.resumeUnits();
        }
    }

    @Override
    public AbsNewVideoScene getCurrentView() {
        return currentView;
    }

    @Override
    public boolean canScrollHorizontal(int sx, int sy, int direction) {
        // Horizontal scrolling is reported possible only when canSwipe finds a page in the
        // direction of sx.
        return this.canSwipe(sx);
    }

    @Override
    public boolean handleTouchEvent(MotionEvent e) {
        if (view == null) {
            return false;
        }
        if (currentView != null && currentView.onTouchEvent2(e)) {
            return true;
        }
        // Only finger-up with a pending drag and no switch in progress is consumed here; every
        // other event returns false.
        if (e.getActionMasked() == MotionEvent.ACTION_UP && pendingView != null && !switching) {
            // Commit threshold: in a right drag the pending view started near offset width, so
            // with width 1000 it must be below 750, moved over 250 px; in a left drag its right
            // edge must be past a quarter width, above 250. && binds tighter than ||, so each
            // direction is tested with its own condition.
            if (draggingRight && pendingView.getOffsetX() < view.getWidth() * 3 / 4
                    || (draggingLeft && pendingView.getRight() > view.getWidth() / 4)) {
                finishPendingSwitch();
            } else if (pendingView.isForceLayout()) {
                switching = true;
                if (pendingView.isAudioOnly()) {
                    pendingView.onFrame();
                }
                if (currentView != null) {
                    pendingView.setOffset(ScreenInfo.getWidth(), 0);
                    currentView.setOffset(0, 0);
                    currentView.resumeUnits();
                }
                pendingView.setForceLayout(false);
                pendingView.stop();
                pendingView.rebuild();
                pendingView = null;
                switching = false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent detector) {
        return currentView != null && currentView.onVideoViewSingleTapConfirmed(detector);
    }

    @Override
    public int getUserCount() {
        // Counts users from the ordered gallery list filtered by the immersive in-scene user set;
        // the two true flags are passed through as given.
        return ZmNativeUIMgr.getInstance()
                .getOrderedUsersForGalleryView(true, true,
                        ZmImmersiveMgr.getInstance().getInSceneUserSet()).size();
    }

    @Override
    public int getPageCount() {
        // Ceiling division of users by page size: 10 users with page size 4 gives 2 + 1 = 3 pages.
        // With no current view, or a page size still 0 after ensurePageSize, the count is 0.
        int pageSize = 0;
        if (currentView != null) {
            pageSize = currentView.getPageSize();
            if (pageSize == 0) {
                currentView.ensurePageSize();
                pageSize = currentView.getPageSize();
            }
        }
        int userCount = this.getUserCount();
        if (pageSize != 0) {
            return userCount / pageSize + (userCount % pageSize > 0 ? 1 : 0);
        }
        return 0;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        // Preloads both gallery views so either one can be switched in.
        galleryViewA.preload();
        galleryViewB.preload();
    }

    @Override
    public void moveToPage(boolean left) {
        // Nothing to move between with one page or none.
        if (getPageCount() <= 1) {
            return;
        }
        if (switching) {
            return;
        }
        if (currentView == null) {
            return;
        }
        // Left steps back one page and right forward one, clamped below at 0; past the last page
        // the call returns without change, e.g. on page 2 of 3 moving right gives 3 and stops.
        int newPage = Math.max(currentView.getPageIndex() + (left ? -1 : 1), 0);
        if (newPage > this.getPageCount() - 1) {
            return;
        }
        this.goToPage(newPage);
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (currentView != null) {
            currentView.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void goToPage(int page) {
        // Picks a gallery view that does not hold force layout; if both hold it, as during a drag
        // where the pending view has it, the jump is dropped.
        ImmersiveGalleryView view = galleryViewA;
        if (view.isForceLayout()) {
            view = galleryViewB;
        }
        if (view.isForceLayout()) {
            return;
        }
        view.setPageIndex(page);
        this.swapToView(view);
    }

    /**
     * Switches immediately, without a drag, to the given view; it needs a host view, a current
     * view and a different non-null target. The old view is paused, stopped and rebuilt, and the
     * new one is sized to the host, placed at offset 0 and started, then made current and resumed
     * after listeners are told.
     */
    public void swapToView(ImmersiveGalleryView view) {
        if (this.view == null) {
            return;
        }
        if (currentView == null || currentView == view || view == null) {
            return;
        }
        if (switching) {
            return;
        }
        switching = true;
        if (currentView.isAudioOnly()) {
            currentView.onFrame();
        }
        AbsNewVideoScene oldView = currentView;
        oldView.setForceLayout(false);
        view.setForceLayout(true);
        currentView = null;
        oldView.pauseUnits();
        oldView.stop();
        oldView.rebuild();
        view.setSize(this.view.getWidth(), this.view.getHeight());
        view.updateSize(this.view.getWidth(), this.view.getHeight());
        view.setOffset(0, 0);
        view.start();
        currentView = view;
        switching = false;
        onViewSwitched(oldView, currentView);
        currentView.resumeUnits();
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (view == null) {
            return;
        }
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null && confContext.isInVideoCompanionMode()) {
            // 在视频伴随模式下，屏蔽画廊滑动。
            return;
        }
        if (ConfStateMgr.getInstance().isScrollDisabled()) {
            return;
        }
        if (currentView != null) {
            // 先滑动老的
            currentView.onScroll(e1, e2, distanceX, distanceY);
        }
        // With one page or fewer, the drag stops here unless canSwipe finds a page in this
        // direction.
        if (this.getPageCount() <= 1 && !this.canSwipe(distanceX)) {
            return;
        }
        if (distanceX == 0) {
            return;
        }

        // 再开始滑新的
        if (switching) {
            return;
        }
        // First scroll of a drag: the other gallery view gets the neighbouring page and is placed
        // just off-screen on the side it enters from, shifted by this first distance. With width
        // 1000, distanceX 20 gives offset 980 for the next page and distanceX -20 gives -980 for
        // the previous page.
        if (pendingView == null) {
            if (currentView == galleryViewA) {
                if (distanceX < 0 && galleryViewA.hasPreviousPage()) {
                    this.pendingView = galleryViewB;
                    pendingView.setPageIndex(galleryViewA.getPageIndex() - 1);
                    pendingView.setForceLayout(true);
                    pendingView.setOffset((int) (-view.getWidth() - distanceX), 0);
                } else if (distanceX > 0 && galleryViewA.hasNextPage()) {
                    this.pendingView = galleryViewB;
                    pendingView.setPageIndex(galleryViewA.getPageIndex() + 1);
                    pendingView.setForceLayout(true);
                    pendingView.setOffset((int) (view.getWidth() - distanceX), 0);
                }
            } else if (currentView == galleryViewB) {
                if (distanceX < 0 && galleryViewB.hasPreviousPage()) {
                    this.pendingView = galleryViewA;
                    pendingView.setPageIndex(galleryViewB.getPageIndex() - 1);
                    pendingView.setForceLayout(true);
                    pendingView.setOffset((int) (-view.getWidth() - distanceX), 0);
                } else if (distanceX > 0 && galleryViewB.hasNextPage()) {
                    this.pendingView = galleryViewA;
                    pendingView.setPageIndex(galleryViewB.getPageIndex() + 1);
                    pendingView.setForceLayout(true);
                    pendingView.setOffset((int) (view.getWidth() - distanceX), 0);
                }
            }
            // The drag direction is fixed here for the rest of the gesture, and the pending units
            // are built at host size, paused and started.
            if (pendingView != null) {
                draggingRight = distanceX > 0;
                draggingLeft = distanceX < 0;
                pendingView.createUnits(view.getWidth(), view.getHeight(), false);
                pendingView.pauseUnits();
                pendingView.start();
            }
        } else {
            // Later scrolls move the pending view by -distanceX, clamped at offset 0 so it never
            // passes the fully shown position: in a right drag it stops going below 0, in a left
            // drag above 0.
            if (draggingRight) {
                if (pendingView.getOffsetX() - (int) distanceX < 0) {
                    pendingView.setOffset(0, 0);
                } else {
                    pendingView.offsetBy((int) -distanceX, 0);
                }
            } else if (draggingLeft) {
                if (pendingView.getOffsetX() - (int) distanceX > 0) {
                    pendingView.setOffset(0, 0);
                } else {
                    pendingView.offsetBy((int) -distanceX, 0);
                }
            }
        }
        // The current view is paused and moved in step, clamped in a right drag at minus its own
        // width and in a left drag at the host width, so it never goes further than fully
        // off-screen.
        if (pendingView != null && currentView != null) {
            currentView.pauseUnits();
            if (draggingRight) {
                if (currentView.getOffsetX() - (int) distanceX + currentView.getViewWidth() < 0) {
                    currentView.setOffset(-currentView.getViewWidth(), 0);
                } else {
                    currentView.offsetBy((int) -distanceX, 0);
                }
            } else if (draggingLeft) {
                if (currentView.getOffsetX() - (int) distanceX > view.getWidth()) {
                    currentView.setOffset(view.getWidth(), 0);
                } else {
                    currentView.offsetBy((int) -distanceX, 0);
                }
            }
        }
        if (pendingView != null) {
            // Runs after every scroll that leaves a pending view.
            pendingView.onPostInit();
        }
    }

    /**
     * Both arguments go unused; a switch only refreshes the layout and notifies scene listeners.
     */
    private void onViewSwitched(AbsNewVideoScene oldView, AbsNewVideoScene newView) {
        updateLayout();
        notifyScenesChanged();
    }

    /**
     * A positive dx needs a previous page and a negative dx a next page; false when there is no
     * current view.
     */
    private boolean canSwipe(final float dx) {
        return this.currentView != null
                && ((currentView.hasPreviousPage() && dx > 0) || (currentView.hasNextPage() && dx < 0));
    }

    @Override
    public void onDown(MotionEvent e) {
        if (currentView != null) {
            currentView.onDown(e);
        }
    }

    @Override
    public void onUserJoined(long node) {

    }

    @Override
    public void onUserLeft(long node) {

    }

    @Override
    public void onUserUpdated(long node) {

    }

    @Override
    public boolean onVisibilityChanged(boolean visible) {
        // Mute state follows visibility only when the superclass reports true, and only for the
        // current view.
        boolean result = super.onVisibilityChanged(visible);
        if (result && currentView != null) {
            currentView.onAudioMuteChanged(visible);
        }
        return result;
    }
}
