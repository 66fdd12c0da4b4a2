/*
 * Fetches a PDF on a worker thread into the app's pdfCache directory, deleting any earlier file of
 * the same name first. One path POSTs a multipart form, built from a JSON object of fields, to a
 * fixed report-conversion endpoint. The other GETs a given URL and names the file after the URL's
 * last path segment. The POST path must call initConnection, then addFormField for each field,
 * then downloadFile, because these share the per-instance boundary, writer and connection. Both
 * paths check free space against the response length, stream the body to disk, and post every
 * listener callback to the main thread through a Handler.
 */
package com.velmevex.sebit.Utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velmevex.sebit.Network.APIManager.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.UUID;

public class PDFExamDownloadManager {

    public interface PDFExamDownloadListener {
        void onDownload(File file);
        void onDownloadFail(String errorMessage);
    }

    private final PDFExamDownloadListener listener;
    private final String connectionUrl;
    private final String fileDir;
    private final String fileName;
    private String boundary;
    private PrintWriter writer;
    /**
     * Multipart lines must end with CR LF, not LF alone.
     */
    private final static String LINE = "\r\n";
    private String charset;
    private HttpURLConnection httpConn;

    public static void download(String fileName, String fileData, PDFExamDownloadListener listener) {
        new PDFExamDownloadManager(fileName, "https://okulsistemi.portal.example/ReportingSystem/report/file/converthtmltopdf", fileData, listener);
    }

    public static void download(String url, PDFExamDownloadListener listener) {
        try {
            // The file name is the last segment of the URL path. On a malformed URL the listener
            // is told of the failure.
            String[] urlSplitData = new URI(url).getPath().split("/");
            String fileName = urlSplitData[urlSplitData.length - 1];
            new PDFExamDownloadManager(fileName, url, listener);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // Posted to the main looper, so this failure, like every other one, reaches the
            // listener on the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> listener.onDownloadFail("Bir hata medyana geldi. Hata kodu:123"));
        }
    }

    /*
        DOSYAYI İNDİRMEK İÇİN DATA GÖNDERMEK.
     */
    public PDFExamDownloadManager(String fileName, String url, String data, PDFExamDownloadListener listener) {
        this.connectionUrl = url;
        this.listener = listener;
        this.fileName = fileName;
        this.fileDir = AppDelegate.getAppDelegate().getFilesDir().getAbsolutePath() + "/pdfCache/";

        File dir = new File(this.fileDir);
        if (!dir.exists())
            dir.mkdir();

        if (fileName != null) {
            File fin = new File(fileDir + fileName);
            if (fin.exists()) {
                fin.delete();
            }
        }

        // Network and file work run on this new thread. A null writer means initConnection failed
        // and has already posted its failure.
        Thread thread = new Thread(() -> {
            initConnection();
            if (writer == null) return;
            // Each key of the parsed RequestParams becomes one form field, in the order keySet
            // returns them. GsonManager.parse returns null on malformed JSON.
            RequestParams rp = GsonManager.parse(data, RequestParams.class);
            if (rp != null) {
                for (String dataKey :
                        rp.keySet()) {
                    addFormField(dataKey, rp.get(dataKey));
                }
                downloadFile();
            } else {
                //FAIL
                httpConn.disconnect();
            }
        });
        thread.start();
    }

    /*
        DOSYAYI İNDİRMEK İÇİN GET İŞLEMİ.
     */
    public PDFExamDownloadManager(String fileName, String url, PDFExamDownloadListener listener) {
        this.connectionUrl = url;
        this.listener = listener;
        this.fileName = fileName;
        this.fileDir = AppDelegate.getAppDelegate().getFilesDir().getAbsolutePath() + "/pdfCache/";

        File dir = new File(this.fileDir);
        if (!dir.exists())
            dir.mkdir();

        if (fileName != null) {
            File fin = new File(fileDir + fileName);
            if (fin.exists()) {
                fin.delete();
            }
        }

        Thread thread = new Thread(() -> {
            try {
                boundary = UUID.randomUUID().toString();
                httpConn = (HttpURLConnection) new URL(connectionUrl).openConnection();
                httpConn.setUseCaches(false);
                httpConn.setRequestMethod("GET");
                httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                httpConn.setRequestProperty("Cookie", "sid=" + AppPrefManager.getSID());
                httpConn.connect();
                int responseCode = httpConn.getResponseCode();

                // Only status 200 goes on. getContentLength gives -1 when the length is missing,
                // and the space check treats that as a pass.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    boolean sizeControlSuccess = checkContentSizeAvaliableForDownload((long)httpConn.getContentLength());
                    if (sizeControlSuccess == true) {

                        String saveFilePath = this.fileDir + this.fileName;
                        try (InputStream inputStream = httpConn.getInputStream();
                             FileOutputStream outputStream = new FileOutputStream(saveFilePath)) {
                            int bytesRead = -1;
                            // Copies the body in 4 KB chunks until read returns -1;
                            // try-with-resources closes both streams before the connection is
                            // dropped.
                            byte[] buffer = new byte[1024 * 4];

                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                        }

                        httpConn.disconnect();

                        System.out.println("--pdf downloaded--ok--");

                        checkFileDownloaded();
                    } else {
                        httpConn.disconnect();
                        failedDownload("İndirmek için cihazınızda yeterli alan bulunmamaktadır.");
                    }
                } else {
                    httpConn.disconnect();
                    failedDownload("Bir hata medyana geldi. Hata kodu:101-" + responseCode);
                }
            } catch (Exception e) {
                if (httpConn != null) httpConn.disconnect();
                failedDownload("Bir hata medyana geldi. Hata kodu:123");
            }
        });
        thread.start();
    }

    /**
     * setDoOutput(true) makes HttpURLConnection send a POST, and getOutputStream opens the
     * connection, so every header must be set before that call. On failure, writer stays null, and
     * the caller checks for that.
     */
    public void initConnection() {
        try {
            boundary = UUID.randomUUID().toString();
            httpConn = (HttpURLConnection) new URL(connectionUrl).openConnection();
            httpConn.setUseCaches(false);
            httpConn.setDoOutput(true);
            httpConn.setDoInput(true);
            httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            httpConn.setRequestProperty("Cookie", "sid=" + AppPrefManager.getSID());
            OutputStream outputStream = httpConn.getOutputStream();
            // Auto-flush acts only on println-style calls, so addFormField and downloadFile flush
            // by hand.
            this.writer = new PrintWriter(new OutputStreamWriter(outputStream), true);
        } catch (Exception e) {
            failedDownload("Bir hata medyana geldi. Hata kodu:123");
        }
    }

    /**
     * Appends one part. For name id and value 7 it writes "--" plus the boundary, CRLF,
     * Content-Disposition: form-data; name="id", CRLF, an empty line, 7, CRLF. A successful
     * initConnection must have set writer first.
     */
    public void addFormField (String name, String value) {
        this.writer.append("--" + this.boundary).append(LINE);
        this.writer.append("Content-Disposition: form-data; name=\"" + name + "\"").append(LINE);
        this.writer.append(LINE);
        this.writer.append(value).append(LINE);
        this.writer.flush();
    }

    public void downloadFile() {
        try {
            this.writer.flush();
            // The boundary followed by two dashes ends the multipart body. Closing the writer ends
            // the request body, and getResponseCode then sends the request and waits for the
            // reply.
            this.writer.append("--" + this.boundary + "--").append(LINE);
            this.writer.close();

            int responseCode = httpConn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                boolean sizeControlSuccess = checkContentSizeAvaliableForDownload((long)httpConn.getContentLength());
                if (sizeControlSuccess == true) {
                    String saveFilePath = this.fileDir + this.fileName;
                    try (InputStream inputStream = httpConn.getInputStream();
                         FileOutputStream outputStream = new FileOutputStream(saveFilePath)) {
                        int bytesRead = -1;
                        byte[] buffer = new byte[1024 * 4];

                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }

                    httpConn.disconnect();

                    checkFileDownloaded();
                } else {
                    httpConn.disconnect();
                    failedDownload("İndirmek için cihazınızda yeterli alan bulunmamaktadır.");
                }
            } else {
                httpConn.disconnect();
                failedDownload("Bir hata medyana geldi. Hata kodu:101-" + responseCode);
            }
        } catch (Exception e) {
            if (httpConn != null) httpConn.disconnect();
            // Exceptions on this path report code 102, unlike the 123 used by the setup and GET
            // paths.
            failedDownload("Bir hata medyana geldi. Hata kodu:102");
        }
    }

    /**
     * Passes when free space strictly exceeds the length, or when either value is -1; e.g. 5,000
     * bytes free for a 5,000-byte file fails.
     */
    private boolean checkContentSizeAvaliableForDownload(Long contentSize) {
        long availableSize = Utils.getTotalDiskSpace();
        if (availableSize != -1 && contentSize != -1) {
            if (availableSize > contentSize) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    private void checkFileDownloaded()  {
        File file = new File(this.fileDir + this.fileName);
        // Logs the size in whole kilobytes, rounded down, e.g. 5,000 bytes logs as 4.
        Log.d("PDF EXAM", "Size = " + Integer.parseInt(String.valueOf((file.length() / 1024))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Existence is tested on the main thread, just before the callback runs.
                if (file.exists()) {
                    listener.onDownload(file);
                } else {
                    failedDownload("Bir hata medyana geldi. Hata kodu:103");
                }
            }
        });
    }

    /**
     * Every failure goes through here, so onDownloadFail runs on the main thread whichever thread
     * hit the error.
     */
    private void failedDownload(String error_message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onDownloadFail(error_message);
        });
    }
}
