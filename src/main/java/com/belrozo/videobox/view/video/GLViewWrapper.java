package com.belrozo.videobox.view.video;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.belrozo.videobox.confapp.meeting.scene.ZmVideoRenderer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import us.zoom.androidlib.util.ZMLog;

/**
 * Owns one GL view, backed by either a texture view or a surface view. Installs the EGL factories
 * and forwards teardown events to the callback.
 */
public class GLViewWrapper {
    private static final String TAG = "ZmGLViewWrapper";
    /**
     * Called without a null check on detach, context destroy and surface destroy, so it must be
     * non-null.
     */
    private LifecycleCallback mCallback;
    private GLViewInterface mGLView;

    private boolean mUseTextureView;
    private boolean mTranslucent;

    public interface LifecycleCallback {
        /**
         * GL view 从窗口上分离前调用此方法
         *
         * @param sender
         */
        void beforeGLViewDetachedFromWindow(GLViewWrapper sender);

        /**
         * GL context 销毁前调用此方法
         *
         * @param sender
         */
        void beforeGLContextDestroyed(GLViewWrapper sender);

        /**
         * GL surface 销毁前调用此方法
         *
         * @param sender
         */
        void beforeGLSurfaceDestroyed(GLViewWrapper sender);
    }

    /**
     * 构造函数。
     * 这里使用缺省参数不透明，并且使用 GLSurfaceView 进行渲染。
     *
     * @param context  Context
     * @param callback LifecycleCallback
     */
    public GLViewWrapper(Context context, LifecycleCallback callback) {
        this(context, callback, false, false);
    }

    /**
     * 构造函数。
     * 这里使用缺省参数不透明。
     *
     * @param context  Context
     * @param callback LifecycleCallback
     * @param useTextureView 是否使用 GLTextureView 进行渲染
     */
    public GLViewWrapper(Context context, LifecycleCallback callback, boolean useTextureView) {
        this(context, callback, useTextureView, false);
    }

    /**
     * 构造函数。
     *
     * @param context       Context
     * @param callback      LifecycleCallback
     * @param useTextureView 是否使用 GLTextureView 进行渲染，
     *                      否则使用 GLSurfaceView 进行渲染
     * @param translucent   透明开关
     */
    public GLViewWrapper(Context context, LifecycleCallback callback,
                         boolean useTextureView, boolean translucent) {
        this.mCallback = callback;
        this.mUseTextureView = useTextureView;
        this.mTranslucent = translucent;
        // Must come after mTranslucent is set: both wrappers read it in initView() from their
        // constructors.
        this.mGLView = useTextureView
                ? new GLTextureViewWrapper(context)
                : new GLSurfaceViewWrapper(context);
    }

    public GLViewInterface getGLView() {
        return mGLView;
    }

    /**
     * 通知 GL View onResume
     */
    public void onResume() {
        mGLView.onResume();
    }

    /**
     * 通知 GL View onPause
     */
    public void onPause() {
        mGLView.onPause();
    }

    /**
     * Frames are drawn only when requestRender() is called. The GLSurfaceView constant is used for
     * both view types.
     */
    public void setRenderer2(ZmVideoRenderer renderer) {
        if (mGLView instanceof GLSurfaceViewWrapper) {
            ((GLSurfaceViewWrapper) mGLView).setRenderer(renderer);
            // GLSurfaceView needs setRenderer() before setRenderMode(). The EGL factories must be
            // set before setRenderer(), which is why initView() runs in the constructors.
            mGLView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else if (mGLView instanceof GLTextureViewWrapper) {
            ((GLTextureViewWrapper) mGLView).setRenderer(renderer);
            mGLView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
    }

    public void runOnGLThread(Runnable r){
        // The runnable runs on the view's GL thread, not the caller's.
        mGLView.queueEvent(r);
    }

    /**
     * Drains every pending error, logging each, so a later check sees only new errors.
     */
    private void checkEglError(String prompt, EGL10 egl) {
        int error;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            ZMLog.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }

    /**
     * 构建EGL 上下文
     */
    private class ContextFactory implements GLSurfaceView.EGLContextFactory, GLTextureView.EGLContextFactory {
        private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            ZMLog.w(TAG, "creating OpenGL ES 2.0 context");
            // Clears stale errors so the check after creation reports only eglCreateContext.
            checkEglError("Before eglCreateContext", egl);
            int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
            EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
            checkEglError("After eglCreateContext", egl);
            return context;
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            ZMLog.w(TAG, "destroyContext");
            // 资源销毁回调
            mCallback.beforeGLContextDestroyed(GLViewWrapper.this);
            egl.eglDestroyContext(display, context);
        }
    }

    /**
     * 构建 EGL 渲染表面
     */
    private class WindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory,
            GLTextureView.EGLWindowSurfaceFactory {
        @Override
        public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
            EGLSurface result = null;
            try {
                ZMLog.w(TAG, "createWindowSurface");
                // An IllegalArgumentException here yields a null surface instead of an exception.
                result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
            } catch (IllegalArgumentException e) {
                // 创建失败时返回 null
            }
            return result;
        }

        @Override
        public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
            ZMLog.w(TAG, "destroySurface");
            // surface销毁
            mCallback.beforeGLSurfaceDestroyed(GLViewWrapper.this);
            egl.eglDestroySurface(display, surface);
        }
    }

    private static class ConfigChooser implements GLSurfaceView.EGLConfigChooser, GLTextureView.EGLConfigChooser {
        /**
         * The size of the stencil buffer. The default is 0.
         */
        protected int mStencilSize;
        /**
         * The size of the alpha color channel in bits. The default is 0.
         */
        protected int mAlphaSize;
        /**
         * The size of the blue color channel in bits. The default is 0.
         */
        protected int mBlueSize;
        /**
         * The size of the green color channel in bits. The default is 0.
         */
        protected int mGreenSize;
        /**
         * The size of the red color channel in bits. The default is 0.
         */
        protected int mRedSize;
        /**
         * The size of the depth buffer.
         */
        protected int mDepthSize;
        /**
         * A scratch int that we use in getConfigAttrib to return the value of an attribute.
         *
         * @see #getConfigAttrib(EGL10, EGLDisplay, EGLConfig, int, int)
         */
        private int[] mValue = new int[1];
        private static int DEFAULT_MULTISAMPLE = 4;
        /**
         * An EGL attribute list which passed to EGL10#eglChooseConfig(EGLDisplay, int[], EGLConfig[], int, int).
         */
        private static int[] CONFIG_SPEC = new int[]{
                EGL10.EGL_RED_SIZE, 4,
                EGL10.EGL_GREEN_SIZE, 4,
                EGL10.EGL_BLUE_SIZE, 4,
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_NONE
        };

        /**
         * Creates a config chooser.
         *
         * @param r the size of the red color channel in bits.
         * @param g the size of the green color channel in bits.
         * @param b the size of the blue color channel in bits.
         * @param a the size of the alpha color channel in bits.
         * @param d the size of the depth buffer in bits.
         * @param s the size of the stencil buffer in bits.
         */
        public ConfigChooser(int r, int g, int b, int a, int d, int s) {
            setSizes(r, g, b, a, d, s);
        }

        /**
         * Constructor of {@link ConfigChooser}.
         *
         * <p>Initialize size of each color channels based on the transparent attribute:
         * <ul>
         * <li>transparent:    R:8, G:8, B:8, A:8</li>
         * <li>not transparent: R:5, G:6, B:5, A:0</li>
         * </ul>
         * </p>
         *
         * @param translucent whether make the background translucent or not.
         *
         * @see #ConfigChooser(int, int, int, int, int, int)
         * @see #setSizes(int, int, int, int, int, int)
         */
        public ConfigChooser(boolean translucent) {
            // Translucent uses RGBA 8888 and opaque uses RGB 565. Neither asks for depth or
            // stencil.
            if (translucent) {
                setSizes(8, 8, 8, 8, 0, 0);
            } else {
                setSizes(5, 6, 5, 0, 0, 0);
            }
        }

        /**
         * Set sizes of each color channels(R, G, B, A), depth and stencil buffers.
         *
         * @param r the size of the red color channel in bits.
         * @param g the size of the green color channel in bits.
         * @param b the size of the blue color channel in bits.
         * @param a the size of the alpha color channel in bits.
         * @param d the size of the depth buffer in bits.
         * @param s the size of the stencil buffer in bits.
         */
        private void setSizes(int r, int g, int b, int a, int d, int s) {
            mRedSize = r;
            mGreenSize = g;
            mBlueSize = b;
            mAlphaSize = a;
            mDepthSize = d;
            mStencilSize = s;
        }

        private void logConfigs(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            int numConfigs = configs.length;

            ZMLog.w(TAG, String.format("%d configurations", numConfigs));
            for (int i = 0; i < numConfigs; i++) {
                ZMLog.w(TAG, String.format("Configuration %d:\n", i));
                logConfigAttributes(egl, display, configs[i]);
            }
        }

        /* Choose a configuration that meets the minimum requirements* @see EGL10#eglChooseConfig(EGLDisplay, int[], EGLConfig[], int, int[])*/
        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {

            // Get the number of minimally matching EGL configurations
            int[] num_config = new int[1];
            // First call only counts the matches; the second fills an array of that size.
            egl.eglChooseConfig(display, CONFIG_SPEC, null, 0, num_config);

            int numConfigs = num_config[0];

            if (numConfigs <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }

            // Allocate then read the array of minimally matching EGL configs
            EGLConfig[] configs = new EGLConfig[numConfigs];
            egl.eglChooseConfig(display, CONFIG_SPEC, configs, numConfigs, num_config);

            // Now return the "best" one

            return findMatchingConfig(egl, display, configs);
        }

        /*
         * Returns the first config whose depth and stencil sizes are at least the requested ones
         * and whose R, G, B, A sizes match exactly, or null if there is none.
         */
        public EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            // First config with exactly the requested color sizes and at least the requested depth
            // and stencil. A null result is passed through chooseConfig unchanged.
            for (EGLConfig config : configs) {
                int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
                if ((d >= mDepthSize) && (s >= mStencilSize)) {
                    int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                    int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                    int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                    int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                    if ((r == mRedSize) && (g == mGreenSize) && (b == mBlueSize) && (a == mAlphaSize)) {
                        return config;
                    }
                }
            }
            return null;
        }

        private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
            // Writes into the shared scratch array. defaultValue is returned when the query fails.
            if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
                return mValue[0];
            }
            return defaultValue;
        }

        private void logConfigAttributes(EGL10 egl, EGLDisplay display, EGLConfig config) {
            // Parallel to names below: entries must stay in the same order and count.
            int[] attributes = {
                    EGL10.EGL_BUFFER_SIZE,
                    EGL10.EGL_ALPHA_SIZE,
                    EGL10.EGL_BLUE_SIZE,
                    EGL10.EGL_GREEN_SIZE,
                    EGL10.EGL_RED_SIZE,
                    EGL10.EGL_DEPTH_SIZE,
                    EGL10.EGL_STENCIL_SIZE,
                    EGL10.EGL_CONFIG_CAVEAT,
                    EGL10.EGL_CONFIG_ID,
                    EGL10.EGL_LEVEL,
                    EGL10.EGL_MAX_PBUFFER_HEIGHT,
                    EGL10.EGL_MAX_PBUFFER_PIXELS,
                    EGL10.EGL_MAX_PBUFFER_WIDTH,
                    EGL10.EGL_NATIVE_RENDERABLE,
                    EGL10.EGL_NATIVE_VISUAL_ID,
                    EGL10.EGL_NATIVE_VISUAL_TYPE,
                    EGL10.EGL_PRESERVED_RESOURCES,
                    EGL10.EGL_SAMPLES,
                    EGL10.EGL_SAMPLE_BUFFERS,
                    EGL10.EGL_SURFACE_TYPE,
                    EGL10.EGL_TRANSPARENT_TYPE,
                    EGL10.EGL_TRANSPARENT_RED_VALUE,
                    EGL10.EGL_TRANSPARENT_GREEN_VALUE,
                    EGL10.EGL_TRANSPARENT_BLUE_VALUE,
                    EGL10.EGL_BIND_TO_TEXTURE_RGB,
                    EGL10.EGL_BIND_TO_TEXTURE_RGBA,
                    EGL10.EGL_MIN_SWAP_INTERVAL,
                    EGL10.EGL_MAX_SWAP_INTERVAL,
                    EGL10.EGL_LUMINANCE_SIZE,
                    EGL10.EGL_ALPHA_MASK_SIZE,
                    EGL10.EGL_COLOR_BUFFER_TYPE,
                    EGL10.EGL_RENDERABLE_TYPE,
                    0x3042 // EGL_CONFORMANT
            };
            String[] names = {
                    "EGL_BUFFER_SIZE",
                    "EGL_ALPHA_SIZE",
                    "EGL_BLUE_SIZE",
                    "EGL_GREEN_SIZE",
                    "EGL_RED_SIZE",
                    "EGL_DEPTH_SIZE",
                    "EGL_STENCIL_SIZE",
                    "EGL_CONFIG_CAVEAT",
                    "EGL_CONFIG_ID",
                    "EGL_LEVEL",
                    "EGL_MAX_PBUFFER_HEIGHT",
                    "EGL_MAX_PBUFFER_PIXELS",
                    "EGL_MAX_PBUFFER_WIDTH",
                    "EGL_NATIVE_RENDERABLE",
                    "EGL_NATIVE_VISUAL_ID",
                    "EGL_NATIVE_VISUAL_TYPE",
                    "EGL_PRESERVED_RESOURCES",
                    "EGL_SAMPLES",
                    "EGL_SAMPLE_BUFFERS",
                    "EGL_SURFACE_TYPE",
                    "EGL_TRANSPARENT_TYPE",
                    "EGL_TRANSPARENT_RED_VALUE",
                    "EGL_TRANSPARENT_GREEN_VALUE",
                    "EGL_TRANSPARENT_BLUE_VALUE",
                    "EGL_BIND_TO_TEXTURE_RGB",
                    "EGL_BIND_TO_TEXTURE_RGBA",
                    "EGL_MIN_SWAP_INTERVAL",
                    "EGL_MAX_SWAP_INTERVAL",
                    "EGL_LUMINANCE_SIZE",
                    "EGL_ALPHA_MASK_SIZE",
                    "EGL_COLOR_BUFFER_TYPE",
                    "EGL_RENDERABLE_TYPE",
                    "EGL_CONFORMANT"
            };
            int[] value = new int[1];
            for (int i = 0; i < attributes.length; i++) {
                int attribute = attributes[i];
                String name = names[i];
                if (egl.eglGetConfigAttrib(display, config, attribute, value)) {
                    ZMLog.w(TAG, String.format("  %s: %d\n", name, value[0]));
                } else {
                    // 清空 EGL 错误
                    while (egl.eglGetError() != EGL10.EGL_SUCCESS) {
                        ;
                    }
                }
            }
        }
    }

    // GLSurfaceView 创建
    private class GLSurfaceViewWrapper extends GLSurfaceView implements GLViewInterface {

        public GLSurfaceViewWrapper(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        public GLSurfaceViewWrapper(Context context) {
            super(context);
            initView();
        }

        private void initView() {
            // The surface format must be set before the surface is created.
            getHolder().setFormat(mTranslucent ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE);
            setEGLContextFactory(new ContextFactory());
            setEGLWindowSurfaceFactory(new WindowSurfaceFactory());
            setEGLConfigChooser(new ConfigChooser(mTranslucent));
            // 保持GL Context
            setPreserveEGLContextOnPause(true);
        }

        @Override
        protected void onDetachedFromWindow() {
            // Called before super, which stops the GL thread, so the callback runs while GL is
            // still alive.
            mCallback.beforeGLViewDetachedFromWindow(GLViewWrapper.this);
            super.onDetachedFromWindow();
        }
    }

    // GLTextureViewWrapper 创建
    private class GLTextureViewWrapper extends GLTextureView implements GLViewInterface {

        public GLTextureViewWrapper(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        public GLTextureViewWrapper(Context context) {
            super(context);
            initView();
        }

        private void initView() {
            // A non-opaque texture view is needed for translucent output to show through.
            setOpaque(!mTranslucent);
            setEGLContextFactory(new ContextFactory());
            setEGLWindowSurfaceFactory(new WindowSurfaceFactory());
            setEGLConfigChooser(new ConfigChooser(mTranslucent));
            // 保持GL Context
            setPreserveEGLContextOnPause(true);
        }

        @Override
        protected void onDetachedFromWindow() {
            mCallback.beforeGLViewDetachedFromWindow(GLViewWrapper.this);
            super.onDetachedFromWindow();
        }
    }
}
