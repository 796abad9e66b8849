/*
 * A character style for a mention in the input that carries the contact's uid and shown text along
 * with the span, and tints the text when a colour is given.
 */
package com.evrerel.ercs.base.chatinput.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Marks a mention ("@name ") in the input: which contact it names, the text shown, and where it
 * was put (start/end, as the input set them). A colour of 0 keeps the text's own colour.
 */
public class AtContactSpan extends CharacterStyle {
    public String contactUid;
    public String showtext;
    public int start;
    public int end;
    private final int color;

    public AtContactSpan(String contactUid, String showtext, int color) {
        this.contactUid = contactUid;
        this.showtext = showtext;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // A colour of 0 means none was given, so the paint keeps what the text already had.
        if (color != 0) {
            tp.setColor(color);
        }
    }
}
