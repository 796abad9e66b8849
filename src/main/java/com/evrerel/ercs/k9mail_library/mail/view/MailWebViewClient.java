/*
 * Answers the web view's resource requests for cid: URLs by finding the MIME part with that
 * Content-ID under the mail's root part and streaming its body with its MIME type. Every other
 * request gets null, which leaves it to the web view's normal loading.
 */
package com.evrerel.ercs.k9mail_library.mail.view;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.Part;
import com.evrerel.ercs.k9mail_library.internet.MimePart;

/** Serves the inline parts of a mail (src="cid:...") to the web view that shows its html. */
public class MailWebViewClient extends WebViewClient {
    private static final String CID_SCHEME = "cid:";
    private final Part rootPart;

    private MailWebViewClient(Part rootPart) {
        this.rootPart = rootPart;
    }

    public static WebViewClient newInstance(Part rootPart) {
        return new MailWebViewClient(rootPart);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only a MimePart root can be searched, so with any other root no cid: picture is served.
        if (url == null || !url.startsWith(CID_SCHEME) || !(rootPart instanceof MimePart)) {
            return null;
        }
        MimePart part = ((MimePart) rootPart).findByContentId(url.substring(CID_SCHEME.length()));
        if (part == null) {
            return null;
        }
        try {
            // The encoding is passed as null, and a body that fails to open gives null as if the
            // part were missing.
            return new WebResourceResponse(part.getMimeType(), null, part.getBody().getInputStream());
        } catch (MessagingException e) {
            return null;
        }
    }

    /** Links open outside: the view shows only the mail. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
