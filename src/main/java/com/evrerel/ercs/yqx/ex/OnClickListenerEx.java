package com.evrerel.ercs.yqx.ex;

import android.view.View;

import com.evrerel.ercs.k9mail_library.mail.helper.Utility;

public class OnClickListenerEx implements View.OnClickListener {

    private static long DOUBLE_CLICK_TIME = 500;
    // true while no first click is pending
    boolean waitDouble = true;
    // incremented on every first click, so a timer from an earlier click can tell it is stale
    private int clickSeq;
    @Override
    public void onClick(View v) {

        // The first click opens a 500 ms window. A second click inside it resets the flag and
        // fires onDoubleClick, so the timer finds waitDouble true and skips onSingleClick.
        if (waitDouble) {
            waitDouble = false;
            final int seq = ++clickSeq;

            Utility.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(DOUBLE_CLICK_TIME);
                        Utility.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // Still armed after the wait, with no later first click, means no
                                // second click came. The single click is then delivered here.
                                if(!waitDouble && seq == clickSeq){
                                    waitDouble = true;
                                    onSingleClick();
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            waitDouble = true;
            onDoubleClick();
        }
    }

    public void onSingleClick(){

    }

    public void onDoubleClick(){

    }

}
