package com.evrerel.ercs.biz.todo.listener;

import android.view.View;

import com.evrerel.ercs.k9mail_library.mail.helper.Utility;

/**
 * A click followed by another within DOUBLE_CLICK_TIME ms is reported as one double click. A lone
 * click is reported as a single click only after that delay has passed.
 */
public class OnClickListenerEx implements View.OnClickListener{

    private static long DOUBLE_CLICK_TIME = 500;
    // true while idle; false while a first click waits for a possible second one
    boolean waitDouble = true;
    // incremented on every first click, so a timer from an earlier click can tell it is stale
    private int clickSeq;

    @Override
    public void onClick(View v) {
        if(waitDouble){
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
                                // Posted back through runInUIThread because this callback is
                                // reached from a pool thread.
                                // A second click during the sleep has already set the flag back to true,
                                // and a later first click has changed clickSeq, so the pending single click is dropped.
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


        }else{
            waitDouble = true;
            onDoubleClick();
        }

    }

    public void onSingleClick(){

    }

    public void onDoubleClick(){

    }

}
