/*
 * Fetches the IM port over HTTP GET from the URL the task is executed with, reads the body as
 * UTF-8 text, then parses and stores the port. The listener always gets a result, -1 when any step
 * failed.
 */
package com.selrilin.sdk.utils.asyncTask;

import com.selrilin.sdk.constants.SDKSharedPreferences;
import com.selrilin.sdk.utils.CMChatListener;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/** Asks the port adapter which port the IM server listens on ({"port": n}), keeps it and reports it (-1: none). */
public class GetPortTask extends HttpBaseTask {
    private final CMChatListener.OnPortListener listener;

    public GetPortTask(CMChatListener.OnPortListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        mHttpRequest = new HttpGet(urls[0]);
        // Only the first URL is used.
        return execute(true);
    }

    @Override
    protected String onHandleResponse(HttpEntity entity) {
        try {
            return EntityUtils.toString(entity, "UTF-8");
        } catch (Exception e) {
            // A body that cannot be read becomes null, which onPostExecute reports as -1.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Stays -1 when there is no body; a body without an integer "port" throws into the catch.
        int port = -1;
        try {
            if (result != null) {
                port = new JSONObject(result).getInt("port");
                // Stored only once it has parsed; a failure while storing also reports -1.
                SDKSharedPreferences.setPort(port);
            }
        } catch (Exception e) {
            port = -1;
        }
        // The listener from the constructor is called on success and failure alike, so it must not
        // be null.
        listener.onResult(port);
    }
}
