/*
 * upload runs on the caller's thread and streams the file in fixed chunks. pause and cancel may
 * come from any thread; they leave a request in the requested map, which the loop takes before
 * each chunk. save writes the Upload row at start, at a stop, on error and on completion, not per
 * chunk. An answer other than 200, or an I/O failure, is thrown to the caller after the row is
 * marked as an error.
 */
package com.selrilin.sdk.network;

import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.selrilin.sdk.database.DBFactory;
import com.selrilin.sdk.database.entity.UploadDBEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Posts files to the file server, one task per message id. The task's row in the Upload table
 * follows it (size, bytes sent, status, the link the server answered with) while the database is
 * open. A paused or cancelled task stops between chunks; resuming posts the file again from the
 * start.
 */
public class UploadManager {
    private static final int CHUNK = 8192;
    /**
     * Pending stop requests by task id, holding the status to record. A request is taken by the
     * loop, or discarded when that id's next upload starts.
     */
    private final Map<String, Integer> requested = new ConcurrentHashMap<>();

    private UploadManager() {
    }

    /**
     * Posts the file's bytes to url and returns the server's answer (the file's link), or null when
     * the task was paused or cancelled on the way. listener may be null.
     */
    public String upload(String taskId, String filePath, String url, ProgressListener listener) throws IOException {
        // Drops a request left over from an earlier run, so a pause sent while nothing was
        // uploading does not stop this one.
        requested.remove(taskId);
        File file = new File(filePath);
        UploadDBEntity row = new UploadDBEntity();
        row.setId(taskId);
        row.setFilePath(filePath);
        row.setUrl(url);
        row.setTotalSize(file.length());
        row.setCompletedSize(0L);
        save(row, HttpTaskStatus.HTTP_STATUS_START);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // Declares the full length up front, so the body is streamed rather than buffered.
            conn.setFixedLengthStreamingMode(file.length());
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("X-File-Name", file.getName());
            long sent = 0;
            Integer stop = null;
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[CHUNK];
                int n;
                while ((n = in.read(buf)) > 0) {
                    // Uses remove, not get, so the request is taken once, and its value (pause or
                    // cancel) becomes the row's status.
                    stop = requested.remove(taskId);
                    if (stop != null) {
                        break;
                    }
                    out.write(buf, 0, n);
                    sent += n;
                    row.setCompletedSize(sent);
                    if (listener != null) {
                        // For example, 8192 of 20480 bytes gives 40; an empty file reports 100,
                        // which avoids dividing by zero.
                        listener.update(file.length() == 0 ? 100 : (int) (sent * 100 / file.length()), false);
                    }
                }
            } catch (IOException e) {
                // After a stop, the stream is closed short of the declared length, which can
                // throw; that failure is expected then and swallowed. Any other I/O error goes on
                // to the caller.
                if (stop == null) {
                    throw e;
                }
            }
            if (stop != null) {
                row.setCompletedSize(sent);
                save(row, stop);
                // The server's answer is never read, so no link is recorded; the row keeps the
                // bytes sent before the stop.
                return null;
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                save(row, HttpTaskStatus.HTTP_STATUS_ERROR);
                throw new IOException("upload answered " + conn.getResponseCode());
            }
            // The whole body, trimmed of surrounding whitespace, is taken as the link.
            String link = read(conn.getInputStream()).trim();
            row.setRemoteUrl(link);
            save(row, HttpTaskStatus.HTTP_STATUS_COMPLETED);
            if (listener != null) {
                listener.update(100, true);
            }
            return link;
        } catch (IOException e) {
            // Any I/O failure, including the non-200 answer above, leaves the row in error before
            // the exception goes on.
            save(row, HttpTaskStatus.HTTP_STATUS_ERROR);
            throw e;
        } finally {
            conn.disconnect();
        }
    }

    /** The upload of taskId stops before its next chunk and is kept as paused. */
    public void pause(String taskId) {
        requested.put(taskId, HttpTaskStatus.HTTP_STATUS_PAUSE);
    }

    /** The upload of taskId stops before its next chunk and is kept as cancelled. */
    public void cancel(String taskId) {
        requested.put(taskId, HttpTaskStatus.HTTP_STATUS_CANCEL);
    }

    /** The task's row, or null when the database is closed or has none. */
    public UploadDBEntity getTask(String taskId) {
        return DBFactory.getDBManager().getInstanceFlag() ? DBFactory.getDBManager().getDBUploadService().query(taskId) : null;
    }

    /**
     * The status is set on the row even when the database is closed; then only the in-memory row
     * changes.
     */
    private static void save(UploadDBEntity row, int status) {
        row.setStatus(status);
        if (DBFactory.getDBManager().getInstanceFlag()) {
            DBFactory.getDBManager().getDBUploadService().saveOrUpdate(row);
        }
    }

    /**
     * Reads to the end of the stream, closes it, and decodes the bytes as UTF-8.
     */
    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[CHUNK];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
