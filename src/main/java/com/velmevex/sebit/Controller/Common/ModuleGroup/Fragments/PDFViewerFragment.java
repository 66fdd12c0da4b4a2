/*
 * Downloads the PDF whose URL arrives in the fragment arguments, shows it in a PDFView and lets
 * the user share it. onCreateView inflates the layout once and starts the download;
 * PDFDownloadManager answers through onDownload or onDownloadFail, and a received file is handed
 * to the PDFView, whose asynchronous load ends in onError or loadComplete. The progress view shown
 * before the download is dismissed on every path except onDownloadFail. The downloaded file is
 * kept in pdfFile, where shareFile reads it, and it is deleted after a render error or when the
 * fragment is destroyed.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.PDFDownloadManager;

import java.io.File;

public class PDFViewerFragment extends BaseFragment
implements OnErrorListener, OnLoadCompleteListener, PDFDownloadManager.PDFDownloadListener {
    /**
     * Key under which newInstance stores the URL and onCreate reads it back.
     */
    private static final String ARG_URL = "url";

    private PDFView pdfView;
    private String pdfUrl;
    /**
     * Set only by a successful onDownload, so it stays null until the first download finishes.
     */
    private File pdfFile;

    /**
     * Passing the URL through the arguments bundle lets it survive fragment recreation, which a
     * constructor parameter would not.
     */
    public static PDFViewerFragment newInstance(String url) {
        PDFViewerFragment fragment = new PDFViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments pdfUrl stays null and is passed to the download manager as is.
        if (getArguments() != null) {
            pdfUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the downloaded copy so each viewing leaves no file behind.
        if(pdfFile != null && pdfFile.exists())
            pdfFile.delete();

        // Frees the PDFView's rendering resources.
        if(pdfView != null)
            pdfView.recycle();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView belongs to BaseFragment and outlives the view, so returning to this fragment
        // reuses the inflated layout and does not start a second download.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pdfviewer, container, false);

            pdfView = rootView.findViewById(R.id.pdfView);
            rootView.findViewById(R.id.btnShare).setOnClickListener(v -> shareFile());

            downloadPDF();
        }

        return rootView;
    }

    private void downloadPDF() {
        showInPageProgressView();
        // The second argument is passed as null; this fragment receives the result through the
        // PDFDownloadListener callbacks.
        PDFDownloadManager.download(pdfUrl, null, this);
    }

    private void loadPDF(File pdfFile) {
        // Loading runs asynchronously and reports back through onError or loadComplete, and each
        // of them hides the progress view.
        pdfView.fromFile(pdfFile)
                .onError(this)
                .onLoad(this)
                .load();
    }

    @Override
    public void onError(Throwable t) {
        // A render failure shows an error without a retry action, since the listener is null,
        // records the throwable in Crashlytics and deletes the file.
        dismissInPageProgressView();
        showErrorView("Bir hata meydana geldi. Döküman açılamadı. Lütfen tekrar deneyin.", 0, null);
        FirebaseCrashlytics.getInstance().recordException(t);

        try{
            if(pdfFile != null)
                pdfFile.delete();
        }catch (Exception ignored){}
    }

    @Override
    public void loadComplete(int nbPages) {
        // The page count is not used; finishing the load only hides the progress view.
        dismissInPageProgressView();
    }

    @Override
    public void onDownload(File file) {
        // A result that arrives while the fragment is not visible still loads into the kept root.
        // Once the fragment is destroyed its file is deleted here, as onDestroy has already run.
        if(rootView != null) {
            if (file != null) {
                pdfFile = file;
                loadPDF(file);
            } else {
                // A null file counts as a failed download and offers a retry that starts the whole
                // download again.
                dismissInPageProgressView();
                showErrorView("PDF indirilirken bir hata meydana geldi.", 0, new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        downloadPDF();
                    }
                });
            }
        } else if (file != null) {
            file.delete();
        }
    }

    @Override
    public void onDownloadFail(String errorMessage) {
        // Shows the manager's own message with a retry that calls downloadPDF, which shows the
        // progress view again.
        showErrorView(errorMessage, 0, new ErrorView.OnTryAgainListener() {
            @Override
            public void tryAgain() {
                downloadPDF();
            }
        });
    }

    /**
     * Builds a content URI through FileProvider with the authority formed as package name plus
     * ".fileprovider", so a package "com.example.app" needs a provider declared as
     * "com.example.app.fileprovider". The chooser then offers the file as application/pdf, and any
     * exception, including a missing file, is swallowed.
     */
    public void shareFile() {
        try{
            if(getActivity() != null) {
                String authority = getContext().getPackageName() + ".fileprovider";
                Uri uri = FileProvider.getUriForFile(getContext(), authority, pdfFile);
                if (uri != null) {
                    ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(getActivity());
                    builder.setStream(uri);
                    builder.setType("application/pdf");
                    builder.startChooser();
                }
            }
        }catch (Exception ignored){}
    }
}
