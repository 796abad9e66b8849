/*
 * Sends two registration requests, one to create a team and one to set a password, and reports
 * each outcome by posting an event on the default EventBus instead of returning a value. One
 * lazily created instance serves all callers. Both handlers follow one pattern. They post code 0
 * with a payload on success. They post code 1 with a message when the request fails, when the body
 * lacks the expected key, or when parsing throws. Callers must subscribe to CreateResponseEvent or
 * RegisterPswEvent to see results.
 */
package com.evrerel.ercs.yqx.main.manager;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.yqx.app.event.main.CreateResponseEvent;
import com.evrerel.ercs.yqx.app.event.main.RegisterPswEvent;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Description: 新用户注册manager
 */
public class RegisterManager {
    /**
     * Created on the first getInstance call and held in a static field from then on.
     */
    private static RegisterManager mRegisterManager = null;
    private static final String TAG = "RegisterManager";

    private RegisterManager() {
    }

    public static RegisterManager getInstance() {

        // The outer check skips locking once the instance exists. The inner check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (null == mRegisterManager) {
            synchronized (RegisterManager.class) {
                if (null == mRegisterManager) {
                    mRegisterManager = new RegisterManager();
                }
            }
        }

        return mRegisterManager;
    }

    // 创建新团队
    public void createNewTeam(String corp_name, String invite_code) {
        RequestParams params = new RequestParams();
        params.add("corp_name", corp_name);
        params.add("code", invite_code);
        // The handler runs later, so this method returns before any CreateResponseEvent is posted.
        HttpEqClient.post("/neas2/v1/user/corps/", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d(TAG + ":createNewTeam:failure [" + statusCode + "]" + responseString);
                EventBus.getDefault().post(new CreateResponseEvent(1, "请求失败，请重新操作"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject total = JSONObject.parseObject(responseString);
                    // Success is decided by corp_id being present in the body, not by the HTTP
                    // status. For example, a 200 response that holds only error_description still
                    // posts code 1 with that text.
                    if (total.containsKey("corp_id")) {
                        // 创建成功
                        MyLogger.getLogger(TAG).d(TAG + ":createNewTeam:success [" + statusCode + "]" + responseString);
                        // On success the event carries the corp_id as a string in place of a
                        // message.
                        EventBus.getDefault().post(new CreateResponseEvent(0, total.getString("corp_id")));
                    } else {
                        // 异常
                        EventBus.getDefault().post(new CreateResponseEvent(1, total.getString("error_description")));
                    }
                } catch (Exception e) {
                    // 异常
                    EventBus.getDefault().post(new CreateResponseEvent(1, "数据解析异常"));
                    MyLogger.getLogger(TAG).e(TAG + ":createNewTeam:JSON parsing failure" + e.toString());
                }

            }
        });
    }

    // 注册密码
    public void registerPsw(String psw) {
        RequestParams params = new RequestParams();
        try {
            // The password is encrypted with DESEncrypt_iv before it is added to the request
            // parameters.
            params.add("password", DESEncrypt_iv.encrypt(psw));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The PUT is sent to the user endpoint itself, so the password applies to the user the
        // HTTP client sends the request as.
        HttpEqClient.put("/neas2/v1/user", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d(TAG + ":registerPsw:failure [" + statusCode + "]" + responseString);
                EventBus.getDefault().post(new RegisterPswEvent(1, "请求失败，请重新操作"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject total = JSONObject.parseObject(responseString);
                    // Success requires user_id in the body. The event then carries the whole raw
                    // response string rather than one field, unlike createNewTeam.
                    if (total.containsKey("user_id")) {
                        // 注册成功
                        MyLogger.getLogger(TAG).d(TAG + ":registerPsw:success [" + statusCode + "]" + responseString);
                        EventBus.getDefault().post(new RegisterPswEvent(0, responseString));
                    } else {
                        // 异常
                        EventBus.getDefault().post(new RegisterPswEvent(1, total.getString("error_description")));
                    }
                } catch (Exception e) {
                    // 异常
                    EventBus.getDefault().post(new RegisterPswEvent(1, "数据解析异常"));
                    MyLogger.getLogger(TAG).e(TAG + ":registerPsw:JSON parsing failure" + e.toString());
                }
            }
        });
    }
}
