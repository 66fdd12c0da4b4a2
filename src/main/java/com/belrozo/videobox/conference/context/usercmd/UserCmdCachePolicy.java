/*
 * Buffers user identifiers for nine fixed command codes so that status changes reach the listener
 * in batches instead of one by one. start() makes an empty list for each code and keeps the
 * listener, and addUserStatus() appends identifiers to them while the policy is started. The
 * checkCache() override runs dispatchCache() on every code: a list is handed over whole and
 * cleared when it stopped growing fast, or once it reaches 1000 entries. end() drops the lists,
 * the remembered sizes and the listener, so a later start() begins empty. The mStarted flag and
 * mInterval come from BaseCachePolicy.
 */
package com.belrozo.videobox.conference.context.usercmd;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.belrozo.videobox.AppConfig2;
import com.belrozo.videobox.ptapp.PTApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import us.zoom.androidlib.util.ZMLog;

/**
 * 缓存部分USER_STATUS_CHANGE事件策略
 */
public class UserCmdCachePolicy extends BaseCachePolicy {

    private static final String TAG = "ZmUserCmdCachePolicy";

    /**
     * A list at or above this size is flushed with ignored set to true, however fast it is still
     * growing.
     */
    private static final int MAX_CACHE_SIZE = 1000;

    /**
     * Holds the same codes as CMD_IDS, for constant-time membership checks in addUserStatus.
     */
    private static final HashSet<Integer> CMD_SET = new HashSet<>();
    /**
     * Each code in CMD_IDS needs an entry here, because the limit is used as a divisor in
     * dispatchCache.
     */
    private static SparseIntArray CMD_LIMITS = new SparseIntArray();
    /**
     * Order of flushing in checkCache and the set of lists created in start().
     */
    private static final int[] CMD_IDS = new int[] {
            5,
            82,
            10,
            13,
            23,
            18,
            17,
            16,
            15
    };

    static {
        CMD_SET.add(5);
        CMD_SET.add(82);
        CMD_SET.add(10);
        CMD_SET.add(13);
        CMD_SET.add(23);
        CMD_SET.add(18);
        CMD_SET.add(17);
        CMD_SET.add(16);
        CMD_SET.add(15);

        CMD_LIMITS.put(5, 5);
        CMD_LIMITS.put(82, 5);
        CMD_LIMITS.put(10, 5);
        CMD_LIMITS.put(13, 5);
        CMD_LIMITS.put(23, 5);
        CMD_LIMITS.put(18, 5);
        CMD_LIMITS.put(17, 5);
        CMD_LIMITS.put(16, 5);
        CMD_LIMITS.put(15, 5);
    }

    public interface UsersStatusListener {
        void onUsersStatusChanged(int result, boolean ignored, int cmd, List<Long> identifierList);
    }

    private UsersStatusListener listener;
    /**
     * One list per command code, created in start() and cleared in end().
     */
    private SparseArray<List<Long>> pendingLists = new SparseArray<>();
    /**
     * Size each list had after the previous check, so dispatchCache can measure growth between
     * checks.
     */
    private SparseIntArray lastSizes = new SparseIntArray();

    public void start(UsersStatusListener listener) {
        ZMLog.d(TAG, "start mStarted =%b", mStarted);
        // A second start() while running keeps the first listener and the existing lists.
        if (mStarted) {
            return;
        }
        super.begin();

        for (int id : CMD_IDS) {
            pendingLists.put(id, new ArrayList<Long>());
        }
        this.listener = listener;
    }

    @Override
    protected void checkCache() {
        for (int id : CMD_IDS) {
            // Result is always passed as 1 from here.
            dispatchCache(1, id);
        }
    }

    /**
     * 停止接收通知并清空缓存
     */
    @Override
    public void end() {
        ZMLog.d(TAG, "end mStarted =%b", mStarted);
        if (!mStarted) {
            return;
        }
        super.end();
        // Clearing the sizes makes the next session measure growth from zero.
        lastSizes.clear();
        pendingLists.clear();
        listener = null;
    }

    /**
     * @return 是否已缓存
     */
    public boolean addUserStatus(int result, int cmd, long identifier, int height) {
        if (!mStarted) {
            return false;
        }
        // Commands outside the set are not buffered and return false, so the caller handles them
        // itself.
        if (CMD_SET.contains(cmd)) {
            List<Long> pendingList = pendingLists.get(cmd);
            if (pendingList != null) {
                pendingList.add(identifier);
                return true;
            } else if (!AppConfig2.isSDKMode() || PTApp.isEnableFullLog) {
                throw new NullPointerException("onUserStatusChanged");
            }
        }
        return false;
    }

    /**
     * 数据增长变慢或缓存过多时，分发该命令缓存的数据
     */
    private void dispatchCache(int result, int cmd) {
        List<Long> pendingList = pendingLists.get(cmd);
        // An absent or empty list skips the check and leaves its last size unchanged.
        int presentSize = pendingList == null ? 0 : pendingList.size();
        if (presentSize == 0) {
            return;
        }
        int limit = CMD_LIMITS.get(cmd);

        int lastSize = lastSizes.get(cmd, 0);
        // Growth is slow when it is below mInterval / (limit * 2), using integer division. With
        // mInterval 500 and limit 5, a list that grew by fewer than 50 since the last check counts
        // as slow.
        boolean look = presentSize - lastSize < mInterval / (limit * 2);
        // Same example: a slow list of more than 100 entries, or any list of 1000, goes out with
        // ignored set to true.
        if ((look && presentSize > mInterval / limit) || presentSize >= MAX_CACHE_SIZE) {
            if (listener != null) {
                // The listener gets the live list, which is cleared straight after the call, so a
                // listener that keeps the identifiers must copy them.
                listener.onUsersStatusChanged(result, true, cmd,
                        pendingList);
            }
            pendingList.clear();
        } else if (look) {
            if (listener != null) {
                listener.onUsersStatusChanged(result, false, cmd,
                        pendingList);
            }
            pendingList.clear();
        }
        // Stores 0 after a flush, otherwise the current size, for the growth test on the next
        // check.
        lastSizes.put(cmd, pendingList.size());
    }
}
