/*
 * Implements the ISms module interface by handing startActivity and its phone list straight to
 * SMSMessageActivity's static launcher.
 */
package com.evrerel.ercs.biz.sms;

import android.content.Context;

import com.evrerel.ercs.biz.mediator.base.module.ISms;
import com.evrerel.ercs.biz.sms.activity.SMSMessageActivity;

import java.util.ArrayList;

public class SmsApi implements ISms {

    @Override
    public void startActivity(Context context, ArrayList<String> phoneList) {
        SMSMessageActivity.startActivity(context, phoneList);
    }

}
