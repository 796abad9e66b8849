package com.evrerel.ercs.yqx.common.utils.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.main.MainLogin;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * yqx.common's HttpEqClient of a logged-in account, against a server on 127.0.0.1 (set as the
 * app server, as the login settings screen does) that notes the Authorization each path came with.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpEqClientTest {
    private AppDriver driver;
    private HttpServer server;
    private final Map<String, String> authorization = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            authorization.put(ex.getRequestURI().getPath(), String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // The next user of the shared client makes a new one, with its own threads.
        HttpEqClient.client = null;
        server.stop(0);
        driver.stop();
    }

    private static TextHttpResponseHandler ignore() {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        };
    }

    @Test
    public void aCallAndTheTokenRequestSentTogetherEachCarryTheirOwnAuthorization() {
        MainLogin.toMain(driver, "13800000001", "secret1");
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        HttpEqClient.get(base + HttpEqClient.Account.HEARTBEAT, null, ignore());
        assertTrue(driver.settleUntil(() -> authorization.containsKey(HttpEqClient.Account.HEARTBEAT), 10000));
        HttpEqClient.HTTP_APP_SERVER = base;

        // The client's worker runs both requests only after both were handed to it, as a busy
        // worker would: an ordinary call, then the token refresh.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        CountDownLatch busy = new CountDownLatch(1);
        worker.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        HttpEqClient.client.setThreadPool(worker);
        HttpEqClient.post(HttpEqClient.Account.USER, new RequestParams(), ignore());
        AccountManager.getInstance().autoRefreshAccessToken();
        busy.countDown();
        assertTrue(driver.settleUntil(() -> authorization.containsKey(HttpEqClient.Account.USER)
                && authorization.containsKey(HttpEqClient.Account.OAUTH_TOKEN), 10000));
        worker.shutdown();

        assertFalse(UserInfoSP.getToken().isEmpty());
        assertEquals("Bearer " + UserInfoSP.getToken(), authorization.get(HttpEqClient.Account.USER));
        assertTrue(authorization.get(HttpEqClient.Account.OAUTH_TOKEN), authorization.get(HttpEqClient.Account.OAUTH_TOKEN).startsWith("Basic "));
    }
}
