/*
 * Image view that schedules two callbacks for a deadline: a warning warnTime seconds before
 * pastTime, and an overdue notice at pastTime itself. start posts both as delayed Handler
 * messages. Their handler forwards them to an OnTimeWarnListener held through a SoftReference, and
 * shutdown removes any that are still pending. setPastTime, and optionally setWarnTime and
 * setListener, must be called before start.
 */
package com.evrerel.ercs.tech.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.lang.ref.SoftReference;

/**
 * 到期前提醒及到期提醒的图片控件
 */
public class TimeNotiImageView extends AppCompatImageView {

    private static final int WHAT_WARN = 111;
    private static final int WHAT_PAST = 112;
    /**
     * Warning lead time in seconds. It is multiplied by 1000 wherever it is compared with
     * millisecond times.
     */
    private long warnTime = 10;
    /**
     * Deadline in epoch milliseconds, compared with System.currentTimeMillis. It defaults to 0,
     * which start treats as already overdue.
     */
    private long pastTime;
    private Handler handler;
    /**
     * The listener can be cleared by the garbage collector under memory pressure, so the handler
     * checks get() before each call.
     */
    private SoftReference<OnTimeWarnListener> listener;
    public TimeNotiImageView(Context context) {
        super(context);
    }

    public TimeNotiImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
    }

    public TimeNotiImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPastTime(long time){
        this.pastTime = time;

    }

    public void start(){
        // Only a future deadline schedules messages. Otherwise overdue is reported at once.
        if (System.currentTimeMillis()<pastTime){
            // The no-argument Handler binds to the calling thread's Looper, so start must run on a
            // thread that has one, such as the main thread.
            handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == WHAT_WARN){
                        if (listener != null && listener.get() != null){
                            listener.get().warn(pastTime-warnTime*1000);
                        }
                    }else if (msg.what == WHAT_PAST){
                        if (listener != null && listener.get() != null){
                            listener.get().overdue(pastTime);
                        }
                    }
                }
            };

            // With pastTime = now + 60000 and warnTime 10, the warning is posted 50000 ms ahead. A
            // deadline closer than warnTime seconds sends the warning immediately.
            if (pastTime - warnTime * 1000 - System.currentTimeMillis()<=0){
                handler.sendEmptyMessage(WHAT_WARN);
            }else{
                handler.sendEmptyMessageDelayed(WHAT_WARN,pastTime - warnTime * 1000 - System.currentTimeMillis());
            }
            // Posted on every call to start. Calling shutdown before a repeated start clears the
            // previous messages.
            handler.sendEmptyMessageDelayed(WHAT_PAST,pastTime - System.currentTimeMillis());
        }else{
            if (listener != null){
                listener.get().overdue(pastTime);
            }
        }
    }

    /**
     * 提前warnTime秒警报
     * @param second
     */
    public void setWarnTime(long second){
        this.warnTime = second;
    }

    /**
     * Removes both pending messages and drops the handler, so no further callbacks fire until
     * start is called again.
     */
    public void shutdown(){
        if (handler != null){
            handler.removeMessages(WHAT_WARN);
            handler.removeMessages(WHAT_PAST);
            handler = null;
        }
    }

    public void setListener(OnTimeWarnListener listener) {
        this.listener = new SoftReference<>(listener);
    }

    public interface OnTimeWarnListener{
        void warn(long pastTime);
        void overdue(long pastTime);
    }
}
