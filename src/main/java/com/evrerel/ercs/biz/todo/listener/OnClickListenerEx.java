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

    @Override
    public void onClick(View v) {
        if(waitDouble){
            waitDouble = false;
            Utility.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(DOUBLE_CLICK_TIME);
                        // A second click during the sleep has already set the flag back to true,
                        // so the pending single click is dropped.
                        if(!waitDouble){
                            waitDouble = true;
                            Utility.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted back through runInUIThread because this callback is
                                    // reached from a pool thread.
                                    onSingleClick();
                                }
                            });

                        }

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
