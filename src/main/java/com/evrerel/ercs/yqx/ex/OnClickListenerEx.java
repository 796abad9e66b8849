package com.evrerel.ercs.yqx.ex;

import android.view.View;

import com.evrerel.ercs.k9mail_library.mail.helper.Utility;

public class OnClickListenerEx implements View.OnClickListener {

    private static long DOUBLE_CLICK_TIME = 500;
    // true while no first click is pending
    boolean waitDouble = true;
    @Override
    public void onClick(View v) {

        // The first click opens a 500 ms window. A second click inside it resets the flag and
        // fires onDoubleClick, so the timer finds waitDouble true and skips onSingleClick.
        if (waitDouble) {
            waitDouble = false;

            Utility.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(DOUBLE_CLICK_TIME);
                        // Still armed after the wait means no second click came. The single click
                        // is then delivered on the UI thread.
                        if(!waitDouble){
                            waitDouble = true;
                            Utility.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    onSingleClick();
                                }
                            });
                        }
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
