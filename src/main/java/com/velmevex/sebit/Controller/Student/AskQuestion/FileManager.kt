/*
 * Saves camera frames or bitmaps as JPEG images in shared pictures storage and reports a location
 * string to the caller. Both public entry points start a new coroutine on the IO dispatcher and
 * run the matching private writer there. They then switch to the main thread to call
 * FileWriteCallback with the result. From Android Q each writer inserts a MediaStore row first and
 * writes through its content URI. Below Q it writes a file in the app's external pictures
 * directory and then registers that file path with MediaStore. On an IOException the callback
 * receives an empty string.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileManager {

    /**
     * Receives the outcome of a write on the main thread; filePath is the MediaStore content URI
     * as text, or an empty string when the write failed.
     */
    interface FileWriteCallback {
        fun onWriteComplete(filePath: String)
    }

    /**
     * Returns at once while the image is read later on an IO thread, so the caller must not close
     * or reuse the Image until the callback fires.
     */
    fun writeImage(context: Context, image: Image, callback: FileWriteCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val filePath = save(context, image)
            withContext(Dispatchers.Main) {
                callback.onWriteComplete(filePath)
            }
        }
    }

    /**
     * Same flow as writeImage, but the bitmap is JPEG-encoded on the IO thread; the new
     * CoroutineScope is not tied to any lifecycle, so the callback runs even if the caller is
     * gone.
     */
    fun writeBitmap(context: Context, bitmap: Bitmap, callback: FileWriteCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val filePath = saveBitmap(context, bitmap)
            withContext(Dispatchers.Main) {
                callback.onWriteComplete(filePath)
            }
        }
    }

    private fun save(context: Context, image: Image): String {
        // Only plane 0 is copied, byte for byte and without re-encoding, so the output is a valid
        // JPEG only when the Image already holds JPEG data, as single-plane JPEG captures do.
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.capacity())
        buffer.get(bytes)
        // Names come from the wall clock in milliseconds (frame_<millis>.jpg), so two saves in the
        // same millisecond get the same display name.
        val fileName = "frame_${System.currentTimeMillis()}.jpg"
        val picturesDirectory = Environment.DIRECTORY_PICTURES

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.TITLE, "Title")
                put(MediaStore.Images.Media.DESCRIPTION, "Image saved using MediaStore")
                // RELATIVE_PATH places the entry under the shared Pictures folder; this column
                // exists only from Q, which is why the version check splits the two paths.
                put(MediaStore.Images.Media.RELATIVE_PATH, picturesDirectory)
            }

            val insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (insertedUri != null) {
                Log.i("tag_path","insertedUri $insertedUri")
                Log.i("tag_path","insertedUri ${insertedUri.path}")
                Log.i("tag_path","insertedUri ${insertedUri.isAbsolute}")
            }

            try {
                // A null insert is turned into an IOException so it reaches the same catch and
                // yields an empty string; a null stream skips the write but the URI is still
                // returned.
                val outputStream: OutputStream? = contentResolver.openOutputStream(insertedUri ?: throw IOException("MediaStore insert returned null"))
                if (outputStream != null) {
                    outputStream.use { it.write(bytes) }
                }

                // The scan result is ignored, and the method returns the content URI string
                // without waiting for the scan to finish.
                MediaScannerConnection.scanFile(context, arrayOf(insertedUri.toString()), null) { _, _ -> }
                "$insertedUri"
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        } else {
            try {
                // Below Q the file goes into the app-specific external pictures directory;
                // getExternalFilesDir returns null when that storage is not available, which is
                // routed to the catch.
                val destinationDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: throw IOException("Shared storage unavailable")
                val imageFile = File(destinationDirectory, fileName)
                FileOutputStream(imageFile).use { fos -> fos.write(bytes) }
                Log.i("TAG_flow","file ${Uri.fromFile(imageFile)}")
                Log.i("TAG_flow","file ${imageFile.absolutePath}")

                // Insert the image into the MediaStore
                val contentResolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.TITLE, "Title")
                    put(MediaStore.Images.Media.DESCRIPTION, "Image saved using MediaStore")
                    // DATA records the absolute path so the MediaStore row points at the file
                    // already written above, which is why the write must come before the insert.
                    put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                }

                // Unlike the Q path, a null result here is not checked and becomes the text null
                // in the returned string.
                val insertedUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                Log.i("TAG_flow","insertedUri $insertedUri")

                MediaScannerConnection.scanFile(context, arrayOf(imageFile.absolutePath), null) { _, _ -> }
                "$insertedUri"
            } catch (e: IOException) {
                e.printStackTrace()

                ""
            }
        }
    }

    /**
     * Mirrors save, except the bytes come from Bitmap.compress writing into the open stream rather
     * than from an Image plane.
     */
    private fun saveBitmap(context: Context, bitmap: Bitmap): String {
        val fileName = "frame_${System.currentTimeMillis()}.jpg"
        val picturesDirectory = Environment.DIRECTORY_PICTURES

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.TITLE, "Title")
                put(MediaStore.Images.Media.DESCRIPTION, "Image saved using MediaStore")
                put(MediaStore.Images.Media.RELATIVE_PATH, picturesDirectory)
            }

            val insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (insertedUri != null) {
                Log.i("tag_path", "insertedUri $insertedUri")
                Log.i("tag_path", "insertedUri ${insertedUri.path}")
                Log.i("tag_path", "insertedUri ${insertedUri.isAbsolute}")
            }

            try {
                val outputStream: OutputStream? = contentResolver.openOutputStream(insertedUri ?: throw IOException("MediaStore insert returned null"))
                if (outputStream != null) {
                    outputStream.use {
                        // Quality 100 requests the least lossy JPEG; compress writes straight into
                        // the MediaStore stream, and use closes the stream even if compress
                        // throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.flush()
                    }
                }

                MediaScannerConnection.scanFile(context, arrayOf(insertedUri.toString()), null) { _, _ -> }
                "$insertedUri"
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        } else {
            try {
                val destinationDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: throw IOException("Shared storage unavailable")
                val imageFile = File(destinationDirectory, fileName)
                FileOutputStream(imageFile).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }

                Log.i("TAG_flow", "file ${Uri.fromFile(imageFile)}")
                Log.i("TAG_flow", "file ${imageFile.absolutePath}")

                // Insert the image into the MediaStore
                val contentResolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.TITLE, "Title")
                    put(MediaStore.Images.Media.DESCRIPTION, "Image saved using MediaStore")
                    put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                }

                val insertedUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                Log.i("TAG_flow", "insertedUri $insertedUri")

                // This branch scans by file path, while the Q branch passes the content URI
                // string.
                MediaScannerConnection.scanFile(context, arrayOf(imageFile.absolutePath), null) { _, _ -> }
                "$insertedUri"
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        }
    }

}
