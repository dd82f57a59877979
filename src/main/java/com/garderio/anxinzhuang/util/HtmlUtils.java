package com.garderio.anxinzhuang.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows rich-text (HTML) content from the server in a WebView.
 */
public class HtmlUtils {

    private HtmlUtils() {
    }

    /**
     * Sets the WebView up for article content (scripts on, links kept inside the view) and shows
     * html with its images scaled to the view width.
     */
    public static void initRichText(Context context, WebView webView, String html) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
    }

    /** Shows html exactly as given, leaving the WebView's settings alone. */
    public static void initNoSettingRichText(Context context, WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    /** Wraps a content fragment in a page whose images and videos never exceed the screen width. */
    public static String getNewContent(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img,video{max-width:100%;width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }
}
