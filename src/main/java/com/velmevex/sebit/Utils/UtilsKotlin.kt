/*
 * Bundles stateless helpers in a companion object: theme colour lookup, file names and icons for
 * content URIs, saving streams into the shared Downloads collection, WebView download prompts,
 * settings and permission dialogs, and Turkish text formatting for days, phone numbers and month
 * suffixes. Saving goes through downloadAndSaveFile, which picks a file-path route below API 29
 * and a MediaStore route from API 29 on; each route picks a free name first, then copies, then
 * reports through the optional callback. Download prompts start at checkPermissionsForRequest,
 * which asks for storage permission through Dexter only below API 30 and then opens one of the two
 * downloadDialog overloads.
 */
package com.velmevex.sebit.Utils

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.annotation.AttrRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType
import com.velmevex.sebit.Model.MAdaptteenInfoResult
import com.velmevex.sebit.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class UtilsKotlin {
    companion object {
        /**
         * Resolves the theme attribute into typedValue and returns its data; resolveRefs set to
         * true follows references to the final value. The Boolean from resolveAttribute is
         * ignored, so an attribute missing from the theme yields whatever data typedValue already
         * held, 0 for a fresh one. A caller can pass in one TypedValue to reuse it across calls.
         */
        fun Context.getColorFromAttr(@AttrRes attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
            theme.resolveAttribute(attrColor, typedValue, resolveRefs)
            return typedValue.data
        }

        /**
         * Plain-function form of the extension above, for callers that cannot use the extension
         * syntax.
         */
        fun getColorFromAttr(context: Context, @AttrRes attrColor: Int): Int {
            return context.getColorFromAttr(attrColor)
        }

        /**
         * Returns the DISPLAY_NAME of the first row for the URI, or null when the query gives no
         * cursor, no rows or no such column.
         */
        fun getFileNameFromUri(uri: Uri): String? {
            // Resolves through the current activity held by AppDelegate rather than a passed
            // Context, so that activity must be set when this runs.
            val cursor: Cursor? = AppDelegate.getAppDelegate().currentActivity.context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                // Returning inside use still closes the cursor.
                if (!it.moveToFirst()) return null
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                return if (index >= 0) it.getString(index) else null
            }
            return null
        }

        /**
         * Maps a lowercased extension to a one-character glyph string; null and "" share one
         * glyph, unknown extensions get the else glyph. Matching ignores case, so "PDF" and "pdf"
         * give the same result.
         */
        fun getFontIconFromFileType(fileType: String?): String {
            return when(fileType?.lowercase()){
                null, "" -> "\uf016"
                "pdf" -> "\uf1c1"
                "ppt", "pptx" -> "\uf1c4"
                "doc", "docx" -> "\uf1c2"
                "xls", "xlsx" -> "\uf1c3"
                "mp3", "mp4" -> "\uf1c7"
                "avi", "wmv", "mov" -> "\uf1c8"
                "zip", "rar" -> "\uf1c6"
                "jpeg", "jpg", "png" -> "\uf1c5"
                else -> "\uf1c9"
            }
        }

        fun copyFileAndGetUri(contextWrapper: ContextWrapper, originalUri: Uri, fileName: String): Uri? {
            val contentResolver = contextWrapper.contentResolver
            val inputFileDescriptor = contentResolver.openFileDescriptor(originalUri,"r", null)
            if(inputFileDescriptor != null) {
                inputFileDescriptor.use {
                    val cacheFile = File(contextWrapper.cacheDir, fileName)
                    // The containment check runs before any stream is opened, so a name such as
                    // "../x" leaves nothing written.
                    if (!isInsideDirectory(contextWrapper.cacheDir, cacheFile)) return null
                    FileInputStream(inputFileDescriptor.fileDescriptor).use { input ->
                        FileOutputStream(cacheFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    // Returning inside use closes the descriptor after both streams are closed.
                    return Uri.fromFile(cacheFile)
                }
            }
            return null
        }

        /**
         * Entry point for saving a stream to Downloads. The callback receives the final display
         * name, a path and a Uri; the path is empty on the API 29+ route. IOException from either
         * route reaches the caller.
         */
        @Throws(IOException::class)
        fun downloadAndSaveFile(
            context: Context,
            inputStream: InputStream,
            fileNameWithExtension: String,
            downloadedFileCallback: ((fileName: String, filePath: String, fileUri: Uri) -> Unit)? = null
        ) {
            when {
                // Build.VERSION_CODES.Q is API 29, where saving moves from direct file paths to
                // MediaStore.Downloads.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> downloadAndSaveFileApiAbove29(context, inputStream, fileNameWithExtension, downloadedFileCallback)
                else -> downloadAndSaveFileApi21To28(context, inputStream, fileNameWithExtension, downloadedFileCallback)
            }
        }

        /**
         * Writes straight into the public Downloads directory, then asks the media scanner to
         * index the file; the callback fires only from the scan completion, with the path and Uri
         * the scanner reports.
         */
        @Throws(IOException::class)
        private fun downloadAndSaveFileApi21To28(
            context: Context,
            inputStream: InputStream,
            fileNameWithExtension: String,
            downloadedFileCallback: ((fileName: String, filePath: String, fileUri: Uri) -> Unit)? = null
        ) {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)!!
            // Picks "name (n).ext" when the plain name is taken, so no existing file is
            // overwritten.
            val file = createUniqueFile(downloadsDir, fileNameWithExtension)

            FileOutputStream(file).use { outputStream ->
                inputStream.use { inputStream ->
                    val buffer = ByteArray(4 * 1024)
                    var read: Int
                    // Copies in 4 KiB chunks until read returns -1; the input stream is closed by
                    // use afterwards.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                }
            }

            // The MIME type comes from the original name, which has the same extension as the
            // unique name.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf(getMimeType(fileNameWithExtension))
            ){ path, uri -> downloadedFileCallback?.invoke(file.name, path, uri!!) }
        }

        /**
         * Probes "name.ext", then "name (1).ext", "name (2).ext" and so on, returning the first
         * name not on disk. With report.pdf and report (1).pdf present, the result is report
         * (2).pdf.
         */
        private fun createUniqueFile(directory: File, fileNameWithExtension: String): File {
            val mNameWithoutExtension = File(fileNameWithExtension).nameWithoutExtension
            val mExtension = File(fileNameWithExtension).extension
            var number = 0

            var mFile = File(directory, fileNameWithExtension)
            // exists() is checked before the write, so another writer creating the same name in
            // between is not detected.
            while (mFile.exists()) {
                val incrementedNumber = ++number
                val nameToTry = "$mNameWithoutExtension ($incrementedNumber).$mExtension"
                mFile = File(directory, nameToTry)
            }

            // The containment check runs on the final candidate, so a name with ".." or separators
            // fails with IOException rather than a file outside the directory.
            if (!isInsideDirectory(directory, mFile)) throw IOException("Invalid file name: $fileNameWithExtension")
            return mFile
        }

        /**
         * True only when the file's canonical path lies strictly below the directory's canonical
         * path; canonicalising resolves "..", "." and symlinks before comparing.
         */
        private fun isInsideDirectory(directory: File, file: File): Boolean {
            val basePath = directory.canonicalPath
            val filePath = file.canonicalPath
            // Appending the separator stops "/data/cache2/x" from passing for base "/data/cache",
            // and makes the directory itself fail.
            return filePath.startsWith(basePath + File.separator)
        }

        /**
         * MediaStore route: picks a display name no Downloads row uses yet, describes the row with
         * name, MIME type and RELATIVE_PATH, then writes the bytes through the ContentResolver.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        @Throws(IOException::class)
        private fun downloadAndSaveFileApiAbove29(
            context: Context,
            inputStream: InputStream,
            fileNameWithExtension: String,
            downloadedFileCallback: ((fileName: String, filePath: String, fileUri: Uri) -> Unit)? = null
        ) {
            // Uniqueness is judged by MediaStore rows, not files on disk, starting the counter at
            // 1 as in "name (1).ext".
            val uniqueFileName = getUniqueFileName(context, fileNameWithExtension)
            val directoryType = Environment.DIRECTORY_DOWNLOADS

            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, uniqueFileName)
                put(MediaStore.Downloads.MIME_TYPE, getMimeType(fileNameWithExtension))
                put(MediaStore.Downloads.RELATIVE_PATH, directoryType)
            }

            val contentResolver = context.contentResolver
            // When a row with the chosen name is found, only its values are updated and the
            // callback gets that Uri; no bytes are written on that branch.
            val existingUri = findExistingUri(context, uniqueFileName)

            if (existingUri != null) {
                contentResolver.update(existingUri, values, null, null)
                downloadedFileCallback?.invoke(uniqueFileName, "", existingUri)
            } else {
                val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                } else {
                    val downloadsDir = Environment.getExternalStoragePublicDirectory(directoryType)
                    val file = File(downloadsDir, uniqueFileName)
                    Uri.fromFile(file)
                }

                // A null Uri from insert skips both the copy and the callback, so the caller gets
                // no signal.
                uri?.let {
                    contentResolver.openOutputStream(it)?.use { outputStream ->
                        inputStream.use { inputStream ->
                            val buffer = ByteArray(4 * 1024)
                            var read: Int
                            while (inputStream.read(buffer).also { read = it } != -1) {
                                outputStream.write(buffer, 0, read)
                            }
                        }
                    }

                    // The MediaStore row is already visible, so no scan is needed. No file path is
                    // known here, so the callback gets an empty path.
                    downloadedFileCallback?.invoke(uniqueFileName, "", it)
                }
            }
        }

        /**
         * Looks up the _ID of the first Downloads row whose DISPLAY_NAME equals displayName
         * exactly and builds its content Uri; null when no cursor, no row or no _ID column.
         */
        private fun findExistingUri(context: Context, displayName: String): Uri? {
            val projection = arrayOf(MediaStore.Downloads._ID)
            val selection = "${MediaStore.Downloads.DISPLAY_NAME} = ?"
            val selectionArgs = arrayOf(displayName)

            val cursor = context.contentResolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )

            cursor?.use {
                if (it.moveToFirst()) {
                    val idColumn = it.getColumnIndex(MediaStore.Downloads._ID)
                    if (idColumn >= 0) {
                        val id = it.getLong(idColumn)
                        return ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
                    }
                }
            }
            return null
        }

        /**
         * Tries the given name, then "name (1).ext", "name (2).ext" and so on, until fileExists
         * reports no matching row. With rapor.pdf already listed, the result is rapor (1).pdf.
         */
        private fun getUniqueFileName(context: Context, fileNameWithExtension: String): String {
            val mNameWithoutExtension = File(fileNameWithExtension).nameWithoutExtension
            val mExtension = File(fileNameWithExtension).extension
            var fileName = fileNameWithExtension
            var counter = 1

            while (fileExists(context, fileName)) {
                fileName = "$mNameWithoutExtension ($counter).$mExtension"
                counter++
            }
            return fileName
        }

        /**
         * True when any Downloads row has this exact display name; a null cursor counts as not
         * existing.
         */
        private fun fileExists(context: Context, fileName: String): Boolean {
            val contentResolver = context.contentResolver
            val projection = arrayOf(MediaStore.Downloads.DISPLAY_NAME)
            val selection = "${MediaStore.Downloads.DISPLAY_NAME} = ?"
            val selectionArgs = arrayOf(fileName)

            val cursor = contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)
            cursor?.use {
                // moveToFirst is true only if at least one row matched.
                return it.moveToFirst()
            }

            return false
        }

        /**
         * Chooses the MIME type from the lowercased extension alone, so "Report.PDF" gives
         * application/pdf; any other extension, including mp4, gives application/octet-stream.
         */
        fun getMimeType(fileNameWithExtension: String): String {
            val extension = File(fileNameWithExtension).extension.lowercase()
            return when (extension) {
                "pdf" -> "application/pdf"
                "png" -> "image/png"
                "jpeg", "jpg" -> "image/jpeg"
                "zip" -> "application/zip"
                "mp3" -> "audio/mpeg"
                else -> "application/octet-stream"
            }
        }

        /**
         * Keys must match the full day names exactly, including case and Turkish letters, for
         * getDaysAbbreviation to find them.
         */
        private val dayNamesAbbrKeyMap = hashMapOf(
                "Pazartesi" to "Pt",
                "Salı" to "S",
                "Çarşamba" to "Ç",
                "Perşembe" to "Pş",
                "Cuma" to "C",
                "Cumartesi" to "Ct",
                "Pazar" to "Pz"
        )


        /**
         * Chooses one of three outcomes from the stored auth flag and the result's info: a
         * purchase dialog, a direct link, or a two-button dialog for extra sessions.
         */
        fun goToAdaptteen(activity: BaseActivity, mAdaptteenInforesult: MAdaptteenInfoResult){
            // Without the ROLE_SSO_ADAPTTEEN auth value, the dialog's title, text and button label
            // come from AppPrefManager, and its one button opens purchaseLink.
            if(!AppPrefManager.getAuthValue("ROLE_SSO_ADAPTTEEN")){
                val dialogDescription = AppPrefManager.getAdaptteenPopupDescription()

                LovelyDialog.show(activity,
                        LovelyDialogType.info,
                        true,
                        AppPrefManager.getAdaptteenPopupTitle(),
                        dialogDescription,
                        arrayListOf(
                            LovelyDialogButton(
                                AppPrefManager.getAdaptteenPopupButton(),
                                R.drawable.blue_button_background,
                                0
                            )
                        )
                ) { buttonIndex ->
                    if(buttonIndex == 0) Utils.openDeepLink(activity, mAdaptteenInforesult.info.purchaseLink)
                }

            }else if(mAdaptteenInforesult.info.meetingRight){
                Utils.openDeepLink(activity, mAdaptteenInforesult.info.adaptteenLink)
            }else{
                // The callback compares against 0 and 1, the same values given as the last
                // argument of each button; a null message shows as "".
                LovelyDialog.show(
                        activity,
                        LovelyDialogType.info,
                        "Görüşmeler Bitti",
                    mAdaptteenInforesult.info.message ?: "",
                    arrayListOf(
                        LovelyDialogButton(
                            R.string.ek_gorusme,
                            R.drawable.blue_button_background_bordered,
                            0
                        ),
                        LovelyDialogButton(
                            R.string.adaptteene_devam_et,
                            R.drawable.blue_button_background,
                            1
                        )
                        )
                ) { buttonIndex ->
                    if(buttonIndex == 0)
                        Utils.openDeepLink(activity, mAdaptteenInforesult.info.additionalPackLink)
                    else if(buttonIndex == 1)
                        Utils.openDeepLink(activity, mAdaptteenInforesult.info.adaptteenLink)
                }
            }

        }

        /**
         * Shows a confirm dialog for a WebView download; on "Evet" the system DownloadManager
         * fetches the URL into public Downloads under a name guessed from URL, Content-Disposition
         * and MIME type, and notifies on completion.
         */
        @JvmStatic
        fun downloadDialog(context: Context, url: String, userAgent: String, contentDisposition: String, mimetype: String) {

            // guessFileName falls back to a name built from the URL and MIME type when
            // Content-Disposition gives none.
            val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)

            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setTitle("İndir")
            alertDialogBuilder.setMessage("Dosyayı kaydetmek ister misiniz? $filename")

            alertDialogBuilder.setPositiveButton("Evet") { dialog, _ ->
                val request = DownloadManager.Request(Uri.parse(url))
                // Reuses the WebView's cookies and user agent for this URL, so the download
                // carries the same session as the page.
                request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
                request.addRequestHeader("User-Agent", userAgent)
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The guessed name is used as given; DownloadManager decides what happens if the
                // file already exists.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)

                downloadManager.enqueue(request)
            }

            alertDialogBuilder.setNegativeButton("İptal") { dialog, _ ->
                dialog.cancel()
            }

            val dialog = alertDialogBuilder.create()
            dialog.show()
        }

        /**
         * Same flow as the overload above, but with a fixed file name and no User-Agent header;
         * checkPermissionsForRequest falls back to it when any of the optional strings is null.
         */
        @JvmStatic
        fun downloadDialog(context: Context, url: String) {

            val filename = "OrnekSertifikasi.pdf"

            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setTitle("İndir")
            alertDialogBuilder.setMessage("Dosyayı kaydetmek ister misiniz? $filename")

            alertDialogBuilder.setPositiveButton("Evet") { dialog, _ ->
                val request = DownloadManager.Request(Uri.parse(url))
                request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)

                downloadManager.enqueue(request)
            }

            alertDialogBuilder.setNegativeButton("İptal") { dialog, _ ->
                dialog.cancel()
            }

            val dialog = alertDialogBuilder.create()
            dialog.show()
        }

        @JvmStatic
        fun checkPermissionsForRequest(context: Context,
                                       url: String,
                                       userAgent: String?,
                                       contentDisposition: String?,
                                       mimetype: String?) {
            // From API 30 (R) no WRITE_EXTERNAL_STORAGE request is made and the dialog opens
            // straight away.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                if(userAgent != null && contentDisposition != null && mimetype != null)
                    downloadDialog(context, url, userAgent, contentDisposition, mimetype)
                else
                    downloadDialog(context, url)
            }else{
                // Below API 30, Dexter requests WRITE_EXTERNAL_STORAGE first; a grant leads to the
                // same dialog choice as above.
                Dexter.withContext(context)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            report!!.let {
                                if (it.areAllPermissionsGranted())
                                    if(userAgent != null && contentDisposition != null && mimetype != null)
                                        downloadDialog(context, url, userAgent, contentDisposition, mimetype)
                                    else
                                        downloadDialog(context, url)
                                else{
                                    // Permanent denial points the user to app settings; a plain
                                    // denial shows a reason dialog whose positive button calls
                                    // this method again, so the cycle repeats until grant,
                                    // permanent denial or "Vazgeç".
                                    if (it.isAnyPermissionPermanentlyDenied) showDialogToGoToSettings(context)
                                    else showDialogReasonForRequest(context, url, userAgent, contentDisposition, mimetype)
                                }
                            }
                        }

                        // Continuing the token shows the system prompt again straight away instead
                        // of a custom rationale at this point.
                        override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                            token!!.continuePermissionRequest()
                        }
                    })
                    .withErrorListener { error -> Log.i("tag_permisson", "Error : $error") }
                    .check();
            }

        }

        /**
         * Explains why the permission is needed; setCancelable(false) means only a button closes
         * it, and "İzin Ver" restarts checkPermissionsForRequest with the same arguments.
         */
        private fun showDialogReasonForRequest(
            context: Context,
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?
        ) {

            AlertDialog.Builder(context)
                .setTitle("İzin Gerekli")
                .setMessage("Dosya indirmek için yazma izni vermelisiniz.")
                .setPositiveButton("İzin Ver") { dialog, which -> dialog.cancel(); checkPermissionsForRequest(context, url, userAgent, contentDisposition, mimetype) }
                .setNegativeButton("Vazgeç") { dialog, _ -> dialog.cancel() }
                .setCancelable(false)
                .show()
        }


        /**
         * Non-cancelable dialog whose positive button opens this app's details page in system
         * settings.
         */
        private fun showDialogToGoToSettings(context: Context) {
            AlertDialog.Builder(context)
                .setTitle("İzin Gerekli")
                .setMessage("Dosya indirmek için cihaz ayarlarından yazma izni vermelisiniz.")
                .setPositiveButton("Ayarlara Git") { dialog, which -> dialog.cancel(); goToSettings(context) }
                .setNegativeButton("Vazgeç") { dialog, _ -> dialog.cancel() }
                .setCancelable(false)
                .show()
        }

        /**
         * Shows a two-button dialog with indices 1 (settings) and 2 (cancel); the listener is
         * called for every button before any settings screen opens.
         */
        @JvmStatic
        fun showDialogToGoToSettings(activity: BaseActivity, @StringRes infoResource: Int, action: String, dialogActivityListener: (buttonIndex: Int) -> Unit) {
            LovelyDialog.show(
                activity,
                LovelyDialogType.info,
                R.string.info,
                infoResource,
                arrayListOf(
                    LovelyDialogButton(
                        R.string.ayarlara_git_up,
                        R.drawable.blue_button_background,
                        1
                    ),
                    LovelyDialogButton(
                        R.string.cancel_up,
                        R.drawable.blue_button_background_bordered,
                        2
                    )
                )
            ) { buttonIndex ->
                dialogActivityListener.invoke(buttonIndex)
                // The app details action goes through goToSettings with a package: URI; any other
                // action is sent with the package named in extras.
                if (buttonIndex == 1) {
                    if(action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS) goToSettings(activity)
                    else {
                        val intent = Intent()
                        // API 26 (O) and later take Settings.EXTRA_APP_PACKAGE; older versions get
                        // the "app_package" and "app_uid" extras instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = action
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                        }else{
                            intent.action = action
                            intent.putExtra("app_package", activity.packageName)
                            intent.putExtra("app_uid", activity.applicationInfo.uid)
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }
                }
            }
        }

        /**
         * Opens the system details page for this app, identified by a "package:<name>" URI.
         */
        private fun goToSettings(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }

        /**
         * Joins the short forms of the given day names with commas, then trims the trailing comma.
         * ["Pazartesi", "Cuma"] builds "Pt,C," and returns "Pt,C"; a null or empty list returns
         * "".
         */
        fun getDaysAbbreviation(dayNames: List<String>?): String {
            val daysAbbr = StringBuilder()
            dayNames?.forEach {
                daysAbbr.append(dayNamesAbbrKeyMap.get(it) + ",")
            }
            val daysAbbrStr = daysAbbr.toString()
            // Scans from the end to the last letter and cuts after it, so trailing commas and
            // other non-letters are dropped.
            for (i in daysAbbrStr.length - 1 downTo 0) {
                if (daysAbbrStr[i].isLetter()) {
                    return daysAbbrStr.substring(0, i + 1)
                }
            }
            return ""
        }

        /**
         * Keeps only digits and groups the first ten as (3) 3 2 2; "05321234567" becomes "(053)
         * 212 34 56" and "53212" becomes "(532) 12". Digits past the tenth are dropped, and input
         * with no digits returns "".
         */
        fun formatPhoneNumber(number: String): String {
            val cleanNumber = number.replace("[^\\d]".toRegex(), "")
            val formattedNumber = StringBuilder()

            // Each group starts only once the digit count reaches it, and minOf keeps substring
            // inside a short number.
            if(cleanNumber.length >= 1){
                formattedNumber.append("(")
                formattedNumber.append(cleanNumber.substring(0, minOf(3, cleanNumber.length)))
                formattedNumber.append(")")
            }

            if(cleanNumber.length >= 4){
                formattedNumber.append(" ")
                formattedNumber.append(cleanNumber.substring(3, minOf(6, cleanNumber.length)))
            }

            if(cleanNumber.length >= 7){
                formattedNumber.append(" ")
                formattedNumber.append(cleanNumber.substring(6, minOf(8, cleanNumber.length)))
            }

            if(cleanNumber.length > 8){
                formattedNumber.append(" ")
                formattedNumber.append(cleanNumber.substring(8, minOf(10, cleanNumber.length)))
            }

            return formattedNumber.toString()
        }

        /**
         * Strips every non-digit; for up to ten digits this undoes formatPhoneNumber, so "(532)
         * 123 45 67" gives "5321234567".
         */
        fun getUnformattedNumber(formattedNumber: String): String {
            val regex = "[^\\d]".toRegex()
            return regex.replace(formattedNumber, "")
        }

        /**
         * Builds the Turkish locative suffix for a month name: apostrophe, "t" or "d", then "a" or
         * "e". "Mart" gives "'ta", "Eylül" gives "'de", "Nisan" gives "'da". The name must not be
         * empty, or last() throws.
         */
        fun getSuffixToMonth(ayIsmi: String): String {
            val lastLetter = ayIsmi.last()

            // The last lowercase vowel drives vowel harmony; capital vowels are not in the list,
            // and with no vowel the last letter is used instead.
            val lastLetter2 = ayIsmi.lastOrNull { "aeıioöuü".contains(it) }

            // Back vowels a, ı, o, u choose "a"; any other vowel or fallback letter chooses "e".
            val middleSuffix = "a".takeIf { "aıou".contains(lastLetter2 ?: lastLetter) }
                ?: "e"

            // A final voiceless consonant from "çfhkpsşt" turns d into t, as in "Mart" giving
            // "'ta".
            val lastSuffix = "t".takeIf { "çfhkpsşt".contains(lastLetter) }
                ?: "d"

            return "'$lastSuffix$middleSuffix"
        }
    }
}
