/*
 * Activity that just shows the asp_list_dialog layout on creation and, like the detail screen,
 * exposes a call-log tab action constant.
 */
package com.chinamobile.rcsdailer.contacts;

import android.app.Activity;
import android.os.Bundle;

import com.welravio.rcsdailer.R;

public class ContactDetailNoCallLogActivity extends Activity {
	public static final String TAB_ACTION_CALLLOG = "calllog";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.asp_list_dialog);
		super.onCreate(savedInstanceState);
	}

}
