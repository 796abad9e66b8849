/*
 * Sends an SMS through an HTTP POST and reports the outcome as an SMSSendEvent on the default
 * EventBus. sendMessage builds the request parameters from the message and from the current user's
 * details supplied by the IMain module. The asynchronous response handler maps a transport failure
 * or a non-zero errcode to STATUS_FAILED, and any other response to STATUS_SUCCESS.
 */
package com.evrerel.ercs.biz.sms.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.sms.event.SMSSendEvent;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class SMSMessageManager {
    private static final String TAG = "SMSMessageManager";
    private static SMSMessageManager instance = null;

    /**
     * Codes 1 and 2 equal SMSSendEvent's constants; 0 exists only here.
     */
    public static final int STATUS_SENDING = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_SUCCESS = 2;

    private SMSMessageManager() {

    }

    /**
     * Lazily creates the single instance on the first call.
     */
    public static SMSMessageManager getInstance() {
        if (instance == null) {
            instance = new SMSMessageManager();
        }
        return instance;
    }

    /**
     * Returns before the request completes; the result arrives later only as an event carrying
     * this same message object.
     */
    public static void sendMessage(final SMSMessage message) {
        // 发送短信
        RequestParams params = new RequestParams();
        // A null send time means send now, so the current time is used.
        Date date = message.getSend_time();
        if (date == null) {
            date = new Date();
        }
        // Receivers are stored as a JSON string array and joined with commas, e.g. ["111","222"]
        // becomes "111,222" once the trailing comma is removed.
        List<String> recievers =  JSON.parseArray(message.getRecievers(), String.class);
        StringBuilder sb = new StringBuilder();
        for (String phone : recievers) {
            sb.append(phone).append(",");
        }
        // Drops the trailing comma, which needs at least one receiver in the list.
        sb.deleteCharAt(sb.length()-1);
        String to = null;
        // If encryption throws, the stack trace is printed and to stays null when it is put into
        // the params.
        try {
            to = DESEncrypt_iv.encrypt(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sender phone, company and user ids come from the IMain module, not from the message.
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        String from = iMain.getPhone();
        String corp_name = iMain.getCName();
        long corp_id = iMain.getCid();
        params.put("to", to);
        params.put("from", from);
        params.put("corp_id",corp_id);
        params.put("user_id",iMain.getUid());
        params.put("corpname",corp_name);
        params.put("sign",message.getContent());
        params.put("send_time",DateUtils.getDateStr(date,"yyyy-MM-dd HH:mm:ss"));
        params.add("hide","true");
        HttpEqClient.post("/neas2/v1/msgs/message",params,new TextHttpResponseHandler(){

            // A network or HTTP-level failure is always reported as failed.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d(TAG + ":sendMessage:failure " + "[" + statusCode + "]" + responseString);
                EventBus.getDefault().post(new SMSSendEvent(message, SMSSendEvent.STATUS_FAILED));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d(TAG + ":sendMessage:success " + "[" + statusCode + "]" + responseString);
                // A non-empty body whose errcode is not 0 is a failure; an empty body, or errcode
                // 0 or absent (getIntValue yields 0), counts as success.
                if (!TextUtils.isEmpty(responseString)) {
                    int errcode = JSON.parseObject(responseString).getIntValue("errcode");
                    if (errcode != 0) {
                        EventBus.getDefault().post(new SMSSendEvent(message, SMSSendEvent.STATUS_FAILED));
                        return;
                    }
                }
                EventBus.getDefault().post(new SMSSendEvent(message, SMSSendEvent.STATUS_SUCCESS));
            }

        });
    }


}
