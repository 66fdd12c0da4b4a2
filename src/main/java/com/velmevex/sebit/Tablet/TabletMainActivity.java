/*
 * Hosts the tablet web app in a TabletWebView created in onCreate and serves as the native side of
 * its script bridge. The view calls openQRCode, openOpticForm, openFileChooser and printExam, and
 * results from the launched activities return to the page through evaluateJavascript or the view's
 * pending file callback. The three result launchers are registered once during setup and must
 * exist before those methods run. A receiver for finished downloads is registered in onCreate and
 * removed in onDestroy.
 */
package com.velmevex.sebit.Tablet;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.OpticFormScannerActivity;
import com.velmevex.sebit.Controller.Common.PDFViewerActivity;
import com.velmevex.sebit.Controller.Common.QRCodeReaderActivity;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.PDFExamDownloadManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class TabletMainActivity extends BaseActivity {
    private TabletWebView webView;
    private ActivityResultLauncher<Intent> qrCodeLauncher;
    private ActivityResultLauncher<Intent> opticAnswerLauncher;
    private ActivityResultLauncher<Intent> fileChooserLauncher;

    @Override
    protected void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablet_main);
        hideActionBar();
        // Remote debugging of web contents is turned on only when the debug preference is set; the
        // switch is static and covers every WebView in the process.
        if(AppPrefManager.getDebugMode()) WebView.setWebContentsDebuggingEnabled(true);
        try {
            // All setup, including receiver and launcher registration, runs only when no view
            // exists yet.
            if (webView == null){
                Log.e("WEBVIEW","CREATED");
                webView = new TabletWebView(this);
                LinearLayout layout = findViewById(R.id.activityContainer);
                webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
                layout.addView(webView);
                // activity must be set before loadLogin, which loads nothing while activity is
                // null.
                webView.activity = this;
                webView.loadLogin();

                // From Android 13 the exported flag is passed explicitly; NOT_EXPORTED limits
                // delivery to the system and this app.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    registerReceiver(onDownloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED);
                }
                else
                {
                    registerReceiver(onDownloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                }
                // Page downloads go to UtilsKotlin.checkPermissionsForRequest with url, user
                // agent, content disposition and MIME type; contentLength is not passed on.
                webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
                    UtilsKotlin.checkPermissionsForRequest(TabletMainActivity.this,url,userAgent,contentDisposition,mimetype);
                });

                // AppPrefManager.logout runs on each fresh setup, alongside the cookie wipe that
                // loadLogin performs.
                AppPrefManager.logout();

                showProgressDialog(false);
                try
                {
                    // Sensor-driven landscape is forced only when isTablet is true; any failure
                    // here is ignored so setup still reaches boundRegisters.
                    if(isTablet())
                    {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }
                catch (Exception ex){}
                // Launchers must be registered before the activity reaches STARTED, which calling
                // this inside onCreate satisfies.
                boundRegisters();
            }

        } catch (Exception e) {
            // A setup failure is reported to Crashlytics and shown as an error toast instead of
            // ending the activity.
            FirebaseCrashlytics.getInstance().recordException(e);
            ToastManager.show("Uygulama hazırlanırken bir hata meydana geldi.", ToastType.ERROR);
        }
    }

    /**
     * Registers the three launchers that openQRCode, openOpticForm and openFileChooser start, each
     * with its own result handler.
     */
    private void boundRegisters() {
        qrCodeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.hasExtra("qrCode")) {
                            String qrCodeData = data.getStringExtra("qrCode");
                            // Scanned content is quoted as a JS string literal so it cannot inject script
                            webView.evaluateJavascript("highschool.openQRItem("+JSONObject.quote(qrCodeData)+");",null);
                        }
                    }
                }
        );
        opticAnswerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.hasExtra("opticAnswer")) {
                            String opticData = data.getStringExtra("opticAnswer");
                            // The quoted text is parsed and serialized again in the page, so the
                            // function gets normalized JSON; text that is not valid JSON makes
                            // JSON.parse throw there.
                            webView.evaluateJavascript("highschool.openExamForOpticForm(JSON.stringify(JSON.parse("+JSONObject.quote(opticData)+")));",null);
                        }
                    }
                }
        );
        fileChooserLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Uri[] returnUri = null;
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        Uri uri = data.getData();
                        if (uri != null) {
                            File copied = copyFileToTemp(uri);
                            if (copied != null) {
                                returnUri = new Uri[]{Uri.parse("file://"+copied.getAbsolutePath())};
                            }
                        }
                        webView.chosenFile(returnUri);
                        return;
                    }
                    webView.chosenFile(null);
                }
        );
    }
    /**
     * Copies the picked content into one cache file named upload_temp.jpg whatever its real type,
     * so each pick overwrites the last; returns null when no stream opens or an IOException
     * occurs.
     */
    private File copyFileToTemp(Uri fileUri) {
        File tempFile = new File(this.getCacheDir(), "upload_temp.jpg");
        // Files.newOutputStream needs API 26; older devices use FileOutputStream with the same
        // copy loop.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try (InputStream in = getContentResolver().openInputStream(fileUri);
                 OutputStream out = Files.newOutputStream(tempFile.toPath())) {

                // The output stream is already open at this point, so the cache file is created or
                // truncated even when null is returned.
                if (in == null) return null;
                byte[] buffer = new byte[1024];
                int length;
                // Copies 1 KB at a time; read returns -1 at end of stream, which ends the loop.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        else
        {
            try (InputStream in = getContentResolver().openInputStream(fileUri);
                 FileOutputStream out = new FileOutputStream(tempFile)) {

                if (in == null) return null;
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return tempFile;
    }

    /**
     * Shows one info toast per completion broadcast, taking the string resource from whichever
     * activity AppDelegate records as current.
     */
    private final BroadcastReceiver onDownloadCompleteReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context ctxt, Intent intent)
        {
            ToastManager.show(AppDelegate.getAppDelegate().currentActivity.getString(R.string.generic_file_download_to_downloads_folder_message), ToastType.INFO);
        }
    };

    /**
     * Without a super call the back key is consumed, so neither the page nor the activity goes
     * back.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * Invoked through the page bridge: shows progress, downloads the exam PDF built from json
     * under a timestamped name, then opens it in the viewer or shows the error text.
     */
    public void printExam(final String json){
        showProgressDialog(false);
        PDFExamDownloadManager.download("test_"+System.currentTimeMillis()+".pdf", json,new PDFExamDownloadManager.PDFExamDownloadListener() {
            @Override
            public void onDownload(File f) {
                // Both listener callbacks move to the UI thread before dismissing the dialog or
                // starting the viewer.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    PDFViewerActivity.showPdf(TabletMainActivity.this, f, json,"test_"+System.currentTimeMillis()+".pdf");
                });
            }
            @Override
            public void onDownloadFail(String error) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ToastManager.show(error,ToastType.ERROR);
                });
            }
        });
    }

    /**
     * Needs boundRegisters to have run; the scan result comes back through qrCodeLauncher to
     * highschool.openQRItem.
     */
    public void openQRCode() {
        Intent intent = new Intent(this, QRCodeReaderActivity.class);
        qrCodeLauncher.launch(intent);
    }

    public void openOpticForm() {
        Intent intent = new Intent(this, OpticFormScannerActivity.class);
        opticAnswerLauncher.launch(intent);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the stored PDF JSON is also reset to an empty
        // string.
        unregisterReceiver(onDownloadCompleteReceiver);
        AppPrefManager.setPdfJson("");
        super.onDestroy();
    }

    /**
     * Limits the page's file request to openable image content and wraps it in a system chooser
     * with an empty title; the result arrives in fileChooserLauncher.
     */
    public void openFileChooser(Intent intent) {
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, "");
        fileChooserLauncher.launch(chooser);
    }
}
