/*
 * Sorts a MIME tree in one recursive pass made by the constructor, so the getters only read the
 * fields that pass filled. The html text falls back to escaped plain text, and the preview falls
 * back from plain text to tag-stripped html.
 */
package com.evrerel.ercs.k9mail_library.mail.mailstore;

import android.text.Html;
import android.text.TextUtils;

import com.evrerel.ercs.k9mail_library.internet.MimePart;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a message's parts: the text to show (the html alternative when there is one, else the
 * plain text as html), a short preview, and the attachments.
 */
class MessageExtractor {
    private static final int PREVIEW_LENGTH = 100;
    private String mHtml;
    private String mPlain;
    private final List<MimePart> mAttachments = new ArrayList<>();

    MessageExtractor(MimePart root) {
        walk(root);
    }

    /**
     * Multipart containers are only descended into. A leaf marked as an attachment, or not of a
     * text type, goes to the attachments. Among the rest, the first text/html leaf becomes the
     * html body, the first other text leaf becomes the plain body, and later text leaves of the
     * same kind are dropped.
     */
    private void walk(MimePart part) {
        if (part.isMimeType("multipart/*")) {
            for (MimePart child : part.getChildren()) {
                walk(child);
            }
        } else if (part.isAttachment() || !part.isMimeType("text/*")) {
            mAttachments.add(part);
        } else if (part.isMimeType("text/html")) {
            if (mHtml == null) {
                mHtml = part.getText();
            }
        } else if (mPlain == null) {
            mPlain = part.getText();
        }
    }

    String getHtml() {
        if (mHtml != null) {
            return mHtml;
        }
        // CRLF is folded to LF before LF becomes <br>, so "a<b\r\nc" turns into "a&lt;b<br>c" with
        // no stray carriage return.
        return mPlain == null ? "" : TextUtils.htmlEncode(mPlain).replace("\r\n", "\n").replace("\n", "<br>");
    }

    String getPreview() {
        // Plain text is preferred for the preview. Runs of whitespace collapse to one space, so
        // "Hi\n\n  there" gives "Hi there", and the result is cut to at most 100 characters.
        String text = mPlain != null ? mPlain : mHtml != null ? Html.fromHtml(mHtml).toString() : "";
        text = text.replaceAll("\\s+", " ").trim();
        return text.length() > PREVIEW_LENGTH ? text.substring(0, PREVIEW_LENGTH) : text;
    }

    List<MimePart> getAttachments() {
        return mAttachments;
    }
}
