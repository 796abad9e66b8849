/*
 * Supplies the process-wide OkHttpClient that every HttpBaseTask constructor starts from, created
 * lazily in a holder class. A separate factory builds a new client with a certificate-based socket
 * factory and TLS connection specs. The class has a private constructor and exposes only static
 * methods.
 */
package com.evrerel.ercs.tech.net.http;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.RpcChannelManager;
import com.squareup.okhttp.ConnectionSpec;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.TlsVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描    述：http单例客户端<br>
 */
class HttpClient {

    private final static String TAG="HttpClient";

    /**
     * 创建使用内置证书、优先 TLS 1.2 连接规范的 okhttp 客户端
     * @return okhttp
     */
    public static OkHttpClient createOkHttp() {
        OkHttpClient _client = new OkHttpClient();
        try {
            // If loading the certificate asset or building the specs throws, the error is logged
            // and the client keeps whatever settings were applied before the exception.
            _client.setSslSocketFactory(RpcChannelManager.getInstance().getSslSocketFactory(LCChatConfig.LCChatGlobalStorage.getInstance().getContext().getAssets().open("yunqixin.crt")));
            // Specs are tried in list order: modern TLS limited to TLS 1.2, then compatible TLS,
            // then cleartext, which keeps plain http URLs usable.
            ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();
            List<ConnectionSpec> _connectionSpecs = new ArrayList<>();
            _connectionSpecs.add(cs);
            _connectionSpecs.add(ConnectionSpec.COMPATIBLE_TLS);
            _connectionSpecs.add(ConnectionSpec.CLEARTEXT);
            _client.setConnectionSpecs(_connectionSpecs);
        } catch (Exception exc) {
            MyLogger.getLogger(TAG).e("OkHttpTLSCompat", exc);
        }
        return _client;
    }

    /**
     * 获取OkHttp Client实例
     */
    public static OkHttpClient getInstance() {
        // Each call resets the shared client's connect timeout to 20 seconds, so a different value
        // set elsewhere lasts only until the next call.
        OkHttpClientHolder.INSTANCE.setConnectTimeout(20, TimeUnit.SECONDS); // 自定义连接超时时间
        return OkHttpClientHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder on first access to INSTANCE, so the single client is created
     * lazily and only once.
     */
    private static class OkHttpClientHolder {
        private static final OkHttpClient INSTANCE = new OkHttpClient();
    }

    private void init(long connectTimeout,int readTimeout,int writeTimeout){

    }


    private HttpClient(){
    }



}
