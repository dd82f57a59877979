/*
 * Loads the given url in a WebView with a progress bar that appears while each page loads and
 * follows its percentage. Navigation to http and https links stays inside the view, and other
 * schemes go through openOutside to the system. A title extra, when present, always wins.
 * Otherwise each title a page reports replaces the screen title.
 */
package com.garderio.anxinzhuang.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * Shows a web page: the "url" extra under the "title" extra (or the page's own title when none is
 * given). Back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private String url;
    /**
     * When set, onReceivedTitle never changes the title.
     */
    private String title;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
        title = extras.getString("title");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initLogic() {
        if (!empty(title)) {
            setTitle(title);
        }
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            // The String form is deprecated, but the request form's default implementation
            // forwards to it, so both paths reach openOutside.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning true tells the WebView not to load the link itself.
                return openOutside(link);
            }

            @Override
            public void onPageStarted(WebView view, String link, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                // Hidden on finish and shown again on the next page start, so each navigation
                // shows its own progress.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Titles starting with http are skipped, since these are addresses reported for
                // untitled pages; e.g. a page titled "Guide" sets the title, a bare address does
                // not.
                if (empty(title) && !empty(pageTitle) && !pageTitle.startsWith("http")) {
                    setTitle(pageTitle);
                }
            }
        });
        // Checked after the clients are set; the literal "null" covers urls built by concatenating
        // a null value.
        if (empty(url) || "null".equals(url)) {
            toast("页面地址无效");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    /** Web links stay in the page; other schemes (tel:, app links) go to the app that handles them. */
    private boolean openOutside(String link) {
        // A null link is left to the WebView, as are plain web links.
        if (link == null || link.startsWith("http:") || link.startsWith("https:")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // The link is still reported as handled, so the WebView does not try to load the
            // unknown scheme.
            toast("未找到可以打开此链接的应用");
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
