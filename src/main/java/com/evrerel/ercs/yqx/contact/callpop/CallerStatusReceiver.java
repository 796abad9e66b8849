/*
 * Turns telephony broadcasts into start intents for CallerDisplayService. An outgoing-call
 * broadcast passes on the dialed number with the state -1, or shows a toast when there is no SIM.
 * Any other broadcast is sent with the current call state from TelephonyManager, after the number
 * is checked against a blacklist and the call is ended if it matches. For the idle state it also
 * releases the number in TeleConferenceManager before the service dismisses its panel.
 */
package com.evrerel.ercs.yqx.contact.callpop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.biz.simcontact.util.BlackListDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;

import java.lang.reflect.Method;

public class CallerStatusReceiver extends BroadcastReceiver {

    private static final String TAG = "CallerStatusReceiver";
    /**
     * -1 lies outside TelephonyManager's call states (0 to 2), so the service can tell dialing
     * apart from them.
     */
    public static final int CALL_STATE_NEW_OUTGOING = -1;
    /**
     * Key of the number extra in phone-state broadcasts, the same string as
     * TelephonyManager.EXTRA_INCOMING_NUMBER.
     */
    private static final String EXTRA_PHONE_NUMBER = "incoming_number";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        MyLogger.getLogger(TAG).d("onReceive ,action:" + action);
        if (TextUtils.isEmpty(action)) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 拨出电话
        if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
            if (TelephonyManager.SIM_STATE_ABSENT == tm.getSimState()) {
                Toast.makeText(context, "未插入SIM卡或SIM卡不可用", Toast.LENGTH_LONG).show();
            } else {
                Intent mIntent = new Intent(context, CallerDisplayService.class);
                String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                mIntent.putExtra(CallerDisplayService.EXTAR_CALLER_PHONENUMBER, number);
                mIntent.putExtra(CallerDisplayService.EXTAR_CALLER_PHONESTATE, CALL_STATE_NEW_OUTGOING);
                context.startService(mIntent);
            }
        } else {
            // The state comes from TelephonyManager, not from the broadcast's own state extra.
            int callState = tm.getCallState();// 返回当前手机的呼叫状态
            String phone = intent.getStringExtra(EXTRA_PHONE_NUMBER);
            // The blacklist check runs for every non-outgoing broadcast, including offhook and
            // idle.
            checkPhone(phone);
            MyLogger.getLogger(TAG).d("callState: " + callState);
            Intent mIntent = new Intent(context, CallerDisplayService.class);
            mIntent.putExtra(CallerDisplayService.EXTAR_CALLER_PHONENUMBER, phone);
            mIntent.putExtra(CallerDisplayService.EXTAR_CALLER_PHONESTATE, callState);

            // Only the three known states are forwarded; any other value starts no service.
            switch (callState) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // 电话等待接听
                    context.startService(mIntent);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 电话接听
                    context.startService(mIntent);
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // 电话挂机或者无任何电话
                    TeleConferenceManager.getInstance().sucideIn3sencods(100);
                    MyLogger.getLogger(TAG).e("onReceive TelephonyManager.CALL_STATE_IDLE ,setStatusRelease ");

                    TeleConferenceManager.getInstance().setStatusRelease(intent.getStringExtra(EXTRA_PHONE_NUMBER));
                    TeleConferenceManager.getInstance().resetIncomingNumber();

                    // The service receives the idle state and removes its panel and stops.
                    context.startService(mIntent);
                    break;
                default:
                    break;
            }
        }
    }

    private void checkPhone(String phone) {
        boolean isBlackList = BlackListDaoHelper.getInstance().hasKey(phone);
        if (isBlackList == true) {
            MyLogger.getLogger(TAG).e("phone belong to black ,end it ");
            endCall();
        }
    }

    public void endCall() {
        try {
            // Reaches the telephony binder through the hidden ServiceManager by reflection and
            // asks it to end the current call; any exception is printed and ignored.
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method method = serviceManagerClass.getMethod("getService", String.class);
            IBinder binder = (IBinder) method.invoke(null, new Object[]{Context.TELEPHONY_SERVICE});
            ITelephony telephony = ITelephony.Stub.asInterface(binder);
            telephony.endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
