/*
 * Shows a single web page inside a dialog-style fragment, with a title bar, a back button and a
 * loading progress bar. The URL and title come from the "url" and "title" arguments, and
 * onCreateView wires the views and attaches WebView clients that drive the bar. The page is loaded
 * in onResume rather than at creation. The static helpers open the fragment through
 * SimpleActivity, from a Fragment or from a ZMActivity.
 */
package com.belrozo.videobox.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmSecurityUtils;
import us.zoom.androidlib.widget.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public class WebPageDialogFragment extends ZMDialogFragment implements View.OnClickListener
{
  public static final String ARG_URL = "url";
  public static final String ARG_TITLE = "title";
  private Button backButton;
  private ZMDynTextSizeTextView titleView;
  private ProgressBar progressBar;
  private WebView webView;
  private String url;
  private String title;
  
  /**
   * The back button closes the page through here, which ends in the overridden dismiss.
   */
  private void closePage()
  {
    dismiss();
  }
  
  private void showProgress()
  {
    // 0 is View.VISIBLE; the bar restarts at 0 for each page load begun in onPageStarted.
    progressBar.setVisibility(0);
    progressBar.setProgress(0);
  }
  
  private void hideProgress()
  {
    // 8 is View.GONE, which also frees the bar's layout space.
    progressBar.setVisibility(8);
  }
  
  private void updateProgress(WebView paramWebView, int paramInt)
  {
    // Only values strictly between 0 and 100 are shown, so 45 sets the bar to 45 while 0 or 100
    // reset it to 0; by 100 onPageFinished normally hides the bar anyway.
    if ((paramInt < 100) && (paramInt > 0))
    {
      progressBar.setProgress(paramInt);
      return;
    }
    progressBar.setProgress(0);
  }
  
  @Override
  public void dismiss()
  {
    // Dismissing ends the fragment through finishFragment(true) instead of the base dialog
    // dismissal.
    finishFragment(true);
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (paramView.getId() == R.id.btnBack) {
      closePage();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View view = paramLayoutInflater.inflate(R.layout.zm_webview, null);
    webView = ((WebView)view.findViewById(R.id.webviewPage));
    titleView = ((ZMDynTextSizeTextView)view.findViewById(R.id.txtTitle));
    backButton = ((Button)view.findViewById(R.id.btnBack));
    progressBar = ((ProgressBar)view.findViewById(R.id.webLoadingProgress));
    Bundle arguments = getArguments();
    url = arguments.getString("url");
    title = arguments.getString("title");
    titleView.setText(title);
    backButton.setOnClickListener(this);
    // The bar stays hidden until onPageStarted shows it.
    progressBar.setVisibility(8);
    // Settings are only set up at run time, not while the layout editor renders a preview.
    if (!view.isInEditMode())
    {
      WebSettings settings = ZmSecurityUtils.configWebSettings(webView.getSettings());
      settings.setSupportZoom(true);
      settings.setLoadsImagesAutomatically(true);
    }
    // Page start shows the bar and page finish hides it, while the Chrome client below feeds the
    // percent values in between.
    webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public void onPageFinished(WebView paramAnonymousWebView, String paramAnonymousString)
      {
        super.onPageFinished(paramAnonymousWebView, paramAnonymousString);
        hideProgress();
      }
      
      @Override
      public void onPageStarted(WebView paramAnonymousWebView, String paramAnonymousString, Bitmap paramAnonymousBitmap)
      {
        super.onPageStarted(paramAnonymousWebView, paramAnonymousString, paramAnonymousBitmap);
        showProgress();
      }
    });
    webView.setWebChromeClient(new WebChromeClient()
    {
      @Override
      public void onProgressChanged(WebView paramAnonymousWebView, int paramAnonymousInt)
      {
        super.onProgressChanged(paramAnonymousWebView, paramAnonymousInt);
        updateProgress(paramAnonymousWebView, paramAnonymousInt);
      }
    });
    return view;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Because loading happens in onResume, the URL loads again each time the fragment resumes; an
    // empty or missing URL loads nothing.
    if ((webView != null) && (!TextUtils.isEmpty(url))) {
      webView.loadUrl(url);
    }
  }
  
  public static void showInFragment(Fragment paramFragment, Bundle paramBundle)
  {
    // A null host fragment makes this a no-op; showInActivity has no such check.
    if (paramFragment == null) {
      return;
    }
    SimpleActivity.show(paramFragment, WebPageDialogFragment.class.getName(), paramBundle, 0);
  }
  
  public static void showInActivity(ZMActivity paramZMActivity, Bundle paramBundle)
  {
    SimpleActivity.show(paramZMActivity, WebPageDialogFragment.class.getName(), paramBundle, 0);
  }
}
