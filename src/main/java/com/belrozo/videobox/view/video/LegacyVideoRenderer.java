/*
 * GL renderer base that passes each surface callback to a subclass hook and then runs native GL
 * work for its group index. Surface size is kept in volatile fields so it can be read from other
 * threads. release clears the initialized flag, stops render requests, runs native work once more
 * and returns the group index to GroupIndexGenerator.
 */
package com.belrozo.videobox.view.video;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.androidlib.util.ZMLog;

public abstract class LegacyVideoRenderer extends VideoRenderer {
    private static final String TAG = "ZmLegacyVideoRenderer";

    private volatile int mWidth = 0;
    private volatile int mHeight = 0;
    private boolean mbIntialized = false;

    public LegacyVideoRenderer(GLViewInterface view, Type type, int unitIndex) {
        super(view, type, unitIndex);
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public void initialize() {
        ZMLog.i(TAG, "initialize");
        mbIntialized = true;
    }

    public boolean isInitialized() {
        return mbIntialized;
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // The subclass hook runs before each native draw pass.
        onBeforeGLRun();
        nativeGLRun(mGroupIndex);
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        mWidth = width;
        mHeight = height;
        onGLSurfaceChanged(width, height);
        nativeGLRun(mGroupIndex);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig egl) {
        onGLSurfaceCreated();
        nativeGLRun(mGroupIndex);
    }

    public void release() {
        mbIntialized = false;
        // Render requests stop before the last native run, and the group index is released only
        // after that run.
        stopRequestRender();
        nativeGLRun(mGroupIndex);
        GroupIndexGenerator.releaseIndex(mGroupIndex);
    }

    protected abstract void onBeforeGLRun();

    protected abstract void onGLSurfaceChanged(int width, int height);

    protected abstract void onGLSurfaceCreated();
}
