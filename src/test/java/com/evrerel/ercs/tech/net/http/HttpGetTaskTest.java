package com.evrerel.ercs.tech.net.http;

import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.squareup.okhttp.Response;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** File downloads through HttpGetTask against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class HttpGetTaskTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HttpServer server;
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/big", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    release.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                send(ex, new byte[4096]);
            }
        });
        server.createContext("/small", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                send(ex, "hello".getBytes("UTF-8"));
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Records the updates and ends; done counts down on success or error. */
    private static class Recorder implements ProgressListener {
        final List<String> updates = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        volatile String error;

        @Override
        public void update(int progress, boolean loaded) {
            updates.add(progress + (loaded ? " loaded" : ""));
        }

        @Override
        public void onSuccess(Response response) {
            done.countDown();
        }

        @Override
        public void onError(String response) {
            error = response;
            done.countDown();
        }
    }

    @Test
    public void twoDownloadsAtOnceEachReportOnlyTheirOwnProgress() throws Exception {
        Recorder big = new Recorder();
        Recorder small = new Recorder();
        File bigFile = new File(dir.getRoot(), "big.bin");
        File smallFile = new File(dir.getRoot(), "small.txt");
        new HttpGetTask().downloadFile(url("/big"), bigFile.getPath(), big);
        new HttpGetTask().downloadFile(url("/small"), smallFile.getPath(), small);

        assertTrue(small.done.await(30, TimeUnit.SECONDS));
        assertEquals(null, small.error);
        assertEquals(5, smallFile.length());
        assertTrue(small.updates.contains("100 loaded"));
        assertEquals("the big download has sent nothing yet", "[]", big.updates.toString());

        release.countDown();
        assertTrue(big.done.await(30, TimeUnit.SECONDS));
        assertEquals(null, big.error);
        assertEquals(4096, bigFile.length());
        assertEquals("100 loaded", big.updates.get(big.updates.size() - 1));
    }
}
