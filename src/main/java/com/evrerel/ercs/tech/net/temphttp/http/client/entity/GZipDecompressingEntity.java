/*
 * Response entity whose content is read through a GZIPInputStream that the DecompressingEntity
 * base wraps around the underlying stream. It reports no content encoding, since callers receive
 * already decompressed bytes.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client.entity;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class GZipDecompressingEntity extends DecompressingEntity {
    public GZipDecompressingEntity(final HttpEntity entity) {
        super(entity);
    }

    @Override
    InputStream decorate(final InputStream wrapped) throws IOException {
        return new GZIPInputStream(wrapped);
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }
}
