/*
 * Wraps an OkHttp response body so that reading it reports download progress. source() builds,
 * once, a buffered source over a forwarding source that counts the bytes each read returns and
 * calls the listener synchronously on the reading thread. Content type and length pass through
 * from the wrapped body.
 */
package com.evrerel.ercs.tech.net.http.body;

import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that tells the listener, in percent, how much of it has been read.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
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
    public BufferedSource source() throws IOException {
        // Built only on the first call. Later calls return the same source, so the byte count
        // carries on across callers instead of restarting.
        if (source == null) {
            final long total = contentLength();
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // A result of -1 marks the end of the stream and adds nothing. That read is
                    // the only one that reports done, even when total was unknown, in which case
                    // the percentage stays 0.
                    read += n != -1 ? n : 0;
                    if (listener != null) {
                        listener.update(total > 0 ? (int) (read * 100 / total) : 0, n == -1);
                    }
                    return n;
                }
            });
        }
        return source;
    }
}
