/*
 * Creates accounts on the IM server through Smack's AccountManager, opening the connection first
 * if needed. The plain path (createAccount) checks the passwords and creates the account right
 * away. The phone path works in two steps: getConfigurationForm checks the passwords, stores the
 * details in pending and queries the server, then createAccountWithCode adds the code and creates
 * the account. pending links the two steps and is cleared after any successful creation.
 */
package com.selrilin.sdk.business;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.XMPPConnectionManager;
import com.selrilin.sdk.utils.CMChatListener;
import com.selrilin.sdk.utils.SdkUtils;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.XMPPConnection;

/**
 * Registers accounts on the IM server (in-band registration). With a phone number the server
 * first sends a code to it (getConfigurationForm); the account is made when the code comes back
 * (createAccountWithCode).
 */
public class Register {
    private static Register instance;
    /**
     * Holds the details of the phone path between its two steps: username (already carrying the
     * app key), password, name and phone.
     */
    private Map<String, String> pending;

    private Register() {
    }

    public static synchronized Register getInstance() {
        if (instance == null) {
            instance = new Register();
        }
        return instance;
    }

    /**
     * Clears the shared instance under the same lock that the static synchronized getInstance
     * uses; the next getInstance starts again with no pending details.
     */
    public void destory() {
        synchronized (Register.class) {
            instance = null;
        }
    }

    /**
     * Returns null when both checks pass and otherwise an error message; the password rule is
     * checked first, so an invalid password is reported even when the confirmation also differs.
     */
    private static String checkPasswords(String passWord, String confirmPassWord) {
        if (!SdkUtils.checkPassWord(passWord, true)) {
            return "密码不合法，请重新输入";
        }
        return passWord.equals(confirmPassWord) ? null : "两次输入的密码不一致";
    }

    /**
     * Creates and connects the connection on demand using the stored IM host and port; a failed
     * connect throws, and callers turn that into onFailed.
     */
    private static AccountManager accountManager() throws Exception {
        XMPPConnection conn = XMPPConnectionManager.getInstance().getConnection();
        if (conn == null) {
            XMPPConnectionManager.getInstance().init(CMChatConfig.ServerConfig.getIM_HOST(),
                    CMChatConfig.ServerConfig.getImPort());
            conn = XMPPConnectionManager.getInstance().getConnection();
        }
        if (!conn.isConnected()) {
            conn.connect();
        }
        return AccountManager.getInstance(conn);
    }

    public void createAccount(String userName, String nickName, String passWord, String confirmPassWord,
                              CMChatListener.OnCMListener listener) {
        String error = checkPasswords(passWord, confirmPassWord);
        if (error != null) {
            listener.onFailed(error);
            return;
        }
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("name", nickName);
        // Here the username is given the app key at creation, whereas the phone path does this
        // when it stores the details.
        create(SdkUtils.getStringWithAppkey(userName), passWord, attributes, listener);
    }

    public void getConfigurationForm(String userName, String nickName, String phone, String passWord,
                                     String confirmPassWord, CMChatListener.OnCMListener listener) {
        String error = checkPasswords(passWord, confirmPassWord);
        if (error != null) {
            listener.onFailed(error);
            return;
        }
        // Stored before the server call, so the details remain even if the request for the form
        // fails.
        pending = new HashMap<String, String>();
        pending.put("username", SdkUtils.getStringWithAppkey(userName));
        pending.put("password", passWord);
        pending.put("name", nickName);
        pending.put("phone", phone);
        try {
            // Success here means the server answered the request for registration attributes.
            accountManager().getAccountAttributes();
            listener.onSuccess();
        } catch (Exception e) {
            listener.onFailed("获取注册信息失败");
        }
    }

    public void createAccountWithCode(String code, CMChatListener.OnCMListener listener) {
        if (pending == null) {
            listener.onFailed("请先获取验证码");
            return;
        }
        // Works on a copy so that pending stays intact after a failed attempt and can be retried
        // with another code; for example, what remains after the removals is name, phone and code.
        Map<String, String> attributes = new HashMap<String, String>(pending);
        String userName = attributes.remove("username");
        String passWord = attributes.remove("password");
        attributes.put("code", code);
        create(userName, passWord, attributes, listener);
    }

    private void create(String userName, String passWord, Map<String, String> attributes,
                        CMChatListener.OnCMListener listener) {
        try {
            accountManager().createAccount(userName, passWord, attributes);
            // Cleared only on success, and this happens on the plain createAccount path too, which
            // drops any phone registration left half done.
            pending = null;
            listener.onSuccess();
        } catch (Exception e) {
            // The exception's message is appended after the prefix and may be null.
            listener.onFailed("注册失败：" + e.getMessage());
        }
    }
}
