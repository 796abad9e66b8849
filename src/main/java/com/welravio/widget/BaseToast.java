/*
 * Shows the given text in a short toast on the given context.
 */
package com.welravio.widget;

import android.content.Context;
import android.widget.Toast;

public class BaseToast {
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
