/*
 * Shows one of two web pages in a WebView, picked by the "policy" int extra: 1 sets the privacy
 * policy title and page, 2 the terms and conditions. PrivacyChromeClient forwards load progress to
 * updateProgress, which fills the progress bar and hides it once loading reaches 100. The WebView
 * is destroyed when the activity is destroyed.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.activity.BaseActivity;
import app.databinding2.ProgressWebViewBinding;
import app.databinding2.ToolBarLayoutBinding;

import com.obnotro.jojorlite.R;

/**
 * Desc 隐私政策
 */
public final class PrivacyActivity extends BaseActivity<ProgressWebViewBinding> {
    public final int layoutId = R.layout.activity_privacy;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // A missing extra defaults to 0, and any value other than 1 or 2 leaves the title
        // unchanged and url empty.
        int policy = getIntent().getIntExtra("policy", 0);
        String url = "";
        switch (policy) {
            case 1:
                getBinding().toolBar.tvTitle.setText(getString(R.string.privacy_policy));
                url = "https://www.app-site.example/privacy.html";
                break;
            case 2:
                getBinding().toolBar.tvTitle.setText(getString(R.string.terms_and_conditions));
                url = "https://www.app-site.example/rules.html";
                break;
        }
        ToolBarLayoutBinding tbinding = getBinding().toolBar;
        tbinding.toolBar.setNavigationIcon(R.drawable.ic_back_arrow);
        tbinding.toolBar.setNavigationOnClickListener(v -> finish());
        WebView webView = this.getBinding().webView;
        webView.setWebChromeClient(new PrivacyChromeClient());
        webView.setWebViewClient(new PrivacyWebViewClient());
        WebSettings settings = webView.getSettings();
        // JavaScript is on, and the wide viewport with overview mode fits the page width to the
        // screen. Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView on exit stops its loading and frees its resources.
        getBinding().webView.destroy();
    }

    /**
     * This is static so the inner chrome client can call it with the activity. At 100 the bar is
     * set to GONE without updating the value; at 40 it just shows 40.
     */
    public static final void updateProgress(PrivacyActivity activity, int newProgress) {
        if (newProgress == 100) {
            ProgressBar progressBar = activity.getBinding().progressBar;
            progressBar.setVisibility(View.GONE);
        } else {
            ProgressBar progressBar = activity.getBinding().progressBar;
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * Delegates to the default, which returns false, so links open inside this WebView rather than
     * in another app.
     */
    public final class PrivacyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * An inner class, so PrivacyActivity.this is available to pass to updateProgress.
     */
    public final class PrivacyChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            PrivacyActivity.updateProgress(PrivacyActivity.this, newProgress);
        }

        /**
         * Left empty, so page titles never replace the toolbar title set from the policy extra.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }
}
