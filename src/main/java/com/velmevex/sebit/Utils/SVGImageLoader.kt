/*
 * Loads SVG images into ImageViews, either fetched over HTTP or read from a local file, and can
 * turn a downloaded SVG into a PNG in app storage. Both network paths send an "sid" cookie taken
 * from AppPrefManager.getSID(). The URL loader reads and parses on the IO dispatcher and then sets
 * the image on the main thread. The file loader runs on the caller's thread, and the PNG converter
 * runs on a thread of its own. Errors are only printed, so callers get no failure signal.
 */
package com.velmevex.sebit.Utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SVGImageLoader {
    @JvmStatic
    fun loadSvgFromUrl(url: String, imageView: ImageView, imageviewList: ArrayList<ImageView>? = null) {
        // The network read and SVG parse run on the IO dispatcher, which keeps them off the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestProperty("Cookie", "sid=" + AppPrefManager.getSID())
            try {
                val svg: SVG = SVG.getFromInputStream(connection.inputStream)
                val drawable = PictureDrawable(svg.renderToPicture())
                // View changes must happen on the main thread, and imageView and every list entry
                // share this one drawable.
                withContext(Dispatchers.Main) {
                    imageView.setImageDrawable(drawable)
                    if (imageviewList != null) imageviewList.forEach {
                        it.setImageDrawable(drawable)
                    }
                }
            } catch (e: Exception) {
                // Any network or parse failure ends here, and the views keep their previous image.
                e.printStackTrace()
            } finally {
                connection.disconnect()
            }
        }
    }

    @JvmStatic
    fun loadSvgFromFile(filePath: String, imageView: ImageView) {
        // The file is read and parsed on the calling thread, which blocks until both finish.
        try {
            val file = File(filePath)
            // use closes the stream even when parsing throws.
            val svgBuilder = FileInputStream(file).use { SVG.getFromInputStream(it) }
            imageView.setImageDrawable(PictureDrawable(svgBuilder.renderToPicture()))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: SVGParseException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun downloadSvgAndConvertPNG(url: String) {
        val thread = Thread {
            try {
                // The current time in milliseconds is added as a query parameter, which makes each
                // request URL distinct.
                val fileName = url + "?_=" + System.currentTimeMillis()
                var connection = URL(fileName).openConnection() as HttpURLConnection
                connection.setRequestProperty("Cookie", "sid=" + AppPrefManager.getSID())
                val svgImage = try { connection.inputStream.use { SVG.getFromInputStream(it) } } finally { connection.disconnect() }
                if (svgImage != null) {
                    // An SVG with no positive width or height is drawn into a 300 x 75 dp bitmap.
                    val bitmap: Bitmap = if (svgImage.documentWidth <= 0 || svgImage.documentHeight <= 0) {
                        Bitmap.createBitmap(
                            DimentionManager.dpToPx(300), DimentionManager.dpToPx(
                                75
                            ), Bitmap.Config.ARGB_8888
                        )
                    } else {
                        // Otherwise the document size is truncated to whole pixels, so 120.7
                        // becomes 120.
                        Bitmap.createBitmap(
                            svgImage.documentWidth.toInt(),
                            svgImage.documentHeight.toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                    }
                    val canvas = Canvas(bitmap)
                    svgImage.renderToCanvas(canvas)
                    val dir = File(AppDelegate.getAppDelegate().getFilesDir().absolutePath + "/svgCache/")
                    // mkdir creates only the svgCache folder, because the files directory already
                    // exists.
                    if (!dir.exists()) dir.mkdir()
                    // Every call writes to the same corporationLogo.png, replacing the earlier
                    // file.
                    val mainImage = File(
                        AppDelegate.getAppDelegate().getFilesDir().absolutePath +
                                "/svgCache/", "corporationLogo.png"
                    )
                    val mFileOutputStream = FileOutputStream(mainImage)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, mFileOutputStream);
                    mFileOutputStream.flush();
                    mFileOutputStream.close();
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: SVGParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The thread runs on its own, and the caller is not told when the PNG is ready.
        thread.start()
    }
}
