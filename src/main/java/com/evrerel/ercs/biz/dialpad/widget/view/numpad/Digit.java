/*
 * Builds one dial-pad key from a type attribute numbered 1 to 12 and, when tapped, types that
 * key's character into an attached EditText. The two static maps turn the type into the key's
 * character (10 is "*", 11 is "0", 12 is "#") and its letter caption. The attribute constructor
 * reads the type, inflates the key layout and wires a DialKeyListener. setAddressWidget must then
 * supply the EditText, since until it does taps change nothing. Key 0 alone also takes a long
 * press, which types "+".
 */
package com.evrerel.ercs.biz.dialpad.widget.view.numpad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.dialpad.R;

import java.util.HashMap;

public class Digit extends LinearLayout implements AddressAware {
	/**
	 * Maps each key type to the character it types; the listener uses the first character of the
	 * value.
	 */
	private static HashMap<Integer, String> mDigitMap = new HashMap<Integer, String>();
	private static HashMap<Integer, String> mCharMap = new HashMap<Integer, String>();
	private TextView mTvDigit, mTvChar;
	private ImageView mIvImage;
	private LinearLayout mDigitLayout;
	private int mType;
	private EditText mAddress;
	private Context mContext;
	static {
		mDigitMap.put(1, "1");
		mDigitMap.put(2, "2");
		mDigitMap.put(3, "3");
		mDigitMap.put(4, "4");
		mDigitMap.put(5, "5");
		mDigitMap.put(6, "6");
		mDigitMap.put(7, "7");
		mDigitMap.put(8, "8");
		mDigitMap.put(9, "9");
		mDigitMap.put(10, "*");
		mDigitMap.put(11, "0");
		mDigitMap.put(12, "#");
	}
	static {
		// Maps each key type to the caption shown under the digit; key 0 shows "+" because a long
		// press on it types that sign.
		mCharMap.put(1, "");
		mCharMap.put(2, "ABC");
		mCharMap.put(3, "DEF");
		mCharMap.put(4, "GHI");
		mCharMap.put(5, "JKL");
		mCharMap.put(6, "MNO");
		mCharMap.put(7, "PQRS");
		mCharMap.put(8, "TUV");
		mCharMap.put(9, "WXYZ");
		mCharMap.put(10, "");
		mCharMap.put(11, "+");
		mCharMap.put(12, "");
	}
	@Override
	public void setAddressWidget(EditText address) {
		mAddress = address;
	}
	public Digit(Context context) {
		super(context);
	}
	public Digit(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		setLongClickable(true);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumpadDigit);
		// Without the attribute the type is -1, and initView then wires no listener and sets no
		// image or caption.
		mType = a.getInteger(R.styleable.NumpadDigit_type, -1);
		initView();
		a.recycle();
	}
	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.t9_numpad_item, this);
		mTvDigit = (TextView) view.findViewById(R.id.numpad_item_digit_textview);
		mTvChar = (TextView) view.findViewById(R.id.numpad_item_char_textview);
		mIvImage = (ImageView) view.findViewById(R.id.numpad_item_digit_image);
		mDigitLayout = (LinearLayout) view .findViewById(R.id.numpad_item_layout);
		if (mType != -1) {
			DialKeyListener listener = new DialKeyListener();
			setOnClickListener(listener);
			// Types 1 to 12 hide the text layout and show a drawable instead; only type 11, the 0
			// key, also gets the long-press listener.
			if(mType == 1){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_1);
			}else if(mType == 2){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_2);
			}else if(mType == 3){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_3);
			}else if(mType == 4){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_4);
			}else if(mType == 5){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_5);
			}else if(mType == 6){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_6);
			}else if(mType == 7){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_7);
			}else if(mType == 8){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_8);
			}else if(mType == 9){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_9);
			}else if(mType == 10){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_voicecalls_num_10_pressed);
			}else if(mType == 11){
				setOnLongClickListener(listener);
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_dial_num_0);
			}else if(mType == 12){
				mDigitLayout.setVisibility(View.GONE);
				mIvImage.setImageResource(R.drawable.call_voicecalls_num_12_pressed);
			}else{
				mIvImage.setVisibility(View.GONE);
				mTvDigit.setText((CharSequence) mDigitMap.get(mType));
			}
			mTvChar.setText((CharSequence) mCharMap.get(mType));
		}
	}
	private class DialKeyListener implements OnClickListener, OnLongClickListener {
		final char mKeyCode;
		DialKeyListener() {
			// Fixed once when the listener is built, for example type 10 maps to "*", so mKeyCode
			// is '*'.
			mKeyCode = mDigitMap.get(mType).subSequence(0, 1).charAt(0);
		}
		@Override
		public void onClick(View v) {
			if (mAddress != null) {
				// getSelectionStart is -1 when the field has no cursor, and the key then appends
				// at the end; for example, text "12" with the cursor after "1" and key 5 gives
				// "152".
				int lBegin = mAddress.getSelectionStart();
				if (lBegin == -1)
					lBegin = mAddress.length();
				if (lBegin >= 0) {
					mAddress.getEditableText().insert(lBegin, String.valueOf(mKeyCode));
				}
			}
		}
		@Override
		public boolean onLongClick(View v) {
			if (mAddress !=null) {

				int lBegin = mAddress.getSelectionStart();

				if(lBegin == -1)
					lBegin = mAddress.getEditableText().length();

				if(lBegin >= 0 ) {
					String charStr = "+";
					mAddress.getEditableText().insert(lBegin, charStr);
				}
			}

			// Returning true consumes the long press, so Android does not also fire onClick, and a
			// long press on 0 types only "+".
			return true;
		}
	}

}
