/*
 * Reports whether a TextView holds any text other than whitespace; v itself must not be null.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtil {

	/**
	 * 检测textview中内容是否有效
	 * @return 
	 * 	true : 有效 false : 无效
	 */
	public static boolean checkTextView(TextView v) {
		if (v.getText() != null && !TextUtils.isEmpty(v.getText().toString().trim())) {
			return true ;
		}else{
			return false ;
		}
	}
}
