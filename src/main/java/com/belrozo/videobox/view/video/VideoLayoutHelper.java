/*
 * Computes gallery grid geometry into a PagedScene.LayoutInfo and slices ordered participant lists
 * into pages. calcLayout refreshes the SDK config, picks a mode from ViewModeHelper, and uses the
 * configured row and column counts. It then fills either fixed-ratio cells (3:4 or 16:9, centered
 * in their slots) or cells that fill each slot. The page getters fetch ordered users from
 * ZmNativeUIMgr and cut out one page by index and size.
 */
package com.belrozo.videobox.view.video;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.utils.ConfActivityUtils;
import com.belrozo.videobox.sdk.SdkConfigManager;
import com.belrozo.videobox.util.ViewModeHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmUIUtils;

/**
 * Gallery 视频画面布局计算
 */
public class VideoLayoutHelper {
    private static final String TAG = "VideoLayoutHelper";

    // 默认列分割数
    private static final int DEFAULT_COLUMN_COUNT = 2;
    // 默认行分割数
    private static final int DEFAULT_ROW_COUNT = 2;

    // 小窗口宽高比3：4
    private static final float ASPECT_RATIO_4_3 = 3.f / 4.f;
    // 小窗口宽高比16：9
    private static final float ASPECT_RATIO_16_9 = 16.f / 9.f;
    private static VideoLayoutHelper sInstance;
    // 画面最小临界值（px）
    private static int MIN_GALLERY_VIDEO_SIZE = 0;

    private VideoLayoutHelper() {}

    public static synchronized VideoLayoutHelper getInstance() {
        if (sInstance == null) {
            sInstance = new VideoLayoutHelper();
        }
        return sInstance;
    }

    /**
     * 获取视频画面列数
     */
    private int getColumnCount() {
        return SdkConfigManager.getInstance().galleryColumns;
    }

    /**
     * 获取视频画面行数
     */
    private int getRowCount() {
        return SdkConfigManager.getInstance().galleryRows;
    }

    /**
     * 计算画面最优分割方案
     *
     * @param contentWidth  远程视频内容宽度
     * @param contentHeight 远程视频内容高度
     * @param pitchX        列间隔
     * @param pitchY        行间隔
     * @param info          LayoutInfo实例
     */
    private void calcAutoLayoutForOriginalVideo(int contentWidth, int contentHeight,
                                                int pitchX, int pitchY, PagedScene.LayoutInfo info) {
        boolean canSplit = false;
        // Guards the divisions below when this runs before calcLayout has set the size.
        if (MIN_GALLERY_VIDEO_SIZE == 0) {
            MIN_GALLERY_VIDEO_SIZE = 1;
            ZMLog.i(TAG, "[calcAutoLayoutForOriginalVideo] MIN_GALLERY_VIDEO_SIZE = 0 error");
        }
        // These are the upper bounds for rows and columns; for example, 1080 x 1920 px content
        // with a 150 px minimum tries 2 to 7 columns and 2 to 12 rows.
        int shuttleR = contentHeight / MIN_GALLERY_VIDEO_SIZE;
        int shuttleC = contentWidth / MIN_GALLERY_VIDEO_SIZE;
        int minRest = Integer.MAX_VALUE;
        for (int columnCount = 2; columnCount <= shuttleC; columnCount++) {
            for (int rowCount = 2; rowCount <= shuttleR; rowCount++) {
                PagedScene.LayoutInfo fixedLayout = new PagedScene.LayoutInfo(info);
                calcFixLayoutForOriginalVideo(contentWidth, contentHeight, pitchX, pitchY,
                        rowCount,
                        columnCount, fixedLayout);
                // The first undersized cell ends the search over larger row counts for the current
                // column count.
                if (fixedLayout.cellHeight < MIN_GALLERY_VIDEO_SIZE
                        || fixedLayout.cellWidth < MIN_GALLERY_VIDEO_SIZE) {
                    break;
                }
                // Unused content area after the cells, with pitch gaps counted as unused; a
                // smaller value means the grid covers more of the screen.
                int rest = fixedLayout.width * fixedLayout.height
                        - (fixedLayout.cols * fixedLayout.rows)
                        * (fixedLayout.cellWidth * fixedLayout.cellHeight);
                if (rest < minRest) {
                    minRest = rest;
                    // Only strictly better layouts replace the stored one, so a tie keeps the
                    // combination found first, which has fewer columns and then fewer rows.
                    info.copyFrom(fixedLayout);
                    canSplit = true;
                }
            }
        }
        // 无法分割情况下，也默认分2行2列
        if (!canSplit) {
            // Also covers content too small for any 2 x 2 grid of minimum-size cells.
            calcFixLayoutForOriginalVideo(contentWidth, contentHeight, pitchX, pitchY,
                    DEFAULT_ROW_COUNT, DEFAULT_COLUMN_COUNT, info);
        }
    }

    /**
     * 根据内容宽高计算视频画面的行列数及间隔
     */
    public void calcLayout(int contentWidth, int contentHeight, int pitchX, int pitchY, PagedScene.LayoutInfo info) {
        if (MIN_GALLERY_VIDEO_SIZE == 0) {
            // 画面最小临界值：dp
            MIN_GALLERY_VIDEO_SIZE = ZmUIUtils.dip2px(VideoBoxApplication.getNonNullInstance(), 150.0f);
        }

        // Refreshed on each call, so changes to the configured rows and columns take effect on the
        // next layout.
        SdkConfigManager.getInstance().refresh();
        // Mode 3 fills each slot; mode 2 and any other value keep the video aspect ratio.
        int ration = ViewModeHelper.getGalleryVideoMode();
        if (ration == 2) {
            calcFixLayoutForOriginalVideo(contentWidth, contentHeight, pitchX, pitchY,
                    getRowCount(), getColumnCount(), info);
        } else if (ration == 3) {
            calcLayoutForScaleToFitVideo(contentWidth, contentHeight, pitchX, pitchY,
                    getRowCount(), getColumnCount(), info);
        } else {
            // 默认按配置的行列数以原始比例布局
            calcFixLayoutForOriginalVideo(contentWidth, contentHeight, pitchX, pitchY,
                    getRowCount(), getColumnCount(), info);
        }
    }

    /**
     * 在Gallery模式中以填充模式显示视频时计算视频位置
     *
     * @param contentWidth 内容宽
     * @param contentHeight 内容高
     * @param pitchX 列间隔
     * @param pitchY 行间隔
     * @param rowCount 行数
     * @param columnCount 列数
     * @param info LayoutInfo实例
     */
    private void calcLayoutForScaleToFitVideo(int contentWidth, int contentHeight, int pitchX, int pitchY,
                                              int rowCount, int columnCount, PagedScene.LayoutInfo info) {
        info.cols = columnCount;
        info.rows = rowCount;
        info.width = contentWidth;
        info.height = contentHeight;

        //
        // Gaps (cell spacing) between columns/rows
        //
        int gapHorizontal = (columnCount - 1) * pitchX;
        // Gaps use the requested counts; for example, 3 columns with pitchX 10 leave 20 px of
        // gaps.
        int gapVertical = (rowCount - 1) * pitchY;

        //
        // Cell width and height
        //
        int spaceW, spaceH;
        // A zero count would divide by zero, so the default count is used for the division
        // instead.
        if (columnCount == 0) {
            info.cols = DEFAULT_COLUMN_COUNT;
            ZMLog.i(TAG, "[calcLayoutForScaleToFitVideo] info.cols = 0 error");
        }
        // For example, width 1000 with 2 columns and pitchX 10 gives (1000 - 10) / 2 = 495 px per
        // cell.
        spaceW = (contentWidth - gapHorizontal) / info.cols;
        if (info.rows == 0) {
            info.rows = DEFAULT_ROW_COUNT;
            ZMLog.i(TAG, "[calcLayoutForScaleToFitVideo] info.rows = 0 error");
        }
        spaceH = (contentHeight - gapVertical) / info.rows;
        info.cellWidth = spaceW;
        info.cellHeight = spaceH;

        //
        // Pitch
        //
        info.pitchX = pitchX;
        info.pitchY = pitchY;

        //
        // Offset
        //
        info.offsetX = 0;
        // Cells fill their slots, so no centering offset is applied.
        info.offsetY = 0;
    }

    /**
     * 在Gallery模式中以原始比例显示视频时计算视频位置
     *
     * @param contentWidth 内容宽
     * @param contentHeight 内容高
     * @param pitchX 列间隔
     * @param pitchY 行间隔
     * @param rowCount 行数
     * @param columnCount 列数
     * @param info LayoutInfo实例
     */
    private void calcFixLayoutForOriginalVideo(int contentWidth, int contentHeight, int pitchX, int pitchY,
                                               int rowCount, int columnCount, PagedScene.LayoutInfo info) {
        info.cols = columnCount;
        info.rows = rowCount;
        info.width = contentWidth;
        info.height = contentHeight;

        //
        // Gaps (cell spacing) between columns/rows
        //
        int gapHorizontal = (columnCount - 1) * pitchX;
        int gapVertical = (rowCount - 1) * pitchY;

        //
        // Cell width and height
        //
        int spaceW, spaceH;
        if (columnCount == 0) {
            info.cols = DEFAULT_COLUMN_COUNT;
            ZMLog.i(TAG, "[calcFixLayoutForOriginalVideo] info.cols = 0 error");
        }
        spaceW = (contentWidth - gapHorizontal) / info.cols;
        if (info.rows == 0) {
            info.rows = DEFAULT_ROW_COUNT;
            ZMLog.i(TAG, "[calcFixLayoutForOriginalVideo] info.rows = 0 error");
        }
        spaceH = (contentHeight - gapVertical) / info.rows;
        // Keeps the width-to-height ratio finite; a 1 px height sends any slot at least 2 px wide
        // to the 16:9 branch.
        if (spaceH == 0) {
            ZMLog.i(TAG, "[calcFixLayoutForOriginalVideo] spaceH = 0 error");
            spaceH = 1;
        }
        float aspace = spaceW * 1.0f / spaceH;
        // Slots narrower than 3:4 use full width with a 3:4 cell; for example, a 300 x 500 slot
        // gives a 300 x 400 cell.
        if (aspace <= ASPECT_RATIO_4_3) {
            info.cellWidth = spaceW;
            info.cellHeight = (int) (spaceW / ASPECT_RATIO_4_3);
        } else if (aspace > ASPECT_RATIO_4_3 && aspace <= 1) {
            info.cellHeight = spaceH;
            info.cellWidth = (int) (spaceH * ASPECT_RATIO_4_3);
        } else if (aspace > 1 && aspace < ASPECT_RATIO_16_9) {
            info.cellWidth = spaceW;
            info.cellHeight = (int) (spaceW / ASPECT_RATIO_16_9);
        } else if (aspace >= ASPECT_RATIO_16_9) {
            info.cellHeight = spaceH;
            info.cellWidth = (int) (spaceH * ASPECT_RATIO_16_9);
        }
        int hSpare = spaceW - info.cellWidth;
        int vSpare = spaceH - info.cellHeight;

        //
        // Offset
        //
        info.offsetX = hSpare / 2;
        // Half the spare space centers the cell in its slot; for example, 75 px spare gives an
        // offset of 37.
        info.offsetY = vSpare / 2;

        //
        // Pitch
        //
        info.pitchX = hSpare + pitchX;
        // The full spare is added to each pitch, so each step to the next cell equals the slot
        // size plus the gap, and every cell stays centered in its own slot.
        info.pitchY = vSpare + pitchY;
    }

    /**
     * 获取Spotlight模式usernode.
     *
     * @param pageIndex 页索引
     *
     * @param pageSize 一页的人数
     */
    public List<CmmUser> getSpotlightUsers(int pageIndex, int pageSize) {
        ArrayList<CmmUser> vCurUsers = ZmNativeUIMgr.getInstance()
                .getOrderedUsersForSpolightedView();
        // The order comes from the native manager; this method only cuts out the page.
        return getUsersPage(pageIndex, pageSize, vCurUsers);
    }

    /**
     * 获取Gallery模式usernode.
     */
    public List<CmmUser> getGalleryUsers(int pageIndex, int pageSize) {
        // Only-with-video is the inverse of the show-non-video setting, and no users are excluded.
        return getGalleryUsersFiltered(pageIndex, pageSize,
                ConfDataHelper.getInstance().ismIsShowMyVideoInGalleryView(),
                !ConfActivityUtils.isShowNonVideoParticipants(),
                null);
    }

    /**
     * 获取Gallery模式,显示自己视频（无自己情况下显示全体参会人数)，有视频模式，去除mExcludedUserId中的userID
     *
     * @param pageIndex page 索引
     * @param pageSize 一页的候选人数
     * @param bGalleryModeShowSelf Gallery模式显示自己视频（无自己情况下显示全体参会人数)
     * @param bInMeetingOnlyWithVideo 有视频的模式
     * @param pExcludedUserId 去除的userID
     */
    public List<CmmUser> getGalleryUsersFiltered(int pageIndex, int pageSize, boolean bGalleryModeShowSelf,
                                                 boolean bInMeetingOnlyWithVideo, HashSet<Long> pExcludedUserId) {
        ArrayList<CmmUser> vCurrentUsers = ZmNativeUIMgr.getInstance().getOrderedUsersForGalleryView(bGalleryModeShowSelf,
                bInMeetingOnlyWithVideo, pExcludedUserId);
        return getUsersPage(pageIndex, pageSize, vCurrentUsers);
    }

    private List<CmmUser> getUsersPage(int pageIndex, int pageSize, ArrayList<CmmUser> vCurrentUsers) {
        // A negative index or a non-positive size gives an empty page rather than an exception.
        if (pageIndex < 0 || pageSize <= 0) {
            return new ArrayList<CmmUser>();
        }
        // For example, with 20 users and page size 9, page 2 covers indices 18 to 19, while page 3
        // starts at 27 and is empty.
        int startIdx = pageIndex * pageSize;
        int endIdx = Math.min(startIdx + pageSize, vCurrentUsers.size());
        // startIdx < 0 covers a product that overflowed int; a start past the end also returns
        // empty, and an empty user list always ends up here.
        if (startIdx < 0 || startIdx > vCurrentUsers.size() - 1 || endIdx <= startIdx
                || endIdx > vCurrentUsers.size()) {
            return new ArrayList<>();
        }
        // subList returns a view of the manager's list, not a copy.
        return vCurrentUsers.subList(startIdx, endIdx);
    }
}
