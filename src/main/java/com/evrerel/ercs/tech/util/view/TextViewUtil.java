/*
 * Reports whether a TextView holds any characters other than whitespace; null text counts as
 * empty.
 */
package com.evrerel.ercs.tech.util.view;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtil {

    public static boolean checkTextView(TextView view) {
        return !(view.getText() == null || TextUtils.isEmpty(view.getText().toString().trim()));
    }



}
