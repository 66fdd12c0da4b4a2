// Stand-in for OpenCV's JavaCamera2View (org.opencv.android.JavaCamera2View), the device's camera through camera2,
// which isn't here. Pointed at the photo that the system property camera.photo names (an image file), it hands the
// view that photo as its preview frames, ten a second on the main thread, from the start of the view's camera to its
// stop. With no photo there is no camera, as on a device without one.
package org.opencv.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class JavaCamera2View extends CameraBridgeViewBase {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Mat photo, rgba, gray;

    private final CvCameraViewFrame frame = new CvCameraViewFrame() {
        @Override
        public Mat rgba() {
            Imgproc.cvtColor(photo, rgba, Imgproc.COLOR_BGR2RGBA);
            return rgba;
        }

        @Override
        public Mat gray() {
            Imgproc.cvtColor(photo, gray, Imgproc.COLOR_BGR2GRAY);
            return gray;
        }
    };

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            deliverAndDrawFrame(frame);
            handler.postDelayed(this, 100);
        }
    };

    public JavaCamera2View(Context context, int cameraId) {
        super(context, cameraId);
    }

    public JavaCamera2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean connectCamera(int width, int height) {
        String path = System.getProperty("camera.photo");
        if (path == null) return false;
        photo = Imgcodecs.imread(path);
        if (photo.empty()) return false;
        rgba = new Mat();
        gray = new Mat();
        mFrameWidth = photo.cols();
        mFrameHeight = photo.rows();
        AllocateCache();
        handler.postDelayed(nextFrame, 100);
        return true;
    }

    @Override
    protected void disconnectCamera() {
        handler.removeCallbacks(nextFrame);
    }
}
