/*
 * Drives on-demand rendering for GL views from one background thread, which starts when the
 * singleton is built. Callers wrap a view in a ScheduledUnit and add it with startScheduling2. The
 * thread loops over the shared copy-on-write set, calls requestRender on each unit whose frame
 * period has passed, and blocks on mLock while the set is empty. startScheduling2 wakes the thread
 * with notifyAll on that same lock, and destroy interrupts the thread to end its loop.
 */
package com.belrozo.videobox.view.video;

import com.belrozo.videobox.AppConfig2;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import us.zoom.androidlib.util.ZMLog;

/**
 * {@link GLSurfaceView} 与 {@link GLTextureView} 渲染调度类。
 *
 * <p>
 * 使用 GLViewScheduler 对 {@link GLSurfaceView} 与 {@link GLTextureView} 进行帧渲染调度，
 * 按各调度单元的帧率触发渲染。
 *
 * <p>使用方法
 * <pre>
 *     GLViewScheduler.ScheduledUnit mScheduledUnit = new GLViewScheduler.ScheduledUnit(glView, TAG, FPS);
 *     GLViewScheduler.getInstance().startScheduling2(mScheduledUnit);
 *     ...
 *     GLViewScheduler.getInstance().stopScheduling2(mScheduledUnit);
 * </pre>
 */
public class GLViewScheduler {
    private static final String TAG = "ZmGLViewScheduler";
    /**
     * Set by destroy; once true, start and stop requests are refused with false.
     */
    private volatile boolean mDestroyed = false;

    /**
     * 渲染调度线程。
     */
    private final ScheduleThread mScheduleThread;

    /**
     * 已登记的调度单元。
     */
    private final CopyOnWriteArraySet<ScheduledUnit> mScheduledUnits;

    /**
     * Monitor shared by the scheduling thread's wait and startScheduling2's notifyAll.
     */
    private final Object mLock;
    private static GLViewScheduler sInstance;

    static {
        // Eager creation also starts the scheduling thread as soon as the class loads.
        sInstance = new GLViewScheduler();
    }

    private GLViewScheduler() {
        mScheduleThread = new ScheduleThread();
        mScheduledUnits = new CopyOnWriteArraySet<>();
        mLock = new Object();
        mScheduleThread.start();
    }

    public static GLViewScheduler getInstance() {
        if (AppConfig2.isSDKMode()) {
            // Only in SDK mode can destroy have cleared the instance, so a new scheduler with a
            // fresh thread is built here; in other modes a destroyed instance is returned and
            // refuses every request.
            if (sInstance == null) {
                sInstance = new GLViewScheduler();
            }
        }
        return sInstance;
    }

    /**
     * 开始对 unit 进行调度。
     *
     * @param unit {@link ScheduledUnit}
     */
    public boolean startScheduling2(ScheduledUnit unit) {
        if (mDestroyed) {
            return false;
        }

        // Emptiness is read before the add, so the thread is notified only on the change from
        // empty to non-empty, which is when it may be waiting.
        boolean isEmpty = mScheduledUnits.isEmpty();
        // add returns false for a unit whose view is already registered, because equality is by
        // view only.
        boolean isSuccess = mScheduledUnits.add(unit);
        if (isSuccess) {
            ZMLog.d(TAG, "startScheduling() called with: unit = [" + unit + "]");
        }
        if (isSuccess && isEmpty) {
            // notifyAll must hold mLock; the thread re-checks emptiness under the same lock before
            // it waits.
            synchronized (mLock) {
                ZMLog.d(TAG, "notify GLScheduleThread to run");
                mLock.notifyAll();
            }
        }

        return isSuccess;
    }

    /**
     * 停止对 unit 的渲染调度。
     *
     * @param unit {@link ScheduledUnit}
     */
    public boolean stopScheduling2(ScheduledUnit unit) {
        if (mDestroyed) {
            return false;
        }

        boolean isSuccess = mScheduledUnits.remove(unit);
        if (isSuccess) {
            ZMLog.d(TAG, "stopScheduling() called with: unit = [" + unit + "]");
        }

        return isSuccess;
    }

    /**
     * 销毁调度器。
     */
    public void destroy() {
        // The interrupt either breaks the wait in waitForScheduleUnit2 or is seen by isInterrupted
        // after the current pass.
        mScheduleThread.interrupt();
        mScheduledUnits.clear();
        mDestroyed = true;
        if (AppConfig2.isSDKMode()) {
            // Lets getInstance build a new scheduler, since this one's thread has been told to
            // stop.
            sInstance = null;
        }
    }

    /**
     * 渲染调度线程。
     * <p>
     * 调度线程 {@link #run()} 方法中首先检测 mScheduledUnits 集合中是否存在待调度的实例，
     * 若不存在，则 {@link Object#wait()} 挂起线程，
     * 若存在则判断当前帧与上一帧间隔是否大于阈值，若大于则触发 requestRender 绘制新帧，
     * 循环进行检测与调度。
     *
     */
    private class ScheduleThread extends Thread {

        /**
         * 每次触发渲染后阻塞调度线程的时长（毫秒）。
         */
        private static final long SLEEP_INTERVAL_MS = 10;

        /**
         * 对所有需要调度的 {@link GLViewInterface} 进行调度。
         * <p>
         * 若当前帧与上次帧的间隔大于预定义的阈值，则调用其 requestRender 方法触发绘制新帧。
         * <p>
         * 注意 requestRender 方法只是通知底层触发一次绘制而已。
         *
         * @see GLSurfaceView#requestRender()
         * @see GLTextureView#requestRender()
         */
        private void runScheduledUnits() {
            // Iterating the copy-on-write set works on a snapshot, so units added or removed
            // meanwhile do not disturb this pass.
            Iterator<ScheduledUnit> iterator = mScheduledUnits.iterator();
            long nowTimeMs = System.currentTimeMillis();
            while (iterator.hasNext()) {
                ScheduledUnit unit = iterator.next();
                // The comparison is strict, so with a 33 ms period a unit renders once 34 ms or
                // more have passed; a new unit has a last render time of 0, so it renders on the
                // first pass.
                if (nowTimeMs - unit.getLastRenderTime() > unit.getFramePeriodMs()) {
                    unit.renderFrame(nowTimeMs);

                    // 此处强制阻塞一下线程
                    try {
                        // The sleep follows a render only; if no unit is due, run goes straight
                        // back into another pass.
                        sleep(SLEEP_INTERVAL_MS);
                        // 阻塞后手动将当前时间同步，此时间有误差。
                        nowTimeMs += SLEEP_INTERVAL_MS;
                    } catch (InterruptedException ignore) {
                        // Keep the interrupt status so run() sees it and exits.
                        interrupt();
                        return;
                    }
                }
            }
        }

        /**
         * 挂起线程，直到有调度单元加入。
         *
         * @return 是否被中断
         */
        private boolean waitForScheduleUnit2() {
            try {
                ZMLog.d(TAG, "GLScheduleThread is waiting");
                // Called only while run holds mLock; wait releases the lock until startScheduling2
                // calls notifyAll.
                mLock.wait();
                ZMLog.d(TAG, "GLScheduleThread is woken up");
            } catch (InterruptedException e) {
                ZMLog.d(TAG, "waitForScheduleUnit(), InterruptedException catched");
                // Returning true tells run to leave its loop.
                return true;
            } catch (Exception e) {
                // Any other exception is logged and treated as a wakeup; run re-checks the set and
                // waits again if it is still empty.
                ZMLog.d(TAG, "waitForScheduleUnit(), Exception catched, e=" + e);
            }
            return false;
        }

        @Override
        public void run() {
            ZMLog.d(TAG, "GLScheduleThread is running");
            // Adding the thread id keeps names distinct across schedulers recreated in SDK mode.
            setName("GLScheduleThread " + getId());

            while (true) {

                // 若无待调度 Unit，则挂起自己
                if (mScheduledUnits.isEmpty()) {
                    synchronized (mLock) {
                        // Re-checked under the lock, so a unit added between the outer check and
                        // here does not lead to a wait.
                        if (mScheduledUnits.isEmpty()) {
                            if (waitForScheduleUnit2()) {
                                ZMLog.d(TAG, "GLScheduleThread is interrupted");
                                break;
                            }
                        }
                    }
                }
                runScheduledUnits();
                // Catches an interrupt that arrived during a pass, including one re-asserted after
                // an interrupted sleep.
                if (isInterrupted()) {
                    ZMLog.d(TAG, "GLScheduleThread is interrupted");
                    break;
                }
            }

            ZMLog.d(TAG, "GLScheduleThread exits");
        }
    }

    /**
     * Wraps one GL view with its target rate. The scheduler's set identifies a unit by its view
     * alone, and the render time and FPS counters are written only from the scheduling thread's
     * render path.
     */
    public static class ScheduledUnit {
        private final GLViewInterface mView;
        private final String mName;
        private final float mFps;
        private final long mFramePeriodMs;
        private long mLastRenderTime;
        private long mFrameCount;
        private long mFpsStartTime;

        public ScheduledUnit(GLViewInterface view, String name, float fps) {
            this.mView = view;
            this.mName = name;
            this.mFps = fps;
            // Truncated to whole milliseconds: 30 fps gives 33 ms and 15 fps gives 66 ms.
            this.mFramePeriodMs = (long) (1000.f / fps);
        }

        public long getFramePeriodMs() {
            return mFramePeriodMs;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || ScheduledUnit.class != o.getClass()) return false;
            ScheduledUnit unit = (ScheduledUnit) o;

            // Name and fps are ignored, so a second unit for the same view counts as a duplicate.
            return mView.equals(unit.mView);
        }

        @Override
        public int hashCode() {

            return Objects.hash(mView);
        }

        @Override
        public String toString() {
            return "ScheduledUnit{"
                    + "mName=" + mName
                    + ", mFPS=" + mFps
                    + ", mSPF=" + mFramePeriodMs
                    + '}';
        }

        private void renderFrame(long currentTimeMillis) {
            // Stored before requestRender, so the next due check measures from this pass's time.
            this.mLastRenderTime = currentTimeMillis;

            // 触发 GLViewInterface.onDrawFrame(GL10 gl) 回调
            this.mView.requestRender();

            printRealTimeFps(currentTimeMillis);
        }

        public long getLastRenderTime() {
            return mLastRenderTime;
        }

        /**
         * 实时打印的动态运动的FPS。
         */
        private void printRealTimeFps(long nowTimeMs) {
            mFrameCount++;
            // Zero marks a measuring window that has not started; the first render opens it.
            if (mFpsStartTime == 0L) {
                mFpsStartTime = nowTimeMs;
            }
            long deltaTimeMs = nowTimeMs - mFpsStartTime;
            // Logs once a window passes 5 s; for example, 150 frames over 5010 ms reports about
            // 29.9 fps. Counting then restarts from this render.
            if (deltaTimeMs > 5000L) {
                float realTimeFPS = mFrameCount * 1000.f / deltaTimeMs;
                ZMLog.d(TAG, "printRealTimeFPS() called, "
                        + "fps=" + realTimeFPS
                        + ", unit=" + toString());
                mFpsStartTime = nowTimeMs;
                mFrameCount = 0L;
            }
        }
    }
}
