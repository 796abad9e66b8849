/*
 * Wraps another OkHttp request body and reports upload progress while it is written. writeTo
 * routes the wrapped body's bytes through a counting sink, each write of that sink turns the
 * running byte count into a percentage, and report delivers it to the listener, either directly on
 * the writing thread or posted to the handler. Content type and length pass through unchanged from
 * the wrapped body, and the total is read once per writeTo call.
 */
package com.evrerel.ercs.tech.net.http.body;

import android.os.Handler;

import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * A request body that tells the listener, in percent, how much of it has been written. With a
 * handler the listener is called on the handler's thread.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final ProgressListener listener;
    private final Handler handler;

    public ProgressRequestBody(RequestBody body, ProgressListener listener, Handler handler) {
        this.body = body;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once, before any writing. When the wrapped body reports a length of -1 (unknown) or
        // 0, every report carries 0 percent and done stays false.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // The percentage is computed in long before the int cast: 2,500 of 10,000 bytes
                // gives 2,500*100/10,000 = 25. done turns true on the write that brings written up
                // to total.
                report(total > 0 ? (int) (written * 100 / total) : 0, total > 0 && written >= total);
            }
        };
        // The wrapped body writes into this buffer, so the counted writes are the segments the
        // buffer passes on, not the wrapped body's own write calls.
        BufferedSink buffered = Okio.buffer(counting);
        body.writeTo(buffered);
        // Without this flush the last buffered bytes would never reach the counting sink, and the
        // final (done) report would be missing.
        buffered.flush();
    }

    private void report(final int progress, final boolean done) {
        if (listener == null) {
            return;
        }
        if (handler == null) {
            listener.update(progress, done);
        } else {
            // The progress and done values are final captures, so each posted report keeps the
            // numbers of its own write even when it runs later.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.update(progress, done);
                }
            });
        }
    }
}
