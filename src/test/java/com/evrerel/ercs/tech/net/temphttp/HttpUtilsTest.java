/*
 * Drives HttpUtils.getInstance() against a local EnterpriseHttpServer, using the package's own
 * RequestParams and RequestCallBack types. Every request reports into a Recorder, whose await
 * idles the main looper until success or failure arrives. Assertions then read the events in order
 * ("start", then one outcome) and the progress triples. The tests cover a form post read back by a
 * get, and a 100 000-byte multipart upload whose stored URL is downloaded to a nested path. They
 * also cover three failures: a 404 download, a refused connection once the server is stopped, and
 * a cancelled upload.
 */
package com.evrerel.ercs.tech.net.temphttp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.HttpHandler;
import com.evrerel.ercs.tech.net.temphttp.http.RequestParams;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.net.temphttp.http.client.HttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import standin.server.EnterpriseHttpServer;

/**
 * HttpUtils as the sky disk, task and update screens call it, against the enterprise API
 * stand-in on 127.0.0.1: a form post and a get of its path, a multipart upload and a download to
 * a file with their progress, and the failures.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Replaced inside the failure test after the first server is stopped, so tearDown stops
     * whichever server is current.
     */
    private EnterpriseHttpServer http;
    private String base;

    @Before
    public void setUp() throws Exception {
        http = new EnterpriseHttpServer("127.0.0.1:1").start(0);
        base = "http://" + http.getHostPort();
    }

    @After
    public void tearDown() {
        http.stop();
    }

    /** Records what a request reports, in order. */
    static class Recorder<T> extends RequestCallBack<T> {
        final List<String> events = new ArrayList<>();
        final List<long[]> progress = new ArrayList<>();
        /**
         * Set only by onSuccess; for downloads T is File and the result is the file that was
         * written.
         */
        T result;
        /**
         * Set only by onFailure; the tests read its getExceptionCode, which is the HTTP status or
         * 0 when no response came.
         */
        HttpException error;

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            progress.add(new long[]{total, current, isUploading ? 1 : 0});
        }

        @Override
        public void onSuccess(ResponseInfo<T> responseInfo) {
            events.add("success");
            result = responseInfo.result;
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            events.add("failure");
            this.error = error;
        }

        /**
         * Polls for up to 30 seconds in 10 ms steps and returns this even on timeout, so callers
         * still assert on whatever events did arrive.
         */
        Recorder<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 30000;
            while (!events.contains("success") && !events.contains("failure") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @Test
    public void aFormPostIsKeptAndAGetWithQueryFieldsReturnsIt() throws Exception {
        RequestParams post = new RequestParams();
        post.addHeader("Authorization", "Bearer t1");
        post.addBodyParameter("title", "周报");
        Recorder<String> posted = new Recorder<>();
        // The header and the form field go out in one request; the server's answer echoes the kept
        // note under data.
        HttpUtils.getInstance().send(HttpRequest.HttpMethod.POST, base + "/neas2/v1/notes", post, posted);
        assertEquals("[start, success]", posted.await().events.toString());
        assertEquals("周报", JSONObject.parseObject(posted.result).getJSONObject("data").getString("title"));

        RequestParams get = new RequestParams();
        // The query field goes into the URL; the get still returns the notes kept at this path,
        // and index 0 is the one just posted.
        get.addQueryStringParameter("to", "13800000000");
        Recorder<String> got = new Recorder<>();
        HttpUtils.getInstance().send(HttpRequest.HttpMethod.GET, base + "/neas2/v1/notes", get, got);
        assertEquals("周报", JSONObject.parseObject(got.await().result).getJSONArray("data").getJSONObject(0).getString("title"));
    }

    @Test
    public void aFileUploadedAsMultipartDownloadsToAFileWithProgress() throws Exception {
        // A fixed seed gives the same payload on every run, so a failing byte comparison can be
        // reproduced.
        byte[] data = new byte[100000];
        new Random(7).nextBytes(data);
        // A non-ASCII file name checks that the multipart filename reaches the server unchanged.
        File source = tmp.newFile("报告.bin");
        Files.write(source.toPath(), data);

        RequestParams params = new RequestParams();
        params.addBodyParameter("path", "/docs");
        params.addBodyParameter("file", source);
        Recorder<String> upload = new Recorder<>();
        HttpUtils.getInstance().send(HttpRequest.HttpMethod.POST, base + "/sky/upload", params, upload);
        assertEquals("[start, success]", upload.await().events.toString());
        // In the last upload progress triple, total exceeds the 100 000 data bytes because it
        // counts the whole multipart body, including the path field. Current equals total, and the
        // flag is 1 for uploading.
        long[] last = upload.progress.get(upload.progress.size() - 1);
        assertTrue(last[0] > data.length);
        assertEquals(last[0], last[1]);
        assertEquals(1, last[2]);
        JSONObject kept = http.posted("/sky/upload").getJSONObject(0);
        assertEquals("/docs", kept.getString("path"));
        assertEquals("报告.bin", kept.getJSONObject("file").getString("filename"));
        assertEquals(data.length, kept.getJSONObject("file").getIntValue("size"));

        // The down/load folders do not exist yet; the test expects the download to create them and
        // to report the file at exactly this path.
        String target = new File(tmp.getRoot(), "down/load/a.bin").getPath();
        Recorder<File> download = new Recorder<>();
        HttpUtils.getInstance().download(base + kept.getJSONObject("file").getString("url"), target, download);
        // Checked right after download returns and before the looper is idled, while the request
        // still counts as in progress.
        assertTrue(HttpUtils.getInstance().isDownloading(target));
        assertEquals("[start, success]", download.await().events.toString());
        assertFalse(HttpUtils.getInstance().isDownloading(target));
        assertArrayEquals(data, Files.readAllBytes(download.result.toPath()));
        assertEquals(target, download.result.getPath());
        // Download progress runs from {100000, 0, 0} to {100000, 100000, 0}: total is the body
        // length, and the flag is 0 for downloading.
        assertArrayEquals(new long[]{data.length, 0, 0}, download.progress.get(0));
        assertArrayEquals(new long[]{data.length, data.length, 0}, download.progress.get(download.progress.size() - 1));
    }

    @Test
    public void failuresCarryTheStatusCodeAndACancelledRequestReportsNothingMore() throws Exception {
        String target = new File(tmp.getRoot(), "missing.bin").getPath();
        Recorder<File> missing = new Recorder<>();
        // Nothing was uploaded under this URL, so the server answers 404, the failure carries that
        // status, and the target path must stop counting as downloading.
        HttpUtils.getInstance().download(base + "/upload/others/0123", target, missing);
        assertEquals("[start, failure]", missing.await().events.toString());
        assertEquals(404, missing.error.getExceptionCode());
        assertFalse(HttpUtils.getInstance().isDownloading(target));

        // The port is saved before stop, so the next request targets a port nothing listens on any
        // more.
        int port = http.getPort();
        http.stop();
        Recorder<String> refused = new Recorder<>();
        HttpUtils.getInstance().send(HttpRequest.HttpMethod.GET, "http://127.0.0.1:" + port + "/x", new RequestParams(), refused);
        assertEquals("[start, failure]", refused.await().events.toString());
        // With no HTTP response at all, the exception code is 0.
        assertEquals(0, refused.error.getExceptionCode());
        // A new server on a new port serves the rest of the test, and tearDown stops this one.
        http = new EnterpriseHttpServer("127.0.0.1:1").start(0);

        File big = tmp.newFile("big.bin");
        // 4 << 20 is 4 194 304 bytes of zeros, a body large enough for the upload to still be in
        // flight when cancel runs.
        Files.write(big.toPath(), new byte[4 << 20]);
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", big);
        Recorder<String> cancelled = new Recorder<>();
        HttpHandler<String> handler = HttpUtils.getInstance().send(HttpRequest.HttpMethod.POST, "http://" + http.getHostPort() + "/sky/upload", params, cancelled);
        handler.cancel();
        // Gives the background request time to act on the cancel before looper tasks are run.
        // Since no outcome ever arrives, the following await runs its full 30 seconds.
        Thread.sleep(500);
        cancelled.await();
        // A cancelled request reports nothing at all, not even start, and the server keeps no
        // upload for the path.
        assertTrue(cancelled.events.toString(), cancelled.events.isEmpty());
        assertEquals(0, http.posted("/sky/upload").size());
    }
}
