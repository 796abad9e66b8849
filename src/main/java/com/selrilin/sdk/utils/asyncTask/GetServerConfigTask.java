/*
 * Fetches the app key's server configuration over HTTP GET, stores host and port, records which
 * app key they belong to, and then tells the listener about success or failure. The stored app key
 * is what SdkUtils.isAppkeyEnvironmentNeedChange compares with the current one.
 */
package com.selrilin.sdk.utils.asyncTask;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.constants.SDKSharedPreferences;
import com.selrilin.sdk.utils.CMChatListener;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Fetches the server configuration of the app key ({"im_host": .., "port": n}) and keeps it, with
 * the app key it belongs to.
 */
public class GetServerConfigTask extends HttpBaseTask {
    private final CMChatListener.OnCMListener listener;

    public GetServerConfigTask(CMChatListener.OnCMListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        mHttpRequest = new HttpGet(urls[0]);
        return execute(true);
    }

    @Override
    protected String onHandleResponse(HttpEntity entity) {
        try {
            return EntityUtils.toString(entity, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            // A missing or malformed body throws here and ends in onFailed.
            JSONObject config = new JSONObject(result);
            SDKSharedPreferences.putString("im_host", config.getString("im_host"));
            SDKSharedPreferences.setPort(config.getInt("port"));
            // Written last, after host and port: if either is missing the stored app key stays as
            // it was and a new fetch is still asked for, though the host may already be stored.
            SDKSharedPreferences.putString("config_appkey", CMChatConfig.appKey);
            listener.onSuccess();
        } catch (Exception e) {
            listener.onFailed("获取服务器配置失败");
        }
    }
}
