/*
 * Formats a byte count as text with one decimal place, choosing the unit by decimal-style
 * thresholds and reading unit labels from string resources except GB.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.content.Context;

import com.evrerel.ercs.yqx.R;

public class SizeFormatter {
	/**
	 * 格式化文件大小
	 */
	public static String formatSize(Context context, long size) {
		String suffix = null;
		float fSize = 0;

		if (size > 1024000000) {
			fSize = size / 102400000L;
			suffix = "GB";
			fSize /= 10;
		} else if (size > 1024000) {
			// For example, 1536000 becomes 15 tenths, printed as 1.5 with the megabyte label.
			fSize = size / 102400L;
			suffix = context.getString(R.string.abbrev_megabytes);
			fSize /= 10;
		} else if (size > 1024) {
			fSize = size / 102L;
			suffix = context.getString(R.string.abbrev_kilobytes);
			fSize /= 10;
		} else {
			suffix = context.getString(R.string.abbrev_bytes);
			return size + suffix;
		}
		return fSize + suffix;
	}
}
