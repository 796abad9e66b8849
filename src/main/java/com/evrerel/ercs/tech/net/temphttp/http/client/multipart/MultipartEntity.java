/*
 * Builds a multipart body as a list of precomputed part heads paired with their content bodies,
 * and writes it while counting bytes. addPart renders each head immediately, so the boundary and
 * mode are fixed once parts exist. writeTo resets the shared CallBackInfo, hands it to each body
 * so that it can add its bytes and check for cancel, and forces a report at the start and end.
 * getContentLength adds up the same pieces that writeTo sends, so the two must stay in step.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client.multipart;

import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBackHandler;
import com.evrerel.ercs.tech.net.temphttp.http.client.entity.UploadEntity;
import com.evrerel.ercs.tech.net.temphttp.http.client.multipart.content.ContentBody;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart/form-data body (RFC 2388) whose writing reports upload progress. In
 * BROWSER_COMPATIBLE mode a part carries its Content-Disposition and, for a file, its
 * Content-Type; in STRICT mode every part carries Content-Type and Content-Transfer-Encoding.
 */
public class MultipartEntity implements HttpEntity, UploadEntity {

    /** The progress of one writing: where the parts report the bytes they have written. */
    public static class CallBackInfo {
        /**
         * Set by setCallBackHandler from HttpHandler. While it is null, progress is counted but
         * not reported.
         */
        public RequestCallBackHandler callBackHandler;
        public long totalLength;
        /**
         * Bytes written so far in the current writeTo, advanced both here and by the bodies.
         */
        public long pos;

        /** Tells the handler; false when the request was cancelled. */
        public boolean doCallBack(boolean forceUpdateUI) {
            // With no handler it always answers continue.
            return callBackHandler == null || callBackHandler.updateProgress(totalLength, pos, forceUpdateUI);
        }
    }

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final HttpMultipartMode mode;
    /**
     * A random UUID without dashes, 32 hex characters, chosen per entity.
     */
    private final String boundary = UUID.randomUUID().toString().replace("-", "");
    /**
     * heads[i] belongs to bodies[i]; addPart keeps the two lists the same length.
     */
    private final List<byte[]> heads = new ArrayList<>();
    private final List<ContentBody> bodies = new ArrayList<>();
    private final CallBackInfo callBackInfo = new CallBackInfo();

    public MultipartEntity(HttpMultipartMode mode) {
        this.mode = mode;
    }

    public void addPart(String name, ContentBody body) {
        // The name and filename are inserted as given, without escaping.
        StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (body.getFilename() != null) {
            head.append("; filename=\"").append(body.getFilename()).append('"');
        }
        head.append("\r\n");
        // In browser-compatible mode only file parts get a Content-Type line; text fields get
        // none.
        if (mode == HttpMultipartMode.STRICT || body.getFilename() != null) {
            head.append("Content-Type: ").append(body.getMimeType());
            if (body.getCharset() != null) {
                head.append("; charset=").append(body.getCharset());
            }
            head.append("\r\n");
        }
        if (mode == HttpMultipartMode.STRICT) {
            head.append("Content-Transfer-Encoding: ").append(body.getTransferEncoding()).append("\r\n");
        }
        // The blank line ends the part's headers. The head is encoded once as UTF-8, so its byte
        // length matches what writeTo sends.
        heads.add(head.append("\r\n").toString().getBytes(UTF_8));
        bodies.add(body);
    }

    @Override
    public void setCallBackHandler(RequestCallBackHandler callBackHandler) {
        callBackInfo.callBackHandler = callBackHandler;
    }

    private byte[] tail() {
        return ("--" + boundary + "--\r\n").getBytes(UTF_8);
    }

    @Override
    public long getContentLength() {
        // Each part counts its head, its content, and the CRLF written after it. For one 5-byte
        // StringBody with a 90-byte head: 90 + 5 + 2 = 97, plus a 38-byte tail (2 dashes + 32
        // boundary characters + 2 dashes + CRLF) gives 135.
        long length = tail().length;
        for (int i = 0; i < bodies.size(); i++) {
            long body = bodies.get(i).getContentLength();
            // A single body of unknown length makes the whole length unknown.
            if (body < 0) {
                return -1;
            }
            length += heads.get(i).length + body + 2;
        }
        return length;
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Recomputed on every write, so a repeated send starts from zero against a current total.
        callBackInfo.totalLength = getContentLength();
        callBackInfo.pos = 0;
        callBackInfo.doCallBack(true);
        for (int i = 0; i < bodies.size(); i++) {
            out.write(heads.get(i));
            callBackInfo.pos += heads.get(i).length;
            // All bodies share this one CallBackInfo, so pos keeps growing across parts.
            bodies.get(i).setCallBackInfo(callBackInfo);
            bodies.get(i).writeTo(out);
            out.write('\r');
            out.write('\n');
            // The CRLF ends this part's content before the next boundary line, and is counted the
            // same way in getContentLength.
            callBackInfo.pos += 2;
        }
        out.write(tail());
        callBackInfo.pos += tail().length;
        // Forced, so the caller sees pos equal to totalLength even within the one-second limit.
        callBackInfo.doCallBack(true);
        out.flush();
    }

    @Override
    public InputStream getContent() {
        throw new UnsupportedOperationException("Multipart form entity does not implement #getContent()");
    }

    @Override
    public boolean isRepeatable() {
        // true lets the client send the body again; each writeTo rereads file parts from disk.
        return true;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public boolean isStreaming() {
        // false because the content is produced only by writeTo, never through getContent.
        return false;
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public void consumeContent() {
    }
}
