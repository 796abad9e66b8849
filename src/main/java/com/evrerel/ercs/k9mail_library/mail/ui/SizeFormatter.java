package com.evrerel.ercs.k9mail_library.mail.ui;

import android.content.Context;

import com.evrerel.ercs.k9mail_library.R;

public class SizeFormatter {

    /**
     * Returns a string representation of an user-friendly file size.
     *
     * @param context The {@link Context} used to get the application's {@link Resources} instance.
     * @param size The size in bytes.
     *
     * @return A string representation of {@code size}.
     */
    public static String formatSize(Context context, long size) {
        String formattedSize;
        // Integer division followed by /10.0f keeps one truncated decimal. For example, 1500000 /
        // 102400 = 14, which shows as 1.4 MB, and 2048 / 102 = 20, which shows as 2.0 KB.
        if (size > 1024000000L) {
            formattedSize = size / 102400000L / 10.0f +"GB";
        } else if (size > 1024000L) {
            formattedSize = size / 102400L / 10.0f + context.getString(R.string.abbrev_megabytes);
        } else if (size > 1024L) {
            formattedSize = size / 102L / 10.0f + context.getString(R.string.abbrev_kilobytes);
        } else {
            formattedSize = size + context.getString(R.string.abbrev_bytes);
        }
        return formattedSize;
    }
}
