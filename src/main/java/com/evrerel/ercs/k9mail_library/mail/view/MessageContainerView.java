/*
 * Fills the mail body area from a MessageViewInfo. populate hands the first container's html to
 * the web view and installs a MailWebViewClient over that container's root part so inline pictures
 * resolve. It then rebuilds one attachment row per attachment. The child views are looked up once
 * in onFinishInflate, so this view must be inflated from a layout holding those ids before
 * populate is called.
 */
package com.evrerel.ercs.k9mail_library.mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;
import com.evrerel.ercs.k9mail_library.mail.mailstore.MessageViewInfo;
import com.evrerel.ercs.k9mail_library.mail.ui.AttachmentView;
import com.evrerel.ercs.k9mail_library.mail.ui.AttachmentViewCallback;

/**
 * The body of the mail detail screen: the html in a MessageWebView (inline pictures served from
 * the mail) and below it one AttachmentView row per attachment.
 */
public class MessageContainerView extends LinearLayout {
    private MessageWebView mWebView;
    private LinearLayout mAttachments;
    private AttachmentViewCallback mCallback;

    public MessageContainerView(Context context) {
        super(context);
    }

    public MessageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mWebView = (MessageWebView) findViewById(R.id.mail_body_wv);
        // Passing false blocks network loads and remote pictures; inline pictures still come
        // through the client.
        mWebView.configure(false);
        mAttachments = (LinearLayout) findViewById(R.id.mail_attachments_ll);
    }

    /**
     * The callback is read only during populate, so rows already built keep the callback they were
     * given.
     */
    public void setAttachmentCallback(AttachmentViewCallback callback) {
        mCallback = callback;
    }

    /** Shows the first container's text and attachments; returns the html shown. */
    public String populate(MessageViewInfo info) throws MessagingException {
        // Assumes at least one container, since an empty list throws; any further containers are
        // not shown.
        MessageViewInfo.MessageViewContainer container = info.containers.get(0);
        String html = container.text == null ? "" : container.text;
        mWebView.setWebViewClient(MailWebViewClient.newInstance(container.rootPart));
        mWebView.setText(html);
        // Clears the rows of an earlier populate call so they don't pile up.
        mAttachments.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AttachmentViewInfo attachment : container.attachments) {
            // Passing false inflates the row against the list for its layout params, and addView
            // below attaches it.
            AttachmentView view = (AttachmentView) inflater.inflate(R.layout.mail_attachment_item, mAttachments, false);
            view.setCallback(mCallback);
            view.setAttachment(attachment);
            mAttachments.addView(view);
        }
        mAttachments.setVisibility(container.attachments.isEmpty() ? View.GONE : View.VISIBLE);
        return html;
    }
}
