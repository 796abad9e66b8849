/*
 * Shows a Numpad in a popup as wide as the screen, lets callers read or set the dialed number, and
 * hooks up the call and video-call buttons. The hide icon and hide() collapse only the key grid
 * while a number is typed, and dismiss the whole popup once the field is empty. showAtLocation
 * always re-expands the grid first. onTouch closes the popup as soon as a drag moves downward.
 */
package com.evrerel.ercs.biz.dialpad.widget.view.numpad;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evrerel.ercs.biz.dialpad.R;

public class NumPadPopWindow extends PopupWindow implements View.OnClickListener, View.OnTouchListener {
	private Numpad mNumpad;
	private View mCallView;
	private View mVideoCall;
	private DigitsEditText mInputView;
	public NumPadPopWindow(Context context) {
		super();
		mNumpad = new Numpad(context,false);
		setContentView(mNumpad);
		setBackgroundDrawable(new BitmapDrawable());
		// Not focusable, so the popup does not take input focus from the window beneath it.
		setFocusable(false);
		setOutsideTouchable(false);
		setAnimationStyle(R.style.numpadAnimation);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		setWidth(dm.widthPixels);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mInputView = mNumpad.getInputView();
		mCallView = mNumpad.findViewById(R.id.t9_call);
		mNumpad.findViewById(R.id.hideNumIcon).setOnClickListener(this);
		mVideoCall = mNumpad.findViewById(R.id.t9_start_video_call);
		mVideoCall.setEnabled(true);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		mNumpad.showNumLayout();
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hideNumIcon) {
			toogleNumViewVisibilty();
		}
	}

	private void toogleNumViewVisibilty() {
		// The icon works as a toggle: a collapsed grid is re-opened, otherwise the same rules as
		// hide() apply.
		if (mNumpad.isNumLayoutVisibilty() ==false) {
			mNumpad.showNumLayout();
		}else {
			hide();
		}
	}
	public Numpad getNumpad(){
		return mNumpad;
	}
	public String getNumber() {
		return mNumpad.getInputView().getText().toString();
	}
	public void setNumber(String number) {
		mInputView.setText(number);
		// Moves the caret to the end so the next key press appends after the set number.
		mInputView.setSelection(mNumpad.getInputView().getText().length());
	}
	public void addTextChangedListener(TextWatcher listener) {
		mNumpad.addTextChangedListener(listener);
	}
	public void setOnCallViewClickListener(
			View.OnClickListener listener) {
		mCallView.setOnClickListener(listener);
	}

	public void setOnVideoClickListener(View.OnClickListener listener) {
		mVideoCall.setOnClickListener(listener);
	}
	
	public boolean hide() {
		boolean ret = false;
		// Returns hideNumLayout's result when a number is typed, or true after dismissing.
		if (mInputView.getText().length() > 0) {
			ret = mNumpad.hideNumLayout();
		}else {
			ret = true;
			dismiss();
		}
		return ret;
	}
	public boolean hideAllpad() {
		boolean ret = true;
		dismiss();
		return ret;
	}
	float lastY;
	float distance;
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getY();
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// lastY follows every upward step, so any downward move after it, for example from 98
			// to 99, gives a positive distance and closes the popup; returning true consumes that
			// move.
			distance = ev.getY() - lastY;
			if (distance > 0) {
				hideAllpad();
				return true;
			}else {
				lastY = ev.getY();
			}
		}
		return false;
	}	

}
