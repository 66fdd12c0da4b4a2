// Stand-in for OpenCV's Android Utils (org.opencv.android.Utils): its natives are Android's bitmap bridge, which the
// desktop build that loads here (org.openpnp:opencv) doesn't carry, so a Mat is copied into the Bitmap pixel by pixel.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {

    /** A gray, RGB or RGBA Mat of the bitmap's size into the bitmap. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        Mat rgba = new Mat();
        if (mat.channels() == 1) Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        else if (mat.channels() == 3) Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        else mat.copyTo(rgba);
        int width = bmp.getWidth(), height = bmp.getHeight();
        byte[] bytes = new byte[width * height * 4];
        rgba.get(0, 0, bytes);
        rgba.release();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = (bytes[4 * i + 3] & 0xff) << 24 | (bytes[4 * i] & 0xff) << 16 | (bytes[4 * i + 1] & 0xff) << 8 | (bytes[4 * i + 2] & 0xff);
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
