/*
 * Abstract pager page that applies lifecycle actions to the inherited mVideoScenes list. Selecting
 * the page stops and rebuilds every scene. The start, stop and resume calls reach only scenes that
 * are started and are either force-laid-out or preloading.
 */
package com.belrozo.videobox.view.video;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.androidlib.widget.ZMViewPager;

/**
 * 视频页面基类
 */
public abstract class VideoPage extends BaseVideoPage implements ZMViewPager.Page {
    public VideoPage(VideoBoxApplication zmApp, int page) {
        super(zmApp, page);
    }

    /**
     * 视频页面被选中
     */
    public void onPageSelected() {
        for (AbsNewVideoScene itemView : mVideoScenes) {
            itemView.stop();
            itemView.rebuild();
        }
    }

    /**
     * 开始视频播放
     */
    public void startVideos() {
        for (AbsNewVideoScene itemView : mVideoScenes) {
            // Skips scenes that are neither force-laid-out nor preloading; scenes that have not
            // started are skipped next.
            if (!itemView.isForceLayout() && !itemView.isPreloading()) {
                continue;
            }
            if (!itemView.isStarted()) {
                continue;
            }

            itemView.refreshVideoFocus();
        }
    }

    /**
     * 停止播放视频
     */
    public void stopVideos() {
        for (AbsNewVideoScene itemView : mVideoScenes) {
            if (!itemView.isForceLayout() && !itemView.isPreloading()) {
                continue;
            }
            if (!itemView.isStarted()) {
                continue;
            }
            // The stop pass calls onTick on each qualifying scene.
            itemView.onTick();
        }
    }

    /**
     * 恢复视频播放
     */
    public void resumeVideos() {
        for (AbsNewVideoScene itemView : mVideoScenes) {
            if (!itemView.isForceLayout() && !itemView.isPreloading()) {
                continue;
            }
            if (!itemView.isStarted()) {
                continue;
            }
            // The resume pass only refreshes the avatars of qualifying scenes.
            itemView.updateAvatars();
        }
    }
}
