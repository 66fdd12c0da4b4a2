/*
 * Downloads a file into the app's pdfCache directory and reports the result to a listener, reusing
 * a cached copy when it qualifies. The constructor does all the work: it settles the file name (a
 * timestamp name when none is given), checks the cache, and otherwise starts the AsyncTask. The
 * task's background step sends a HEAD request to learn the content length. onPostExecute then
 * compares that length with free space and hands off to AndroidNetworking for the real download,
 * whose callbacks end in onDownload or onDownloadFail. Both requests send the session id as an sid
 * cookie.
 */
package com.velmevex.sebit.Utils;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class PDFDownloadManager extends AsyncTask<Void, Void, Long> {

    public interface PDFDownloadListener {
        void onDownload(File file);
        void onDownloadFail(String error_message);
    }

    private final String downloadUrl;
    private final PDFDownloadListener listener;
    private final String fileDir;
    private String fileName;
    /**
     * Stays 0 when the HEAD request throws before any response arrives, so the 102 error text then
     * ends in 0.
     */
    private int requestStatusCode = 0;

    /**
     * The constructor starts everything itself, so the new instance is not kept. When a cached
     * copy is reused, onDownload runs synchronously inside this call, before it returns.
     */
    public static void download(String url, String fileName, PDFDownloadListener listener) {
        new PDFDownloadManager(url, fileName, listener);
    }

    public PDFDownloadManager(String url, String fileName, PDFDownloadListener listener) {
        this.downloadUrl = url;
        this.listener = listener;
        this.fileName = fileName;

        if (this.fileName == null) {
            this.fileName = generateFileName();
        }
        // Shared with PDFExamDownloadManager, so both write into the same pdfCache folder under
        // the app's private files directory.
        this.fileDir = AppDelegate.getAppDelegate().getFilesDir().getAbsolutePath() + "/pdfCache/";

        File dir = new File(this.fileDir);
        if(!dir.exists())
            dir.mkdir();

        // This tests the parameter, not this.fileName, so a generated name never reuses a cached
        // file.
        if (fileName != null) {
            File file = new File(fileDir + fileName);
            Date d = new Date();
            if (file.exists()) {
                long diff = d.getTime() - file.lastModified();
                long sizeOfFile = file.length();
                // 259200000 ms is 72 hours. A cached file older than that and under 5,000,000
                // bytes is deleted and fetched again. A newer file, or an older one of 5,000,000
                // bytes or more, is handed back as it is.
                if (diff > 259200000 && sizeOfFile < 5 * 1000 * 1000) {
                    file.delete();
                    this.execute();
                } else {
                    listener.onDownload(file);
                }
            } else {
                this.execute();
            }
        } else {
            this.execute();
        }
    }

    private void checkContentSizeAvaliableForDownload(Long contentSize) {
        long availableSize = getTotalDiskSpace();
        // A -1 from either side skips the space test and downloads anyway. HttpURLConnection
        // reports -1 when no Content-Length is sent, and getTotalDiskSpace returns -1 when StatFs
        // fails. Free space must be strictly larger: 12,000 bytes free for 10,000 downloads, while
        // 10,000 free for 12,000 fails.
        if (availableSize != -1 && contentSize != -1) {
            if (availableSize > contentSize) {
                downloadFile();
            } else {
                // An alert is shown and the listener gets a failure callback.
                Utils.showAlertWithOkay(AppDelegate.getAppDelegate().currentActivity, "Cihazınızda yeterli yer bulunmadığı için indirme işlemi gerçekleştirilemedi.");
                listener.onDownloadFail("Cihazınızda yeterli yer bulunmadığı için indirme işlemi gerçekleştirilemedi.");
            }
        } else {
            downloadFile();
        }
    }

    /**
     * Returns blockSize × available blocks for the app files directory's filesystem, or -1 if StatFs throws.
     */
    private static long getTotalDiskSpace() {
        long diskSpace;
        try {
            StatFs statFs = new StatFs(AppDelegate.getAppDelegate().getFilesDir().getAbsolutePath());
            long blockSize = statFs.getBlockSizeLong();
            long blockCount = statFs.getAvailableBlocksLong();
            diskSpace = blockSize * blockCount;
        } catch (Exception ex) {

            diskSpace = -1;
        }

        return diskSpace;

    }

    private void downloadFile() {
        // Saves to the same fileDir + fileName path that onDownloadComplete checks; if no file
        // exists there afterwards, the result is error 101.
        AndroidNetworking.download(downloadUrl, this.fileDir, this.fileName)
                .setTag("downloadTest")
                .addHeaders("Cookie", "sid=" + AppPrefManager.getSID())
                .setPriority(Priority.MEDIUM)
                .build()
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                        File file = new File(PDFDownloadManager.this.fileDir + PDFDownloadManager.this.fileName);
                        if (file.exists()) {
                            listener.onDownload(file);
                        } else {
                            listener.onDownloadFail("Bir hata meydana geldi. Hata kodu: 101");
                        }
                    }

                    @Override

                    public void onError(ANError anError) {
                        listener.onDownloadFail(anError.getMessage());
                    }
                });
    }

    /**
     * Uses the current epoch milliseconds as the name, e.g. 1234 ms gives "1234.pdf".
     */
    public String generateFileName() {
        long milliSeconds = System.currentTimeMillis();
        return milliSeconds + ".pdf";
    }

    @Override
    protected Long doInBackground(Void... urls) {
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Cookie", "sid=" + AppPrefManager.getSID());
            conn.setRequestMethod("HEAD");
            conn.connect();
            requestStatusCode = conn.getResponseCode();
            Long fileSize = null;
            if (requestStatusCode == HttpURLConnection.HTTP_OK) {
                fileSize = Long.valueOf(conn.getContentLength());
            }
            conn.disconnect();
            return fileSize;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Long size) {
        // Null covers both a non-200 status and an exception; the appended status code, 0 after an
        // exception, tells the two apart.
        if (size == null) {
            listener.onDownloadFail("Bir hata meydana geldi. Hata kodu: 102 - " + requestStatusCode);
        } else {
            checkContentSizeAvaliableForDownload(size);
        }
    }

    /**
     * Takes the text between the first and second '=' of a header value and strips double quotes,
     * e.g. attachment; filename="a.pdf" gives a.pdf. Without any '=', the given name is returned.
     */
    private String getFileName(String fileName, String headerData) {
        String dataFileName = fileName;

        if (headerData != null && headerData.indexOf("=") != -1)
            dataFileName = headerData.split("=")[1].replace("\"", "");

        return dataFileName;
    }

}
