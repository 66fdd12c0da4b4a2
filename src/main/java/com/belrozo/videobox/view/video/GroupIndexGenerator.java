/*
 * Hands out process-wide unique indexes from 1 to 255, kept in a static set guarded by the class
 * lock. It scans forward from the last index handed out and wraps past 255 to 1; releaseIndex
 * returns an index to the pool.
 */
package com.belrozo.videobox.view.video;

import java.util.HashSet;

import us.zoom.androidlib.util.ZMLog;

/**
 * 生成全局唯一的 Group 索引值
 */
public class GroupIndexGenerator {
    private static final String TAG = "ZmGroupIndexGenerator";

    /**
     * GroupIndex的最大值为255，且0属于保留字
     */
    private static final int MAX_INDEX = 256;
    private static int mLastIndex;
    private static HashSet<Integer> mUsedIndexes;

    static {
        mUsedIndexes = new HashSet<>();
    }

    /**
     * 获取下一个可用的索引
     *
     * @return 可用的索引
     */
    public synchronized static int nextIndex() {
        int index = mLastIndex + 1;
        if (index == MAX_INDEX) {
            index = 1;
        }
        // Stops after a full lap back to mLastIndex; for example, with last index 5 and every
        // value from 1 to 255 taken, it throws instead of looping forever.
        while (mUsedIndexes.contains(index)) {
            if (index != mLastIndex) {
                index++;
                if (index == MAX_INDEX) {
                    index = 1;
                }
            } else {
                throw new IllegalStateException("Java Force Crash: groupIndex has been used up!");
            }
        }
        mLastIndex = index;
        mUsedIndexes.add(mLastIndex);
        ZMLog.d(TAG, "getGlobalUniqueIndex->" + mLastIndex);
        return mLastIndex;
    }

    /**
     * 释放索引
     *
     * @param index 要释放的索引
     * @return 是否成功释放
     */
    public synchronized static boolean releaseIndex(int index) {
        // Returns false for an index that was never handed out or was already released.
        boolean b = mUsedIndexes.remove(index);
        ZMLog.d(TAG, "releaseIndex->" + index + ", success->" + b);
        return b;
    }
}
