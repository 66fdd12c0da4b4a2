/*
 * Draws OpenCV Camera2 preview frames itself. Each frame, or the Mat returned by the listener, is
 * copied into a cached ARGB bitmap, rotated to suit the display rotation, scaled to the surface
 * and drawn, with the FPS meter on top when one is set. The cache bitmap is sized from the base
 * class's frame dimensions in AllocateCache and reused for every frame, so the listener's Mat must
 * match that size and be a type matToBitmap accepts. Separately, each layout and measure pass
 * rebuilds a centre-based rotate, mirror and scale matrix from the view and screen sizes.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.JavaCamera2View;
import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class NewCameraView extends JavaCamera2View {
    private static final String TAG = "NewCameraView";
    /**
     * Kept here as well as handed to the base class because the overridden deliverAndDrawFrame
     * calls the listener directly.
     */
    private CameraBridgeViewBase.CvCameraViewListener2 mListener;
    public Bitmap mCacheBitmap;
    /**
     * Rebuilt by updateMatrix. The first constructor adopts the caller's instance, so that same
     * object is reset and rewritten in place on every layout and measure pass.
     */
    private final Matrix mMatrix;
    private WindowManager windowManager;

    public NewCameraView(Context context, int cameraId, Matrix matrix) {
        super(context, cameraId);
        mMatrix = matrix;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public NewCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMatrix = new Matrix();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (mCacheBitmap == null)
            mCacheBitmap = this.getDrawingCache();
    }

    /**
     * One ARGB_8888 buffer the size of a camera frame, overwritten by each frame in
     * deliverAndDrawFrame.
     */
    @Override
    protected void AllocateCache() {
        mCacheBitmap = Bitmap.createBitmap(mFrameWidth, mFrameHeight, Bitmap.Config.ARGB_8888);
    }

    public void setCameraViewListener(CameraBridgeViewBase.CvCameraViewListener2 listener) {
        mListener = listener;
        setCvCameraViewListener(listener);
    }

    /**
     * The pre* calls take effect in reverse order. A point is scaled by gh about the view centre,
     * then rotated about the centre (90 degrees for the back camera, 270 for the front), then, for
     * the front camera only, mirrored horizontally.
     */
    private void updateMatrix() {
        final float frw = getWidth();
        final float frh = getHeight();
        final float cx = getWidth() / 2.0f;
        final float cy = getHeight() / 2.0f;
        final float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        final float screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        final float ghw = screenWidth / frh; // screen width over view height
        final float ghh = screenHeight / frw; // screen height over view width
        float gh; // larger of the two scale factors
        // Taking the larger ratio makes the rotated image cover the screen both ways. For example,
        // a 1080x1920 view on a 1080x2340 screen gives ghw 0.5625 and ghh about 2.17, so gh is
        // about 2.17.
        if (ghh > ghw)
            gh = ghh;
        else
            gh = ghw;
        final boolean mirror = (mCameraIndex == CameraBridgeViewBase.CAMERA_ID_FRONT);
        // Every call starts from identity, so transforms from earlier layout passes do not pile
        // up.
        mMatrix.reset();
        if (mirror)
            mMatrix.preScale(-1f, 1f, cx, cy);
        mMatrix.preTranslate(cx, cy);
        if(mirror)
            mMatrix.preRotate(270.0f);
        else
            mMatrix.preRotate(90f);

        mMatrix.preTranslate(-cx, -cy);
        mMatrix.preScale(gh, gh, cx, cy);
    }

    /**
     * The view size is final only after layout or measure, so both recompute the matrix.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        updateMatrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateMatrix();
    }

    /**
     * Replaces the base drawing. A failed bitmap conversion skips the frame, and any other
     * exception drops it silently.
     */
    @Override
    protected void deliverAndDrawFrame(CameraBridgeViewBase.CvCameraViewFrame frame) {
        Mat modified;
        try {
            if (mListener != null) {
                modified = mListener.onCameraFrame(frame);
            } else {
                modified = frame.rgba();
            }

            // Stays true when the listener returns null, so the cache bitmap still holding the
            // previous frame is drawn again.
            boolean bmpValid = true;
            if (modified != null) {

                bmpValid = true;
                try {
                    // The copy throws when the Mat size differs from the cache bitmap; the logs
                    // then show both so the mismatch can be seen.
                    org.opencv.android.Utils.matToBitmap(modified, mCacheBitmap);
                } catch(Exception e) {
                    bmpValid = false;
                    Log.e(TAG, "Mat type: " + modified);
                    Log.e(TAG, "Bitmap type: " + mCacheBitmap.getWidth() + "*" + mCacheBitmap.getHeight());
                    Log.e(TAG, "Utils.matToBitmap() throws an exception: " + e.getMessage());
                }
            }
            if (bmpValid && mCacheBitmap != null)
            {
                // lockCanvas gives null while the surface is not ready, and the frame is then not
                // drawn.
                Canvas canvas = getHolder().lockCanvas();
                if (canvas != null)
                {
                    try {
                    // Clearing keeps the previous frame out of areas the new bitmap does not
                    // cover.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);

                    // rotate the frame according to the display rotation
                    int angle = 0;
                    // Each display rotation maps to a fixed clockwise turn of the bitmap; an
                    // unrecognised value leaves it unturned.
                    switch (this.windowManager.getDefaultDisplay().getRotation()) {
                        case Surface.ROTATION_0:
                            angle = 90;
                            break;
                        case Surface.ROTATION_90:
                            angle = 0;
                            break;
                        case Surface.ROTATION_180:
                            angle = 270;
                            break;
                        case Surface.ROTATION_270:
                            angle = 180;
                            break;
                        default:
                            angle = 0;
                            break;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postRotate(angle);
                    // A new rotated, filtered copy is made for every frame. The cache bitmap
                    // itself stays in frame orientation.
                    Bitmap scaledInputBitmap = Bitmap.createBitmap(mCacheBitmap, 0, 0, mCacheBitmap.getWidth(), mCacheBitmap.getHeight(), matrix, true);


                    // Example: a 640x480 frame at ROTATION_0 becomes 480x640. On a 1080x1920
                    // canvas, 480 is at most 1080, so getRatio gives 1920/640 = 3.0. The image is
                    // drawn 1440x1920 from the top-left, and its right 360 pixels fall off the
                    // canvas. A bitmap wider than the canvas is instead shrunk to the canvas
                    // width.
                    if (scaledInputBitmap.getWidth() <= canvas.getWidth())
                        mScale = getRatio(scaledInputBitmap.getWidth(), scaledInputBitmap.getHeight(), canvas.getWidth(), canvas.getHeight());
                    else
                        mScale = (float) canvas.getWidth() / scaledInputBitmap.getWidth();

                    // A zero scale would collapse the drawing, so the canvas is then left
                    // unscaled.
                    if (mScale != 0)
                    {
                        canvas.scale(mScale, mScale, 0, 0);
                    }
                    Log.d(TAG, "mStretch value: " + mScale);

                    canvas.drawBitmap(scaledInputBitmap, 0, 0, null);
                    // Drawn after canvas.scale, so the meter text and its 20,30 position are
                    // scaled too.
                    if (mFpsMeter != null)
                    {
                        mFpsMeter.measure();
                        mFpsMeter.draw(canvas, 20, 30);
                    }
                    } finally {
                        // Posting in finally keeps the surface from staying locked when drawing
                        // throws.
                        getHolder().unlockCanvasAndPost(canvas);
                    }
                }
            }
        } catch (Exception ex) {
            // the frame is dropped
        }
    }

    /**
     * Centres the bitmap on the canvas, using integer division for the offsets. It then rotates
     * the bitmap 90 degrees about the canvas centre and scales it by canvas width over bitmap
     * height, so the rotated width fills the canvas.
     */
    private Matrix rotateMe(Canvas canvas, Bitmap inputBitmap) {
        Matrix x = new Matrix();
        float sx = canvas.getWidth();
        sx /= inputBitmap.getHeight();
        x.preTranslate((canvas.getWidth() - inputBitmap.getWidth()) / 2, (canvas.getHeight() - inputBitmap.getHeight()) / 2);
        x.postRotate(90, canvas.getWidth() / 2, canvas.getHeight() / 2);
        x.postScale(sx, sx, canvas.getWidth() / 2, canvas.getHeight() / 2);
        return x;
    }

    /**
     * A portrait or square canvas matches heights, any wider canvas matches widths. For example, a
     * 480x640 image on a 1080x1920 canvas gives 3.0, and on a 1920x1080 canvas it gives 4.0.
     */
    private float getRatio(int imgWidth, int imgHeight, int canvWidth, int canvHeight) {
        float sx;
        if (canvWidth <= canvHeight) {
            sx = (float) canvHeight / imgHeight;
        } else {
            sx = (float) canvWidth / imgWidth;
        }
        return sx;
    }
}
