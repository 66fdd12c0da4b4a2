/*
 * Loads an exam's print page in a CookieWebView and drives it with injected JavaScript to produce
 * a printable PDF. The spinner choice of single or double column goes into the page's select
 * element and into a preview image. When the listener reports the page loaded, didLoadUrl clicks
 * the page's print button. printExam takes the resulting JSON, downloads the PDF through
 * PDFExamDownloadManager, opens PDFViewerActivity with it and closes this screen.
 */
package com.velmevex.sebit.Controller.Common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.PDFExamDownloadManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives page-load outcomes from the CookieWebView through didLoadUrl and didFailToLoadUrl.
 */
public class PrinterExamActivity extends BaseActivity implements CookieWebView.OnCookieWebViewListener {

    private String ownerId;
    private String examTitle;
    private String examId;
    /**
     * Read with -1 as the default, so -1 means the extra was missing.
     */
    private int examType;

    private Spinner paperTypeSpinner;
    private ImageView imgPaper;
    private CookieWebView webView;

    /**
     * Spinner index: 0 is single column, 1 is double column; it starts at 1 to match the spinner's
     * initial selection.
     */
    private int selectedPaperDesign = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_exam);

        Intent intent = getIntent();
        if (intent != null) {
            examTitle = intent.getStringExtra("examTitle");
            examId = intent.getStringExtra("examId");
            examType = intent.getIntExtra("examType", -1);
            ownerId = intent.getStringExtra("ownerId");
            // Any missing extra closes the screen before views are built. An empty ownerId, as the
            // first show passes, is accepted.
            if (examTitle == null || examId == null || examType == -1 || ownerId == null) {
                finish();
                return;
            }
        }

        initViews();
    }

    public static void show(Context context, String examTitle, String examId, int examType) {

        if (context != null) {
            Intent intent = new Intent(context, PrinterExamActivity.class);
            intent.putExtra("examTitle", examTitle);
            intent.putExtra("examId", examId);
            intent.putExtra("examType", examType);
            // No owner here: the print URL sends it only as a TT exam's teacherId.
            intent.putExtra("ownerId", "");
            context.startActivity(intent);
        }
    }

    public static void show(Context context, MExam exam) {

        if (context != null) {
            try {
                // With printing disabled the call returns without any message.
                if (!AppPrefManager.printEnabled()) {
                    return;
                }
                Intent intent = new Intent(context, PrinterExamActivity.class);
                intent.putExtra("examTitle", exam.getExamNameForDownload());
                intent.putExtra("examId", exam.id);
                intent.putExtra("examType", exam.getExamType().getType());
                intent.putExtra("ownerId", exam.owner.id);
                context.startActivity(intent);
            } catch (Exception e) {
                ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", ToastType.ERROR);
            }
        }
    }

    @Override
    public void onDestroy() {

        // The activity may finish before initViews() ran
        if (webView != null) {
            // Detaches this activity as listener before the WebView is destroyed.
            webView.setListener(null);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {

        showBackButton();

        paperTypeSpinner = findViewById(R.id.paperTypeSpinner);
        imgPaper = findViewById(R.id.imgPaper);
        webView = findViewById(R.id.webView);


        List<String> data = new ArrayList<>();
        data.add("Tek Sütun");
        data.add("Çift Sütun");

        ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, data);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        paperTypeSpinner.setAdapter(spinnerAdapter);
        // Starts on double column, equal to selectedPaperDesign, so the first onItemSelected call
        // (position 1) sends no JavaScript.
        paperTypeSpinner.setSelection(1);

        registerForSpinnerSelection();

        //WEBVIEW SETTING BEGINS
        webView.isUrl = true;
        webView.isForPrinter = true;
        // The print URL is built from examId, examType and ownerId; the retry in onReceivedError
        // builds the same one.
        webView.loadUrl(Utils.prepareExamPrintUrl(examId, examType, ownerId));
        webView.setListener(this);
        // The callback passed here navigates back, so leaving the dialog this way leaves the
        // screen.
        showProgressDialog(true, p -> {
            onBackPressed();
        });
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismissProgressDialog();
                // Retry shows the dialog again and reloads the same URL in the WebView that
                // failed.
                showErrorView("PDF indirilirken bir hata meydana geldi.", 0, () -> {
                    showProgressDialog(false);
                    view.loadUrl(Utils.prepareExamPrintUrl(examId, examType, ownerId));
                });
            }
        });
        //WEBVIEW SETTING ENDS
    }

    private void preparePaperDesign() {
        // The preview image follows selectedPaperDesign, so it must be updated after that field
        // changes.
        imgPaper.setImageResource(selectedPaperDesign == 0 ? R.drawable.question_paper_single : R.drawable.question_paper_double);
    }

    private void registerForSpinnerSelection() {


        paperTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The selected view is recolored on every selection, including the first one.
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(Color.WHITE);
                }
                // Example: choosing Tek Sütun gives position 0, which differs from 1, so the
                // preview switches to the single-column image and the script sets the select to
                // '0'; choosing the current item again does nothing.
                if (position != selectedPaperDesign) {
                    selectedPaperDesign = position;
                    preparePaperDesign();
                    showProgressDialog(false);
                    // Selects the chosen layout in the page's select element and fires its change handler
                    webView.evaluateJavascript("$('div[input-type=\"select\"]').find('select').val('" + position + "'); $('div[input-type=\"select\"]').find('select').change();", null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    public void onClickDownloadPDF(View view) {
        // Sets bowser.isTablet on the page before clicking #printButton; the script's result is
        // ignored.
        webView.evaluateJavascript("bowser.isTablet = true; $('#printButton').click();", value -> {

        });
    }

    /*ON INTERFACE LISTENERS*/
    @Override
    public void didLoadUrl(String url) {
        // Printing starts automatically once the page has loaded; nothing else triggers it.
        onClickDownloadPDF(null);
    }

    @Override
    public void didFailToLoadUrl(String error) {
        // A page that fails to load closes the screen after a toast.
        dismissProgressDialog();
        ToastManager.show("Bir hata meydana geldi. PDF hazırlanamadı.", ToastType.ERROR);
        finish();
    }


    public void printExam(String json) {
        showProgressDialog(false);
        // examTitle plus .pdf is the file name, and it is passed to the viewer with the JSON so
        // the viewer can download the file again if it can't be found.
        PDFExamDownloadManager.download(examTitle + ".pdf", json, new PDFExamDownloadManager.PDFExamDownloadListener() {

            @Override
            public void onDownload(File pdfFile) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    PDFViewerActivity.showPdf(PrinterExamActivity.this, pdfFile, json, examTitle + ".pdf");
                    // Finishing here keeps this screen off the back stack beneath the viewer.
                    finish();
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

    public void onClickEmpty(View view) {

    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            // Logs every page console message under the MyApplication tag.
            Log.d("MyApplication", message.message() + " -- From line "
                    + message.lineNumber() + " of "
                    + message.sourceId());
            // The page's hidepreloader message is the signal that closes the progress dialog.
            if (message.message().contains("hidepreloader")) {
                dismissProgressDialog();
            }
            return super.onConsoleMessage(message);
        }
    }
}
