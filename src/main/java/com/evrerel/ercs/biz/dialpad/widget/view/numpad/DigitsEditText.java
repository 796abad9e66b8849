/*
 * A number field that never opens the soft keyboard; the Numpad given to it is only stored and
 * handed back on request.
 */
package com.evrerel.ercs.biz.dialpad.widget.view.numpad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The dial pad's number field: typed on through the pad, so the soft keyboard never opens for it.
 */
public class DigitsEditText extends EditText {
    private Numpad mNumpad;

    public DigitsEditText(Context context) {
        this(context, null);
    }

    public DigitsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The field can still take focus and show its cursor; only the keyboard stays down.
        setShowSoftInputOnFocus(false);
    }

    public void setNumpad(Numpad numpad) {
        mNumpad = numpad;
    }

    public Numpad getNumpad() {
        return mNumpad;
    }
}
