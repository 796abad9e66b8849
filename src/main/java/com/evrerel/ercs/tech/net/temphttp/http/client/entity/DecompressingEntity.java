/*
 * Base for response wrappers whose content is the raw stream passed through the subclass's
 * decorate. Streaming content is wrapped once and cached, because its raw stream can be read only
 * once; repeatable content is wrapped afresh on each getContent call.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client.entity;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A response body that arrives compressed: its content is the wrapped content passed through
 * decorate. The length after decompressing is not known.
 */
public abstract class DecompressingEntity extends HttpEntityWrapper {
    private InputStream content;

    public DecompressingEntity(final HttpEntity wrapped) {
        super(wrapped);
    }

    abstract InputStream decorate(final InputStream wrapped) throws IOException;

    @Override
    public InputStream getContent() throws IOException {
        if (!wrappedEntity.isStreaming()) {
            return decorate(wrappedEntity.getContent());
        }
        if (content == null) {
            content = decorate(wrappedEntity.getContent());
        }
        return content;
    }

    @Override
    public long getContentLength() {
        // -1 means unknown, since the unpacked size differs from the compressed Content-Length.
        return -1;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Closes the stream it reads, including the cached one.
        InputStream in = getContent();
        try {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
