/*
 * Activity with an intent factory that ignores its context and returns an empty Intent.
 */
package com.chinamobile.rcsdailer.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EditContactActivity extends Activity {
	
	public static Intent createIntent(Context context) {
		return new Intent();
	}
}
