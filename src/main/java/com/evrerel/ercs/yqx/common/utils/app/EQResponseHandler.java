/*
 * Wraps an async HTTP text handler so subclasses parse responses off the main thread and get
 * results on it. A successful response goes to the shared pool, where onParseData runs. Its
 * result, or the raw text if parsing throws, is posted to the main-looper Handler, which calls
 * onSuccessWithData or the two-argument onFailure. HTTP failures call that onFailure directly on
 * the calling thread. showToast also posts through the same Handler.
 */
package com.evrerel.ercs.yqx.common.utils.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.evrerel.ercs.yqx.app.RCSApp;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import android.text.TextUtils;

public abstract class EQResponseHandler <T> extends TextHttpResponseHandler {
    private static final int STATUS_SUCCESS = 0x01;
    private static final int STATUS_FAIL = 0x00;
    private static final int STATUS_TOAST = -9999;
    /**
     * With an unbounded queue the pool never grows past its one core thread, so responses from
     * every instance are parsed one at a time in arrival order.
     */
    public static ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(1,
            2, 2000, TimeUnit.MICROSECONDS, new LinkedBlockingQueue<Runnable>());


    /**
     * Created on the main looper, so every callback it dispatches runs on the UI thread; for
     * success and failure messages arg1 carries the HTTP status code.
     */
    Handler _handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_SUCCESS:
                    onSuccessWithData(msg.arg1, (T) msg.obj);
                    break;
                case STATUS_FAIL:
                    // A failed parse posts the raw response text, which reaches onFailure; any
                    // non-String object becomes null.
                    onFailure(msg.arg1, (msg.obj == null || !(msg.obj instanceof String)) ? null : (String) msg.obj);
                    break;
                case STATUS_TOAST:
                    Toast.makeText(RCSApp.getInstance(), msg.obj == null ? "" : (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    super.handleMessage(msg);
            }

        }
    };

    public void showToast(String data) {
      // Empty or null text shows nothing.
      if (!TextUtils.isEmpty(data)){
          Message msg = _handler.obtainMessage();
          msg.obj = data;
          msg.what = STATUS_TOAST;
          msg.sendToTarget();
      }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        mThreadPool.execute(new ParseTask(statusCode, responseString));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode, responseString);
    }

    public abstract void onFailure(int statusCode, String responseString);

    public abstract T onParseData(int statusCode, String data);

    public abstract void onSuccessWithData(int statusCode, T data);

    private class ParseTask implements Runnable {
        private String _data = null;
        private int _statusCode = -1;

        public ParseTask(int statusCode, String data) {
            _data = data;
            _statusCode = statusCode;
        }

        @Override
        public void run() {
            Message msg = _handler.obtainMessage();
            if (msg == null) {
                return;
            }
            try {
                // Any exception thrown by onParseData is turned into a failure message instead of
                // escaping the pool thread.
                T result = onParseData(_statusCode, _data);
                msg.what = STATUS_SUCCESS;
                msg.obj = result;
            } catch (Exception e) {
                msg.obj = _data;
                msg.what = STATUS_FAIL;
            }
            msg.arg1 = _statusCode;
            msg.sendToTarget();
        }
    }
}
