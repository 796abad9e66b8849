/*
 * Adds nothing to LinearLayout but the static callTitle, which holds one value for every instance
 * and every screen.
 */
package com.welravio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The main action bar over the call records; callTitle is the title it shows for them ("通话" or
 * "未接来电"), shared by the screens that switch it.
 */
public class ActionBarMainView extends LinearLayout {
	public static String callTitle = "";

	public ActionBarMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
