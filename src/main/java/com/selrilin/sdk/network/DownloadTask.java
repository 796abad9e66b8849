/*
 * A Runnable whose run makes one pass: it sizes the file already on disk, asks the server for the
 * rest, and appends chunks. Each pass ends in completed, paused, cancelled or error. pause and
 * cancel only set stopStatus, which the read loop checks before each write; the exception is that
 * cancel cleans up at once when no pass is running. setStatus is the one path that writes the
 * Download row, so each chunk also rewrites it. Listener calls come on the thread running run.
 */
package com.selrilin.sdk.network;

import com.selrilin.sdk.database.DBFactory;
import com.selrilin.sdk.database.entity.DownloadDBEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches url into filePath. A task that was stopped part-way continues from the bytes already on
 * disk: the Download table keeps its size and progress while the database is open, and the request
 * asks for the rest with a Range header. The listener hears each step.
 */
public class DownloadTask implements Runnable {
    private static final int CHUNK = 8192;
    private final String id;
    private final String url;
    private final String filePath;
    private final DownloadTaskListener listener;
    /**
     * The last state reached; written by the running pass and read by other threads through
     * getStatus.
     */
    private volatile int status = HttpTaskStatus.HTTP_STATUS_INIT;
    /**
     * A stop request from pause or cancel, or INIT when there is none; volatile so the loop on the
     * worker thread sees it.
     */
    private volatile int stopStatus = HttpTaskStatus.HTTP_STATUS_INIT;
    private long totalSize;
    private long completedSize;

    public DownloadTask(String id, String url, String filePath, DownloadTaskListener listener) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }

    public String getId() { return id; }
    public String getUrl() { return url; }
    public String getFilePath() { return filePath; }
    public int getStatus() { return status; }
    public long getTotalSize() { return totalSize; }
    public long getCompletedSize() { return completedSize; }

    /** Stops before the next chunk; a later run continues. */
    public void pause() {
        stopStatus = HttpTaskStatus.HTTP_STATUS_PAUSE;
    }

    /** Stops before the next chunk and drops the partial file and the task's row. */
    public void cancel() {
        stopStatus = HttpTaskStatus.HTTP_STATUS_CANCEL;
        // With no pass running, nothing would act on the request, so the partial file and the row
        // go now; during a pass, the loop does this after its next read.
        if (status == HttpTaskStatus.HTTP_STATUS_INIT || status == HttpTaskStatus.HTTP_STATUS_PAUSE || status == HttpTaskStatus.HTTP_STATUS_ERROR) {
            new File(filePath).delete();
            // Set directly rather than through setStatus, so no row is written just before it is
            // deleted.
            status = HttpTaskStatus.HTTP_STATUS_CANCEL;
            if (DBFactory.getDBManager().getInstanceFlag()) {
                DBFactory.getDBManager().getDBDownloadService().delete(id);
            }
            listener.onCancel(this);
        }
    }

    @Override
    public void run() {
        // A task cancelled before it ran never starts; a paused one does, since the next line
        // clears its stop request.
        if (stopStatus == HttpTaskStatus.HTTP_STATUS_CANCEL) {
            return;
        }
        stopStatus = HttpTaskStatus.HTTP_STATUS_INIT;
        setStatus(HttpTaskStatus.HTTP_STATUS_PREPARE);
        listener.onPrepare(this);
        File file = new File(filePath);
        // The bytes on disk, not the stored row, decide where to continue; a 4096-byte partial
        // file asks for "bytes=4096-".
        completedSize = file.exists() ? file.length() : 0;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (completedSize > 0) {
                conn.setRequestProperty("Range", "bytes=" + completedSize + "-");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                fail(DownloadTaskListener.DOWNLOAD_ERROR_FILE_NOT_FOUND);
                return;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                // A 200 means the server ignored the Range and sends the whole file, so the count
                // restarts and setLength below truncates the old bytes.
                completedSize = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                fail(DownloadTaskListener.DOWNLOAD_ERROR_IO_ERROR);
                return;
            }
            // For example, 4096 bytes on disk plus a 206 body of 6000 gives 10096. An unknown
            // length counts as -1, so a fresh download of unknown size has a total below one, and
            // progress stays at 0.
            totalSize = completedSize + conn.getContentLengthLong();
            setStatus(HttpTaskStatus.HTTP_STATUS_START);
            listener.onStart(this);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (InputStream in = conn.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Cuts the file to the bytes counted, so no stale tail is kept, then writing
                // continues from there.
                out.setLength(completedSize);
                out.seek(completedSize);
                byte[] buf = new byte[CHUNK];
                int n;
                while ((n = in.read(buf)) > 0) {
                    // Checked after a read but before its write, so the chunk in hand is dropped
                    // and the file holds only counted bytes for the next Range.
                    if (stopStatus != HttpTaskStatus.HTTP_STATUS_INIT) {
                        break;
                    }
                    out.write(buf, 0, n);
                    completedSize += n;
                    setStatus(HttpTaskStatus.HTTP_STATUS_DOWNLOADING);
                    // Reports percent of the total; for example, 5000 of 10000 bytes gives 50.
                    listener.update(totalSize <= 0 ? 0 : (int) (completedSize * 100 / totalSize), false);
                    listener.onDownloading(this);
                }
            }
            if (stopStatus == HttpTaskStatus.HTTP_STATUS_PAUSE) {
                setStatus(HttpTaskStatus.HTTP_STATUS_PAUSE);
                listener.onPause(this);
            } else if (stopStatus == HttpTaskStatus.HTTP_STATUS_CANCEL) {
                // Mirrors cancel(): the file, status and row go together, and the listener hears
                // onCancel.
                file.delete();
                status = HttpTaskStatus.HTTP_STATUS_CANCEL;
                if (DBFactory.getDBManager().getInstanceFlag()) {
                    DBFactory.getDBManager().getDBDownloadService().delete(id);
                }
                listener.onCancel(this);
            } else {
                setStatus(HttpTaskStatus.HTTP_STATUS_COMPLETED);
                listener.update(100, true);
                listener.onCompleted(this);
            }
        } catch (IOException e) {
            // Network and file errors alike end as an IO error; the partial file is kept, so a
            // later run can continue.
            fail(DownloadTaskListener.DOWNLOAD_ERROR_IO_ERROR);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(int reason) {
        setStatus(HttpTaskStatus.HTTP_STATUS_ERROR);
        listener.onError(this, reason);
    }

    /**
     * Every status change rewrites the whole row, sizes included, but only while the database
     * instance is up; otherwise only the field changes.
     */
    private void setStatus(int status) {
        this.status = status;
        if (DBFactory.getDBManager().getInstanceFlag()) {
            DownloadDBEntity row = new DownloadDBEntity();
            row.setId(id);
            row.setUrl(url);
            row.setFilePath(filePath);
            row.setTotalSize(totalSize);
            row.setCompletedSize(completedSize);
            row.setStatus(status);
            DBFactory.getDBManager().getDBDownloadService().saveOrUpdate(row);
        }
    }
}
