/*
 * Fills the texts and icons of the bars that are its children. Both setters find views by id when
 * they are called, so they work only after the children exist. Any id that is missing, or names a
 * view of another type, is skipped without error.
 */
package com.welravio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.dialpad.R;

/**
 * The dial tab's title bar. It holds two bars from its layout: the top bar (title, a left and a
 * right icon) and the selection bar shown while records are picked (cancel, title, select all).
 */
public class RcsTitleBar extends FrameLayout {

	public RcsTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTopBarView(int titleRes, int leftIconRes, int rightIconRes) {
		// titleRes must be a valid string resource, or getString throws.
		setText(R.id.title, getResources().getString(titleRes));
		View left = findViewById(R.id.rcs_title_left);
		if (left instanceof ImageView) {
			((ImageView) left).setImageResource(leftIconRes);
		}
		View right = findViewById(R.id.more);
		if (right instanceof ImageView) {
			((ImageView) right).setImageResource(rightIconRes);
		}
	}

	public void setSelectView(String cancel, String title, String selectAll) {
		setText(R.id.cancel_select, cancel);
		setText(R.id.title_select, title);
		setText(R.id.all_select, selectAll);
	}

	private void setText(int id, String text) {
		View v = findViewById(id);
		// Views that are missing or are not TextViews are left as they are.
		if (v instanceof TextView) {
			((TextView) v).setText(text);
		}
	}
}
