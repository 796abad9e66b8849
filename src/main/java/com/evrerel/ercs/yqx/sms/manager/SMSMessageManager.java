/*
 * Sends one SMS through the HTTP client. sendMessage joins the message's JSON receiver list into a
 * comma-separated string, encrypts it, and posts it together with the content, send time and a
 * hide flag. SMSMessageManager$1 handles the reply asynchronously and reports the result as an
 * event carrying the int status constants.
 */
package com.evrerel.ercs.yqx.sms.manager;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.loopj.android.http.RequestParams;

import java.util.Date;
import java.util.List;

public class SMSMessageManager {

    public static final int STATUS_SENDING = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_SUCCESS = 2;

    private SMSMessageManager() {
    }

    private static SMSMessageManager instance = null;

    public static SMSMessageManager getInstance() {
        if (instance == null) {
            instance = new SMSMessageManager();
        }
        return instance;
    }

    public static void sendMessage(final SMSMessage message) {
        RequestParams params = new RequestParams();
        Date date = message.getSend_time();
        // A missing send time falls back to the current moment.
        if (date == null) {
            date = new Date();
        }
        // For example, ["a","b"] becomes "a,b" after the loop and trailing-comma removal, and an
        // empty list yields "".
        List<String> recievers = JSON.parseArray(message.getRecievers(), String.class);
        StringBuilder sb = new StringBuilder();
        for (String num : recievers) {
            sb.append(num).append(",");
        }
        // drop the trailing separator
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String encodedStr = null;
        // If encryption throws, the stack trace is printed and "to" is added as null.
        try {
            encodedStr = DESEncrypt_iv.encrypt(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.add("to", encodedStr);
        params.add("sign", message.getContent());
        params.add("send_time", DateUtils.getDateStr(date, "yyyy-MM-dd HH:mm:ss"));
        params.add("hide", "true");
        HttpEqClient.post("/neas/v1/msgs/message", params, new SMSMessageManager$1(message));

    }

}
