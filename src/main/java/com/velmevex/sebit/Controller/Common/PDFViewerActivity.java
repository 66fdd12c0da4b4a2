/*
 * Displays a PDF in a PDFView, either from a local File passed in the launching intent or by
 * downloading it from a URL first, and deletes that file when the screen is destroyed unless the
 * caller asked to keep it. The showPdf launchers write intent extras that getIntentData reads back
 * into fields. onCreate then either loads the file or calls downloadPDF, whose success also ends
 * in loadPDF. Each load reports to onError or loadComplete, and a FileNotFoundException in onError
 * starts a second download through PDFExamDownloadManager using the stored JSON or URL. The share
 * menu either copies the file into a Downloads subfolder or hands it to other apps through a
 * FileProvider URI.
 */
package com.velmevex.sebit.Controller.Common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.PDFDownloadManager;
import com.velmevex.sebit.Utils.PDFExamDownloadManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Registers itself as the PDFView's error and load-complete listener in loadPDF, so every load
 * ends in onError or loadComplete.
 */
public class PDFViewerActivity extends BaseActivity implements OnErrorListener, OnLoadCompleteListener {

    private PDFView pdfView;
    /**
     * The PDF on screen, set from the intent or by a download callback; it is the file that
     * onDestroy deletes, saveToDownload copies and shareFile exposes.
     */
    private File pdfFile;
    private String fileName;
    /**
     * JSON for re-downloading through PDFExamDownloadManager; it is read from AppPrefManager,
     * because showPdf puts only a marker string in the intent extra.
     */
    private String json;
    private String url;

    /**
     * When false, onDestroy deletes pdfFile. onResume resets it from the intent, and the
     * local-file launchers never put this extra, so a file passed that way is deleted too.
     */
    private boolean preserveFile = false;
    /**
     * File name passed to PDFDownloadManager; it stays null when the launcher gave none.
     */
    private String preserveFileName;
    private String pdfUrl;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewer);

        showBackButton();

        try {
            // On tablets the orientation follows the sensor; any exception here is ignored so
            // setup continues.
            if (isTablet()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } catch (Exception ignored) {
        }

        initViews();
        getIntentData();

        if (title != null) {
            setTitle(title);
        }
        // A file from the intent is shown directly; otherwise it is fetched from pdfUrl first.
        if (pdfFile == null) {
            downloadPDF();
        } else {
            loadPDF(pdfFile);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Set before state is saved so the destroy that follows (for example on rotation) leaves
        // the file on disk for the recreated activity. onResume restores the caller's value.
        preserveFile = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which undoes the true that onSaveInstanceState set once the
        // activity is visible again.
        preserveFile = getIntent() != null && getIntent().getBooleanExtra("preserveFile", false);
    }

    private void getIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
            // The fileUrl extra selects the local-file path; fileName, json and url are only used
            // if onError has to re-download.
            if (intent.hasExtra("fileUrl")) {
                pdfFile = (File) intent.getSerializableExtra("fileUrl");
                if (intent.hasExtra("fileName")) {
                    fileName = intent.getStringExtra("fileName");
                }
                if (intent.hasExtra("json")) {
                    // The json extra holds only a marker, so the real JSON is taken from
                    // preferences, where showPdf stored it.
                    json = AppPrefManager.getPdfJson();
                }
                if (intent.hasExtra("url")) {
                    url = intent.getStringExtra("url");
                }
            } else {
                if (intent.hasExtra("preserveFile")) {
                    preserveFile = intent.getBooleanExtra("preserveFile", false);
                }
                if (intent.hasExtra("preserveFileName")) {
                    preserveFileName = intent.getStringExtra("preserveFileName");
                }
                if (intent.hasExtra("pdfUrl")) {
                    pdfUrl = intent.getStringExtra("pdfUrl");
                    if (intent.hasExtra("title")) {
                        title = intent.getStringExtra("title");
                    }
                } else {
                    // Neither a local file nor a URL was given, so the screen is closed.
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_pdf_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menuActionShare) {
            // Only the share item is handled here; super still runs for every item, including the
            // back button.
            askWhatToDo();
        }
        return super.onOptionsItemSelected(item);
    }

    /*STATIC METHODS*/
    public static void showPdf(Context context, File pdfFile, String json, String fileName) {

        // Launches with a local file plus the JSON needed to re-download it; the JSON goes to
        // preferences and the extra only flags that it exists.
        Intent intent = new Intent(context, PDFViewerActivity.class);
        intent.putExtra("fileUrl", pdfFile);
        intent.putExtra("json", "json");
        AppPrefManager.setPdfJson(json);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    public static void showPdf(Context context, File pdfFile, String url) {

        // Launches with a local file and the URL to fetch it from again if it can't be found when
        // opening.
        Intent intent = new Intent(context, PDFViewerActivity.class);
        intent.putExtra("fileUrl", pdfFile);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void showPdf(Context context, String pdfUrl, String title, String fileName, boolean preserveFile) {

        // Launches the download path; title and fileName are optional, and preserveFile decides
        // whether the downloaded copy survives onDestroy.
        Intent intent = new Intent(context, PDFViewerActivity.class);
        intent.putExtra("pdfUrl", pdfUrl);
        if (title != null) {
            intent.putExtra("title", title);
        }
        intent.putExtra("preserveFile", preserveFile);
        if (fileName != null) {
            intent.putExtra("preserveFileName", fileName);
        }
        context.startActivity(intent);
    }
    /*STATIC METHODS*/


    @Override
    protected void initViews() {
        pdfView = findViewById(R.id.pdfView);
    }

    private void downloadPDF() {
        // After a successful download the dialog stays up; loadComplete or onError dismisses it
        // once the PDFView finishes.
        showProgressDialog(false);
        PDFDownloadManager.download(pdfUrl, preserveFileName, new PDFDownloadManager.PDFDownloadListener() {

            @Override
            public void onDownload(File pdfFile) {
                // A null file counts as a failure; both failure paths show an error view whose
                // retry calls downloadPDF again, with no limit on retries.
                if (pdfFile != null) {
                    PDFViewerActivity.this.pdfFile = pdfFile;
                    loadPDF(pdfFile);
                } else {
                    dismissProgressDialog();
                    showErrorView("Doküman indirilirken bir hata meydana geldi.", 0, () -> {
                        downloadPDF();
                    });
                }
            }

            @Override
            public void onDownloadFail(String error) {
                dismissProgressDialog();
                showErrorView(error, 0, () -> {
                    downloadPDF();
                });
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the file only when it still exists and the caller didn't ask to keep it.
        if (!preserveFile) {
            if (pdfFile != null && pdfFile.exists()) {
                pdfFile.delete();
            }
        }
        // Releases the PDFView's loaded document after the file is handled.
        pdfView.recycle();
    }

    private void loadPDF(File pdfFile) {

        pdfView.fromFile(pdfFile)
                .onError(this)
                .onLoad(this)
                .load();
    }

    public void askWhatToDo() {

        // Two choices: copy to Downloads or open the system share sheet.
        Utils.showAlertWithOkay(this, "", "Ne yapmak istersin?", true,
                "     İndirilenlere Kaydet", (dialog, which) -> {
                    saveToDownload();
                }, "     Paylaş, Yazdır vb.", (dialog, which) -> {
                    shareFile();
                });
    }

    public void saveToDownload() {
        try {
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The write permission is checked only on Android 10 (Q) and older; there, without it,
            // askPermission requests it and calls this method again on grant. On newer versions
            // the copy is attempted directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                    hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                askPermission();
            } else {
                // Any exception, including one from a null pdfFile in getDestFile, is recorded to
                // Crashlytics and ends in a generic toast.
                Utils.copyFile(pdfFile, getDestFile());
                ToastManager.show(getString(R.string.pdf_file_root_info), ToastType.INFO);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ToastManager.show("Bir hata meydana geldi.", ToastType.INFO);
        }
    }

    private File getDestFile() {
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + "/" + AppDelegate.getAppDelegate().getString(R.string.app_name);
        File dir = new File(path);
        // mkdir creates only this one folder level below Downloads.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Keeps the source name, so a file exam.pdf is copied to Downloads/<app name>/exam.pdf.
        return new File(path + "/" + pdfFile.getName());
    }

    private void askPermission() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The permission is now granted, so this second call goes straight to the
                        // copy.
                        saveToDownload();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        ToastManager.show("Dosyayı cihazınıza kaydetmek için izin vermelisiniz.", ToastType.INFO);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        ToastManager.show("Dosyayı cihazınıza kaydetmek için izin vermelisiniz.", ToastType.INFO);
                        // Shows the reason as a toast, then lets the system dialog continue.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public void shareFile() {
        try {
            // The authority is the package name plus .fileprovider and must match a declared
            // FileProvider; exceptions, such as a file outside the provider's paths, are swallowed
            // and nothing is shared.
            Uri path = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pdfFile);
            if (path != null) {
                new ShareCompat.IntentBuilder(this)
                        .setStream(path)
                        .setType("application/pdf")
                        .startChooser();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(Throwable t) {
        dismissProgressDialog();
        // A missing file can be fetched again: the JSON path is tried first and needs both
        // fileName and json, then the plain URL.
        if (t instanceof FileNotFoundException) {
            if (fileName != null && json != null) {
                downloadFileWithJson(json, fileName);
            } else if (url != null) {
                downloadFileWithUrl(url);
            } else {
                FirebaseCrashlytics.getInstance().recordException(t);
                showErrorView("Bir hata meydana geldi. Doküman açılamadı. Lütfen tekrar deneyin.",
                        0, null);
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(t);
            showErrorView("Bir hata meydana geldi. Doküman açılamadı. Lütfen tekrar deneyin.",
                    0, null);

            // Any other failure deletes the file regardless of preserveFile, since it could not be
            // opened.
            try {
                if (pdfFile != null) {
                    pdfFile.delete();
                }
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public void loadComplete(int nbPages) {
        dismissProgressDialog();
    }

    private void downloadFileWithJson(String json, String fileName) {
        // Callbacks are posted with runOnUiThread before the dialog and PDFView are touched; a
        // failure shows only a toast, with no retry view.
        showProgressDialog(false);
        PDFExamDownloadManager.download(fileName, json, new PDFExamDownloadManager.PDFExamDownloadListener() {

            @Override
            public void onDownload(File pdfFile) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // Replacing pdfFile makes the new download the file that onDestroy deletes and
                    // the share actions use.
                    PDFViewerActivity.this.pdfFile = pdfFile;
                    loadPDF(PDFViewerActivity.this.pdfFile);
                });
            }

            @Override
            public void onDownloadFail(String error) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ToastManager.show(error, ToastType.ERROR);
                });
            }
        });
    }

    private void downloadFileWithUrl(String url) {
        showProgressDialog(false);
        // Same flow as downloadFileWithJson, but the file is fetched by URL alone.
        PDFExamDownloadManager.download(url, new PDFExamDownloadManager.PDFExamDownloadListener() {

            @Override
            public void onDownload(File pdfFile) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    PDFViewerActivity.this.pdfFile = pdfFile;
                    loadPDF(PDFViewerActivity.this.pdfFile);
                });
            }

            @Override
            public void onDownloadFail(String error) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ToastManager.show(error, ToastType.ERROR);
                });
            }
        });
    }
}
