/*
 * Every dialog made through this constructor takes R.style.dialog_style, so changing that style
 * changes them all.
 */
package com.chinamobile.rcsdailer.contacts.view;

import android.app.Dialog;
import android.content.Context;

import com.welravio.rcsdailer.R;

/**
 * The dialer's dialogs: a plain Dialog in the dialer's dialog style (no title, dimmed behind).
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context) {
		super(context, R.style.dialog_style);
	}
}
