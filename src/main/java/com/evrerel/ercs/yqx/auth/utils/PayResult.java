/*
 * Splits the raw string on ';' and keeps only the part that starts with resultStatus; memo and
 * result are read past and not stored. Null or empty input returns at once and leaves resultStatus
 * null.
 */
package com.evrerel.ercs.yqx.auth.utils;

import android.text.TextUtils;

/**
 * The answer of the payment SDK, "resultStatus={9000};memo={...};result={...}", read into its
 * parts. 9000 is paid, 8000 is still being confirmed; anything else did not pay.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    /**
     * Returns the text between the first 'key={' and the last '}' of content: for
     * 'resultStatus={9000}' this gives '9000'.
     */
    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
