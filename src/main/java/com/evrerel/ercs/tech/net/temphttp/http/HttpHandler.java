/*
 * Runs one HttpUtils request on a pool thread. run builds an HttpRequest, hooks itself into an
 * upload entity as its progress sink, and executes the request through the shared client. It then
 * either saves the body to the target file or reads it as UTF-8 text, unpacking it when the
 * response is gzip-encoded. Every callback goes through post, which hands it to the main looper
 * and drops it if the request has been cancelled by the time it runs. done clears this target from
 * the shared downloading set on success, failure and cancel alike.
 */
package com.evrerel.ercs.tech.net.temphttp.http;

import android.os.Handler;
import android.os.Looper;

import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBackHandler;
import com.evrerel.ercs.tech.net.temphttp.http.client.entity.GZipDecompressingEntity;
import com.evrerel.ercs.tech.net.temphttp.http.client.HttpRequest;
import com.evrerel.ercs.tech.net.temphttp.http.client.entity.UploadEntity;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

/**
 * One running request of HttpUtils: sends it on a worker thread and reports to its callback on
 * the main thread; a request that cannot be made or sent fails through the callback. With a
 * target path the body is saved to that file (download), else it is read
 * as text. Progress of an upload or a download is reported at most once a second, and always at
 * its start and end. cancel aborts the request; a cancelled request reports nothing more.
 */
public class HttpHandler<T> implements RequestCallBackHandler, Runnable {
    /**
     * Minimum gap, in milliseconds, between progress reports that are not forced.
     */
    private static final long RATE = 1000;
    /**
     * One handler on the main looper, shared by all instances; every callback runs through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final HttpClient client;
    private final HttpRequest.HttpMethod method;
    private final String url;
    private final RequestParams params;
    private final String target;
    private final Set<String> downloading;
    private final RequestCallBack<T> callBack;
    /**
     * Written by cancel on any thread, and read by the worker and by the posted runnables, hence
     * volatile.
     */
    private volatile boolean cancelled;
    /**
     * True only while client.execute runs, so progress reported then is tagged as an upload;
     * progress from save comes afterwards and is tagged false.
     */
    private volatile boolean uploading;
    /**
     * Null until run builds it. A cancel before then can only set the flag, which run checks
     * before sending.
     */
    private volatile HttpRequest request;
    /**
     * Touched only from updateProgress on the worker. It starts at 0, so the first unforced report
     * passes the rate check.
     */
    private long lastUpdate;

    public HttpHandler(HttpClient client, HttpRequest.HttpMethod method, String url, RequestParams params,
                       String target, Set<String> downloading, RequestCallBack<T> callBack) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.params = params;
        this.target = target;
        this.downloading = downloading;
        this.callBack = callBack;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // onStart is posted before any work. Because MAIN runs posts in order, it reaches the main
        // thread ahead of any progress, success or failure posted later by this thread.
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        try {
            request = new HttpRequest(method, url, params);
            // Only text requests ask for gzip, yet a gzip-encoded download is still unpacked
            // below.
            if (target == null) {
                request.addHeader("Accept-Encoding", "gzip");
            }
            // Only an upload entity such as MultipartEntity reports progress back through
            // updateProgress; a form entity reports none.
            if (request.getEntity() instanceof UploadEntity) {
                ((UploadEntity) request.getEntity()).setCallBackHandler(this);
            }
            // A cancel that arrived before request was assigned could not abort it, so it is
            // caught here, before sending.
            if (cancelled) {
                return;
            }
            uploading = true;
            HttpResponse response = client.execute(request);
            uploading = false;
            StatusLine status = response.getStatusLine();
            HttpEntity entity = response.getEntity();
            // Any status of 300 or more that reaches here fails. The body is consumed first so
            // that the connection is released back to the manager.
            if (status.getStatusCode() >= 300) {
                if (entity != null) {
                    entity.consumeContent();
                }
                throw new HttpException(status.getStatusCode(), status.getReasonPhrase());
            }
            // entity may be null. Text then becomes an empty string, and save writes no file but
            // still reports start and end.
            Header encoding = entity == null ? null : entity.getContentEncoding();
            if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue())) {
                entity = new GZipDecompressingEntity(entity);
            }
            // The unchecked cast holds only while HttpUtils pairs a target with File callbacks and
            // a null target with String callbacks.
            final T result = (T) (target != null ? save(entity) : entity == null ? "" : EntityUtils.toString(entity, "UTF-8"));
            // done runs before onSuccess is posted, so isDownloading is already false when the
            // callback sees the result.
            done();
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(new ResponseInfo<T>(result));
                }
            });
        } catch (final HttpException e) {
            fail(e);
        } catch (IOException | RuntimeException e) {
            fail(new HttpException(e));
        }
    }

    /**
     * Streams the body to the target file in 4 KB blocks, with forced reports at the start and end
     * and rate-limited ones in between. A cancel stops the copy with an IOException, and post then
     * drops the resulting failure callback.
     */
    private File save(HttpEntity entity) throws IOException {
        File file = new File(target);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The length is -1 when unknown, for example after gzip unpacking, and that -1 is what
        // onLoading receives as total.
        long total = entity == null ? 0 : entity.getContentLength();
        long current = 0;
        updateProgress(total, current, true);
        if (entity != null) {
            InputStream in = entity.getContent();
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (!updateProgress(total, current, false)) {
                        throw new IOException("cancel");
                    }
                }
            } finally {
                if (out != null) {
                    out.close();
                }
                // The input is closed whether the copy completes, fails or is cancelled.
                in.close();
            }
        }
        updateProgress(total, current, true);
        return file;
    }

    private void done() {
        if (target != null) {
            downloading.remove(target);
        }
    }

    private void fail(final HttpException e) {
        done();
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }

    /**
     * cancelled is checked when the runnable runs on the main thread, not when it is posted, so a
     * cancel also suppresses callbacks that are already queued.
     */
    private void post(final Runnable r) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    r.run();
                }
            }
        });
    }

    @Override
    public boolean updateProgress(final long total, final long current, boolean forceUpdateUI) {
        long now = System.currentTimeMillis();
        if (!cancelled && (forceUpdateUI || now - lastUpdate >= RATE)) {
            lastUpdate = now;
            // uploading is copied now because the runnable runs later, when the flag may have
            // changed.
            final boolean isUploading = uploading;
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onLoading(total, current, isUploading);
                }
            });
        }
        return !cancelled;
    }

    public void cancel() {
        cancel(true);
    }

    /**
     * The flag has no effect here. abort makes a blocked execute or read on the worker throw, and
     * post then silences that failure.
     */
    public void cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        done();
        if (request != null) {
            request.abort();
        }
    }
}
