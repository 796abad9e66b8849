/*
 * Opens the system messaging or dialer screen for a phone number after checking with
 * StringUtils.isNumeric that it is made only of digits. A non-numeric number gets a short toast,
 * and an empty one is ignored. A SecurityException from starting the activity becomes a toast
 * instead of propagating.
 */
package com.evrerel.ercs.tech.util.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.data.StringUtils;

public class CallUtils
{
	private static final String TAG="CallUtils";
	/**
	 * Opens a compose screen addressed through an smsto: URI. A null or empty number returns with
	 * no feedback. Hyphens are not removed here, so "010-1234" gets the non-numeric toast.
	 */
	public static void sendSMS(Context ctx,String phone){
		if(!TextUtils.isEmpty(phone)){
			if(StringUtils.isNumeric(phone)){
				try{
					Intent it = new Intent();
					it.setAction(Intent.ACTION_SENDTO);
					it.setData(Uri.parse("smsto:"+phone));
					ctx.startActivity(it);
				}catch(SecurityException e){
					Toast.makeText(ctx,"拨号失败，请在设置中更改权限",Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(ctx,"号码必须为数字",Toast.LENGTH_SHORT).show();
			}
		}
	}
    /**
     * Opens the dialer with the number filled in rather than placing the call. Hyphens are
     * stripped first, so "010-1234" becomes "0101234" and passes the digit check.
     */
    public static void doCall(Activity ctx,String phone) {
        MyLogger.getLogger(TAG).d("doCall");
        if (phone != null && phone.contains("-")) {
            phone = phone.replace("-", "");
        }
        if (!TextUtils.isEmpty(phone)) {
            if (StringUtils.isNumeric(phone)) {
                try {
                    Intent phoneIntent = new Intent();
                    phoneIntent.setAction(Intent.ACTION_DIAL);
                    phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    phoneIntent.setData(Uri.parse("tel:" + phone));
                    MyLogger.getLogger(TAG).d("startActivity ACTION_DIAL");
                    ctx.startActivity(phoneIntent);
                } catch (SecurityException e) {
                    MyLogger.getLogger(TAG).e("start intent error,e" + e);
                    Toast.makeText(ctx, "拨号失败，请在设置中更改权限", Toast.LENGTH_SHORT).show();
                }
            } else {
                MyLogger.getLogger(TAG).e(" phone str is not num");
                Toast.makeText(ctx, "号码必须为数字", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
