package com.velmevex.sebit.Utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Finds the file system path behind a Uri: the path of a file Uri, or the data column that the
 * provider of a content Uri reports. Null when there is none.
 */
object RealPathUtil {

    @JvmStatic
    fun getRealPath(context: Context, uri: Uri?): String? = when (uri?.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT ->
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && it.moveToFirst()) it.getString(column) else null
            }
        else -> null
    }
}
