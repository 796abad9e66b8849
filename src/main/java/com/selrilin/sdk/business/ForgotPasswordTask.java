/*
 * Issues a GET to the single URL it is given, such as the one built by
 * CMChatConfig.ServerConfig.getForgotPasswordAddress, and reports through the listener only
 * whether the status was 200.
 */
package com.selrilin.sdk.business;

import com.selrilin.sdk.utils.CMChatListener;
import com.selrilin.sdk.utils.asyncTask.HttpBaseTask;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;

/** Asks the server to reset a user's password (it sends the user the way to a new one). */
public class ForgotPasswordTask extends HttpBaseTask {
    private final CMChatListener.OnCMListener listener;

    public ForgotPasswordTask(CMChatListener.OnCMListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only urls[0] is used; any further URLs are ignored.
        mHttpRequest = new HttpGet(urls[0]);
        return execute(true);
    }

    @Override
    protected String onHandleResponse(HttpEntity entity) {
        // The response body is not needed, because the result depends only on the status code.
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        // Any status other than 200 is a failure, and its code goes into the message.
        if (getResponseCode() == 200) {
            listener.onSuccess();
        } else {
            listener.onFailed("找回密码失败，错误码：" + getResponseCode());
        }
    }
}
