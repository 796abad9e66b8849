/*
 * Sets up the WebView once in its constructor and offers one teardown method. The instance must
 * not be used after clearWebViewResource, because that method ends with destroy.
 */
package com.evrerel.ercs.tech.view.webview;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView set up for HTML5 pages (JavaScript, DOM storage, database, pages fitted to the
 * screen, zoom) that opens links in itself.
 */
public class Html5WebView extends WebView {

    public Html5WebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // A plain WebViewClient makes links load in this view rather than being passed to another
        // app.
        setWebViewClient(new WebViewClient());
    }

    /** Stops the page and frees the view: call once the screen is destroyed. */
    public void clearWebViewResource() {
        stopLoading();
        // Detaches from the parent before destroy, which expects a WebView already removed from
        // the view hierarchy.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        clearHistory();
        destroy();
    }
}
