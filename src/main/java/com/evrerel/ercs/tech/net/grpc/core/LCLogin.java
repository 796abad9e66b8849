/*
 * Fetches the adapter configuration by asynchronous HTTP GET, checks its errcode, and saves the
 * connector, file, voip, version and tab3 values into SdkInfoSp before resetting
 * LCChatConfig.ServerConfig. doGetAdapterConfig reports onSuccess after the values are saved, or
 * onFailed with an HTTP code or an LCError value otherwise.
 */
package com.evrerel.ercs.tech.net.grpc.core;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.SdkInfoSp;
import com.evrerel.ercs.tech.net.http.HttpGetTask;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LCLogin {
    private static MyLogger Logger = MyLogger.getLogger("LCLogin");


    /**
     * Transport errors map to COMMON_CONNECT_ERROR, and parse or server errors to the code carried
     * by the LCException.
     */
    public static void doGetAdapterConfig( final LCCommonCallBack callBack) {
        Logger.e("doGetAdapterConfig");
        getServerConfig(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Logger.e("get config error, e："+e);
                callBack.onFailed(LCError.COMMON_CONNECT_ERROR.getValue(), LCError.COMMON_CONNECT_ERROR.getDesc());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A non-200 reply passes the HTTP status code and message straight to the caller,
                // for example 404 with its message.
                if (response==null||response.code()!=200) {
                    callBack.onFailed(response.code(), response.message());
                }else {
                    try {
                        // The body can be read only once, so it is kept in a local variable for
                        // logging and parsing.
                        String body = response.body().string();
                        Logger.d(body);
                        parseAdapter(body);
                        callBack.onSuccess();
                    } catch (LCException e) {
                        e.printStackTrace();
                        callBack.onFailed(e.getErrorCode(), e.getDescription());
                    }
                }

            }
        });

    }

    public static void getServerConfig(Callback callback) {
        HttpGetTask task = new HttpGetTask();
        task.doAynsExcute(LCChatConfig.ServerConfig.getAdapterConfigAddress(), callback);
    }

    /**
     * A missing errcode reads as 0 through optInt and counts as success. Malformed JSON becomes
     * COMMON_ADAPTER_PARSER_FAILED. A null body throws NullPointerException, which is not an
     * LCException and so leaves onResponse.
     */
    private static void parseAdapter(String response) throws LCException {
        if (response==null)throw new NullPointerException();
        try {
            JSONObject obj = new JSONObject(response);
            int errcode = obj.optInt("errcode");
            if (errcode != 0) {
                throw new LCException(LCError.COMMON_SERVER_INNER_ERROR);
            }
            saveConfiguration(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new LCException(LCError.COMMON_ADAPTER_PARSER_FAILED);
        }
    }

    /**
     * optString returns an empty string for a missing key, so absent fields overwrite stored
     * values with empty strings. first_loaded is always set to 1.
     */
    private static void saveConfiguration(JSONObject obj) throws JSONException {
        String connDomain = obj.optString("connector");
        SdkInfoSp.putString("connect_domain", connDomain);
        String pafsDomain = obj.optString("file");
        SdkInfoSp.putString("file_system_domain", pafsDomain);
        String voipDomain = obj.optString("voipDomain");
        SdkInfoSp.putString("voip_domain", voipDomain);
        String version = obj.optString("version");
        SdkInfoSp.putString("app_version", version);
        String tab3 = obj.optString("tab3");
        SdkInfoSp.putString("tab3", tab3);
        SdkInfoSp.putLong("first_loaded", 1L);
        // Runs after every key is written, so ServerConfig is reset only once all the new values
        // are stored.
        LCChatConfig.ServerConfig.resetValue();
    }
}
