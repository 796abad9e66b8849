/*
 * Activity whose intent factory ignores every argument and returns an empty Intent with no target
 * or extras.
 */
package com.chinamobile.rcsdailer.contacts.contactSelection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ContactSelectionActivity extends Activity {


	public static Intent createIntent(Context context, String forwardMessage,
									  Object attach, Object object) {
		Intent intent = new Intent();
		return  intent;
	}
}
