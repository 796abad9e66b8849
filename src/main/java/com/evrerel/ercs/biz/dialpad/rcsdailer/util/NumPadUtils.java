/*
 * Places voice and video calls from the dial pad, with SMS, SIM, airplane-mode and record-type
 * helpers. Both start methods first run validate, which returns false and shows a dialog while
 * airplane mode is on. An emergency number opens the system dialer with the number filled in, plus
 * a toast. Any other number needs a SIM in the READY state before CallUtils.doCall places the
 * call. Both return true once the dialer or the call was started, and false otherwise.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.welravio.widget.BaseToast;
import com.evrerel.ercs.biz.dialpad.R;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.CallRecordModel;
import com.evrerel.ercs.tech.util.app.CallUtils;

/**
 * 拨号盘Util 类
 * 
 */
public class NumPadUtils {

	/**
	 * 呼叫
	 */
	public  static boolean startComposeCall(String mobileNum, Activity context) {

		// When validate fails, nothing is dialled and the dialog it showed is the only feedback.
		if (validate(context)) {
			Intent intent = null;
			if (isEmergencyNumber(mobileNum)) {
				// ACTION_DIAL only fills in the dialer screen; the user has to press call.
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNum));
				intent.addCategory("android.intent.category.DEFAULT");
				context.startActivity(intent);
				BaseToast.show(context, context.getResources().getString(R.string.call_emergencyNumber));
			} else {
				// SIM not ready: a toast is shown and false is returned, with no call attempted.
				if (false == isCanUseSim(context)) {
					BaseToast.show(context, context.getResources().getString(R.string.use_sim));
					return false;
				}
				intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", mobileNum, null));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addCategory("android.intent.category.DEFAULT");
				CallUtils.doCall(context, mobileNum);
			}
			// Also true for the emergency path, even though only the dialer was opened.
			return true;
		}

		return false;
	}
	
	/**
	 * 视频通话
	 */
	public  static boolean startVideoCall(String mobileNum, Activity context) {

		// Same checks, order and return values as startComposeCall.
		if (validate(context)) {
			Intent intent = null;
			if (isEmergencyNumber(mobileNum)) {
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNum));
				intent.addCategory("android.intent.category.DEFAULT");
				context.startActivity(intent);
				BaseToast.show(context, context.getResources().getString(R.string.call_emergencyNumber));
			} else {
				if (false == isCanUseSim(context)) {
					BaseToast.show(context, context.getResources().getString(R.string.use_sim));
					return false;
				}
				intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", mobileNum, null));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("ims_videocall",true);
				CallUtils.doCall(context, mobileNum);
				context.overridePendingTransition(R.style.asp_popupAnimation, 0);
			}
			return true;
		}

		return false;
	}

	/**
	 * 检查状态
	 */
	private static boolean validate(Context context) {
		// Returns false while airplane mode is on, whatever button the user then picks, so the
		// caller has to try again after the mode is switched off.
		boolean flag = true;
		if (isAirplaneModeOn(context)) {
			flag = false;
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("您必须先停用飞行模式才能拨打电话");
			// Below API 17, airplane_mode_on can be written from Settings.System. From API 17 on,
			// the user is sent to the airplane-mode settings screen instead.
			final boolean oldVersion = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) ? false : true;
			builder.setNegativeButton("停用", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (oldVersion) {
						// Writes the setting directly, then broadcasts the change so other
						// components see the new state.
						Settings.System.putInt(context.getContentResolver(), "airplane_mode_on", 0);
						Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
						intent.putExtra("state", false);
						context.sendBroadcast(intent);
					} else {
						Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
						context.startActivity(intent);
						dialog.dismiss();
					}
				}
			});
			builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();

				}
			});

			builder.show();
			return flag;
		}
		return flag;

	}

	/**
	 * 判断拨打的号码是否为紧急电话号码
	 */
	public static boolean isEmergencyNumber(String mobileNum) {
		return PhoneNumberUtils.isEmergencyNumber(mobileNum);
	}

	/**
	 * 发送 短信
	 */
	public static void sendMSM(String mobileNum, Context context) {
		// The smsto: URI opens a messaging app with a new message addressed to the number.
		Intent intent_sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobileNum));

		context.startActivity(intent_sms);
	}

	/**
	 * SIM可以使用返回TRUE, 其余均返回FALSE
	 */
	public static boolean isCanUseSim(Context context) {
		try {
			TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Only SIM_STATE_READY counts; absent, locked or unknown states return false, and so
			// does any exception thrown while querying.
			return TelephonyManager.SIM_STATE_READY == mgr.getSimState();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isAirplaneModeOn(Context context) {
		// A missing setting reads as 0, meaning off.
		return Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0;
	}

	/**
	 * 根据实体类型判断值通话还是视频
	 *
	 * @return true 为视频
	 */
	public static boolean isVideoCall( CallRecordModel callRecord ) {
		// Only record types 31, 32 and 33 count as video; every other type is treated as voice.
		boolean isVideoCall;
		isVideoCall = (callRecord.type == 31)
				|| (callRecord.type == 32)
				|| (callRecord.type == 33);
		return isVideoCall;
	}
}
