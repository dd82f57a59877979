/*
 * Shows a panorama page full screen in a WebView with scripts, DOM storage and autoplaying media
 * enabled. getBundleExtras keeps the whole extras bundle, because besides the url it holds the
 * redact flag and the fields that edit() forwards. An empty url, or the literal text "null",
 * closes the screen with a toast instead of loading.
 */
package com.garderio.anxinzhuang.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * Full-screen 3D / VR panorama page ("url" extra). For the user's own work ("redact" 1) an edit
 * button opens LinkActivity with the work's name, cover, link and type. Back goes back in the page
 * history first.
 */
public class WebView3DActivity extends BaseActivity {
    private WebView webView;
    /**
     * Starts as an empty Bundle, so reading redact or copying it in edit() gives defaults rather
     * than a null error if no extras were stored.
     */
    private Bundle extras = new Bundle();
    private String url;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_webview_3d);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.extras = extras;
        url = extras.getString("url");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initLogic() {
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets the panorama's audio or video start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        Button redact = findViewById(R.id.btn_redact);
        // A missing redact reads as 0, so the edit button is left as the layout declares it unless
        // the caller passed exactly 1.
        if (extras.getInt("redact") == 1) {
            redact.setVisibility(View.VISIBLE);
            redact.setOnClickListener(v -> edit());
        }
        // "null" is checked because callers build the url by string concatenation, which turns a
        // null route into that text.
        if (empty(url) || "null".equals(url)) {
            toast("页面地址无效");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    /** LinkActivity reads worksType as an int while the callers pass it as text. */
    private void edit() {
        // Copies every extra so LinkActivity gets the name, cover and link unchanged; only
        // worksType changes type.
        Bundle bundle = new Bundle(extras);
        String type = extras.getString("worksType");
        bundle.remove("worksType");
        try {
            // Example: "3" becomes int 3, while null or "abc" throws and leaves the key removed.
            bundle.putInt("worksType", Integer.parseInt(type));
        } catch (NumberFormatException e) {
            // unknown type: LinkActivity keeps its default
        }
        startActivity(LinkActivity.class, bundle);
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
            // Destroying the WebView releases its page and media before the activity goes.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
