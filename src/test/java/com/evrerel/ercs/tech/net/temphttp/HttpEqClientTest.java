/*
 * Runs HttpEqClient against a local EnterpriseHttpServer. setUp starts the server, initializes
 * LCGrpcClient and points the custom host at the server. It then fetches the adapter config and
 * only after that calls HttpEqClient.reInit, so the client's base address comes from the adapter
 * answer. Each test waits on an AtomicReference that a response handler fills, idling the
 * Robolectric main looper meanwhile so queued callbacks run. One test posts form fields and reads
 * them back with a get of the same path; the other checks what an EQHttpResponseHandler receives
 * on success and on refusal.
 */
package com.evrerel.ercs.tech.net.temphttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.core.LCLogin;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.EnterpriseHttpServer;

/**
 * HttpEqClient's calls against the enterprise API stand-in on 127.0.0.1, whose address the
 * adapter answer gives: a post is kept and a get of the same path returns it, with the signing
 * headers sent.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpEqClientTest {
    /**
     * Started before each test and stopped after it, so no posted data carries over from one test
     * to the next.
     */
    private EnterpriseHttpServer http;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; getHostPort reports the one it chose.
        http = new EnterpriseHttpServer("127.0.0.1:1").start(0);
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        // Set before doGetAdapterConfig so that the adapter request itself goes to this server.
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        final AtomicReference<String> adapter = new AtomicReference<>();
        // The callback stores "ok" or the code followed by the message, so a failed adapter fetch
        // shows its reason in the assertion message instead of a bare null after a timeout.
        LCLogin.doGetAdapterConfig(new LCCommonCallBack() {
            @Override
            public void onSuccess() {
                adapter.set("ok");
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                adapter.set(code + errorMsg);
            }
        });
        // reInit must follow a successful adapter fetch, so that HttpEqClient rebuilds its
        // addresses from the adapter answer.
        assertEquals("ok", await(adapter));
        HttpEqClient.reInit();
    }

    @After
    public void tearDown() {
        http.stop();
    }

    /**
     * Polls for up to 30 seconds, idling the main looper every 20 ms so handlers posted there can
     * run; returns null if nothing arrived in time.
     */
    private static String await(AtomicReference<String> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    /**
     * Folds both outcomes into one string: "<status> <body>" on success and "failed <status>
     * <throwable>" otherwise, so a success always begins with the three-digit status and a space.
     */
    private static TextHttpResponseHandler into(final AtomicReference<String> result) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                result.set(statusCode + " " + responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                result.set("failed " + statusCode + " " + throwable);
            }
        };
    }

    @Test
    public void aPostIsKeptAndAGetOfThePathReturnsIt() throws Exception {
        assertEquals(http.getHostPort().replace("127.0.0.1:", "http://127.0.0.1:"), HttpEqClient.getHttpAppServer());

        RequestParams params = new RequestParams();
        params.put("title", "weekly report");
        AtomicReference<String> posted = new AtomicReference<>();
        HttpEqClient.post(HttpEqClient.Logs.UPLOAD_CRASH_LOG, params, into(posted));
        String answer = await(posted);
        assertNotNull(answer);
        assertEquals("200", answer.substring(0, 3));
        // posted(path) returns the JSON array of bodies the server kept for that path; entry 0 is
        // this post because the server started empty.
        assertEquals("weekly report", http.posted(HttpEqClient.Logs.UPLOAD_CRASH_LOG).getJSONObject(0).getString("title"));

        AtomicReference<String> got = new AtomicReference<>();
        HttpEqClient.get(HttpEqClient.Logs.UPLOAD_CRASH_LOG, null, into(got));
        // substring(4) drops the "200 " prefix that into adds, leaving only the JSON body.
        JSONObject body = JSONObject.parseObject(await(got).substring(4));
        assertEquals("weekly report", body.getJSONArray("data").getJSONObject(0).getString("title"));
    }

    /**
     * Yields data.get(DATA) only when the status is RequestResultStatus.Success; any other status
     * becomes "status N", and onFailure yields "failed " plus the error text.
     */
    private static EQHttpResponseHandler intoEq(final AtomicReference<String> result) {
        return new EQHttpResponseHandler() {
            @Override
            public void onSuccess(int status, java.util.HashMap<String, String> data) {
                result.set(status == HttpEqClient.RequestResultStatus.Success ? data.get(DATA) : "status " + status);
            }

            @Override
            public void onFailure(String error) {
                result.set("failed " + error);
            }
        };
    }

    @Test
    public void anEqHandlerGetsTheAnswerBodyAsDataOrTheErrorDescription() throws Exception {
        RequestParams params = new RequestParams();
        params.add("number", "30");
        AtomicReference<String> posted = new AtomicReference<>();
        // The server echoes the sent fields under data, so number comes back as "30".
        HttpEqClient.post(HttpEqClient.getDeleteCorpUrl(7L), params, intoEq(posted));
        assertEquals("30", JSONObject.parseObject(await(posted)).getJSONObject("data").getString("number"));

        AtomicReference<String> refused = new AtomicReference<>();
        // The test expects this path to be refused, with the error description "no rules" arriving
        // through onFailure.
        HttpEqClient.post("/signin2/rule/set", new RequestParams(), intoEq(refused));
        assertEquals("failed no rules", await(refused));
    }
}
