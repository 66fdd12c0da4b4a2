/*
 * Decodes image files into bitmaps shrunk by a power-of-two sample size, then re-encodes them as
 * Base64 JPEG text or as a JPEG file in the app's avatar folder. Every decode path first calls
 * getOptions, which reads only the image bounds and picks inSampleSize through getScale, then
 * decodes the pixels with those same options. The file-writing variant names its output through
 * createImageFile and getImageFileName.
 */
package com.velmevex.sebit.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class BitmapHelper {
    public static int INPUT_SIZE = 224;

    static final int kMaxChannelValue = 262143;

    /**
     * Starts from the caller's scale and changes it only when the image is larger than requested
     * in some dimension. Example: 2000x1500 asked for 224x224 from scale 1 doubles to 2, 4 and 8,
     * stopping when 1500/8=187 is no longer above 224; since 250 is not below 224 the step back is
     * skipped and 8 is returned. A 300x300 image reaches 2, where both sides (150) are below 224,
     * so it steps back to 1.
     */
    public static int getScale(int width, int height, final int reqWidth, final int reqHeight, int scale) {

        if ((width > reqWidth || height > reqHeight) || (height > reqHeight || width > reqWidth)) {

            // Double the scale while both scaled dimensions are still larger than requested
            while ((height / scale) > reqHeight && (width / scale) > reqWidth) {
                scale = scale * 2;
            }

            // Step back once if both scaled dimensions ended up smaller than requested
            if (height / scale < reqHeight && width / scale < reqWidth) {
                scale = scale / 2;
            }

        }

        return scale;
    }

    /**
     * The file is read twice: this bounds-only pass and the caller's pixel decode. With the size
     * limit on, an image under 512 on either side is decoded at full size (sample size 1); with it
     * off, getScale always decides.
     */
    public static BitmapFactory.Options getOptions(String path, int reqWidth, int reqHeight, int scale, boolean isSizeLimitNeccada) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        if(((options.outWidth >= 512 && options.outHeight >= 512) && isSizeLimitNeccada)||!isSizeLimitNeccada){
            // Calculate inSampleSize
            options.inSampleSize =  getScale(options.outWidth, options.outHeight, reqWidth, reqHeight, scale);
        }else {
            options.inSampleSize = 1;
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return options;
    }

    public static Bitmap loadBitmap(String path, int reqWidth, int reqHeight, int scale) {
        // Unlike the other overloads, this one keeps the default pixel config and never applies
        // the 512 size limit.
        return BitmapFactory.decodeFile(path, getOptions(path, reqWidth, reqHeight, scale, false));
    }

    public static Bitmap loadBitmap(String path, int reqWidth, int reqHeight, int scale, boolean isSizeLimitNeccada) {
        return loadBitmap(path, reqWidth, reqHeight, scale, Bitmap.Config.RGB_565, isSizeLimitNeccada);
    }

    public static String loadBitmapBase64(String path, int reqWidth, int reqHeight, int scale, boolean isSizeLimitNeccada) {
        // Decoded as RGB_565 and re-encoded as JPEG at quality 100; null comes back when the file
        // cannot be opened or decoded.
        Bitmap bitmap = loadBitmap(path, reqWidth, reqHeight, scale, Bitmap.Config.RGB_565, isSizeLimitNeccada);

        if(bitmap!=null) {
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG,100, baos);
            byte [] b=baos.toByteArray();
            return Base64.encodeToString(b, Base64.DEFAULT);
        }
        return null;
    }

    public static Bitmap loadBitmap(String path, int reqWidth, int reqHeight, int scale, Bitmap.Config native_config, boolean isSizeLimitNeccada) {

        final BitmapFactory.Options options = getOptions(path, reqWidth, reqHeight, scale, isSizeLimitNeccada);
        options.inPreferredConfig = native_config;

        File imgFile = new  File(path);

        FileInputStream inputStream = null;
        // A missing file is only logged; inputStream stays null and the method returns null.
        try {
            inputStream = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bm = null;

        if (inputStream != null) {
            try {
                // Decodes through the descriptor of the open stream, which the finally block
                // closes whether or not decoding succeeds.
                bm = BitmapFactory.decodeFileDescriptor(inputStream.getFD(), null, options);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return bm;
    }

    public static File loadBitmap(String filename, String path, int reqWidth, int reqHeight, int scale, boolean isSizeLimitNeccada) {

        final BitmapFactory.Options options = getOptions(path, reqWidth, reqHeight, scale, isSizeLimitNeccada);
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        File imgFile = new  File(path);

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bm = null;

        if (inputStream != null) {
            try {
                bm = BitmapFactory.decodeFileDescriptor(inputStream.getFD(), null, options);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if(bm != null) {
            File file = null;
            FileOutputStream fOut = null;
            try {
                // Written at JPEG quality 70; any failure while creating or writing the file
                // returns null instead of the file.
                file = createImageFile();
                fOut = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.JPEG, 70, fOut);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if(fOut != null) fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return file;

        }else {
            return null;
        }
    }

    public static File createImageFile() {
        // Creates the avatar folder under the app's files directory when it is absent.
        String filesPath = AppDelegate.getAppDelegate().getFilesDir() + "/avatar" ;
        File file = new File(filesPath);
        if(!file.exists()){
            file.mkdir();
        }
        return new File(filesPath + "/" + getImageFileName());
    }

    public static String getImageFileName(){
        // Named by the current time in milliseconds, so two files created in the same millisecond
        // share a name and the later write replaces the earlier one.
        Date date = new Date();
        long milliSeconds= date.getTime();
        return milliSeconds + "_avatar" + ".jpg";
    }


}
