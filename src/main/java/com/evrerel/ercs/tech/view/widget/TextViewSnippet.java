/*
 * Both constructors go through the two-argument one, which applies the single-line and ellipsis
 * settings after the superclass has read any XML attributes, so these settings override the ones
 * from layout XML.
 */
package com.evrerel.ercs.tech.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows a snippet of a text: one line, cut off with an ellipsis at the end. */
public class TextViewSnippet extends TextView {
    public TextViewSnippet(Context context) {
        this(context, null);
    }

    public TextViewSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
