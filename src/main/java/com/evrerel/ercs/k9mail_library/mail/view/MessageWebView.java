/*
 * Wraps WebView for showing mail. configure sets the script, zoom and network settings, and
 * setText loads an html string with an about:blank base URL. Resources then arrive through the
 * installed WebViewClient or, when allowed, over the network.
 */
package com.evrerel.ercs.k9mail_library.mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Shows a mail's html body: no scripts, no network, zoomable. */
public class MessageWebView extends WebView {

    public MessageWebView(Context context) {
        super(context);
    }

    public MessageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** @param remoteImages whether pictures linked from the web are fetched */
    public void configure(boolean remoteImages) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Both settings follow remoteImages, so remote pictures and other network fetches are
        // allowed or refused together.
        settings.setBlockNetworkLoads(!remoteImages);
        settings.setBlockNetworkImage(!remoteImages);
        setVerticalScrollBarEnabled(true);
    }

    /** Shows the html; inline pictures (cid:) come through the view's MailWebViewClient. */
    public void setText(String html) {
        // A null html shows an empty page instead of failing.
        loadDataWithBaseURL("about:blank", html == null ? "" : html, "text/html", "utf-8", null);
    }
}
