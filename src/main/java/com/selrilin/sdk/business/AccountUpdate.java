/*
 * Changes the logged-in user's account on the server in two ways. A phone-number change takes two
 * calls in order: getUpdatePhoneNumberVerificationCode stores the new number and requests a code,
 * then updatePhoneNumWithVerificationCode sends that number with the code and the contacts. Both
 * go through post, which sends JSON to the HTTP host and reports only by status code. The nick
 * name is changed directly on the XMPP connection by rewriting the user's vCard.
 */
package com.selrilin.sdk.business;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.XMPPConnectionManager;
import com.selrilin.sdk.constants.CMChatGlobalStorage;
import com.selrilin.sdk.utils.CMChatListener;
import com.selrilin.sdk.utils.asyncTask.HttpPostTask;

import java.util.List;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Changes the logged-in user's phone number (the server sends a code to the new number, the
 * change is made with the code and the server tells the contacts given) and nick name (its vCard).
 */
public class AccountUpdate {
    private static AccountUpdate instance;
    /**
     * Carries the number from the first step to the second; it is set before the request, so it
     * holds the last number asked for even if that request failed.
     */
    private String newPhoneNumber;

    private AccountUpdate() {
    }

    public static synchronized AccountUpdate getInstance() {
        if (instance == null) {
            instance = new AccountUpdate();
        }
        return instance;
    }

    /**
     * Shared by both phone steps; the listener must not be null, because every path calls it.
     */
    private static void post(String path, JSONObject body, final CMChatListener.OnCMListener listener) {
        HttpPostTask task = new HttpPostTask() {
            @Override
            protected void onPostExecute(String result) {
                // Only a status of exactly 200 counts as success; any other code, such as 201, is
                // reported as a failure that includes the code.
                if (getResponseCode() == 200) {
                    listener.onSuccess();
                } else {
                    listener.onFailed("请求失败，错误码：" + getResponseCode());
                }
            }
        };
        task.addJsonEntity(body.toString());
        task.addHeadValuePair("Content-Type", "application/json");
        task.execute("http://" + CMChatConfig.ServerConfig.httpHost + path);
    }

    public void getUpdatePhoneNumberVerificationCode(String newPhoneNum, CMChatListener.OnCMListener listener) {
        try {
            newPhoneNumber = newPhoneNum;
            post("/sdk/phone/code", new JSONObject().put("username", CMChatGlobalStorage.getInstance().getLoginUserName())
                    .put("phone", newPhoneNum), listener);
        } catch (Exception e) {
            // Any exception while building the JSON is reported through the listener, and no
            // request is sent.
            listener.onFailed(e.toString());
        }
    }

    public void updatePhoneNumWithVerificationCode(List<String> contacts, String verificationCode,
                                                   CMChatListener.OnCMListener listener) {
        try {
            // If the first step never ran, newPhoneNumber is null, and org.json's put with a null
            // value leaves "phone" out of the body.
            post("/sdk/phone/update", new JSONObject().put("username", CMChatGlobalStorage.getInstance().getLoginUserName())
                    .put("phone", newPhoneNumber).put("code", verificationCode)
                    .put("contacts", new JSONArray(contacts)), listener);
        } catch (Exception e) {
            listener.onFailed(e.toString());
        }
    }

    public void updateNickName(String nickName, List<String> contacts, CMChatListener.OnCMListener listener) {
        // Works synchronously on the calling thread, with both a load and a save going over the
        // connection.
        XMPPConnection conn = XMPPConnectionManager.getInstance().getConnection();
        if (conn == null) {
            listener.onFailed("请先登录");
            return;
        }
        try {
            VCard vCard = new VCard();
            // The current vCard is loaded first so that its other fields are kept; saving writes
            // the whole vCard back.
            vCard.load(conn);
            vCard.setNickName(nickName);
            vCard.save(conn);
            listener.onSuccess();
        } catch (Exception e) {
            listener.onFailed(e.toString());
        }
    }
}
