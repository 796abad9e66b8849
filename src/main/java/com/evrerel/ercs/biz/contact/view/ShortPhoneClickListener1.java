/*
 * Calls the short number shown in a text view on the contact detail screen and records the call
 * with two analytics agents; if no contact is selected, it hands off to the activity's
 * missing-contact handling instead.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.View;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.umeng.analytics.MobclickAgent;

class ShortPhoneClickListener1 implements View.OnClickListener {

    final ContactDetailActivity activity;

    final TextView shortPhoneTv;

    ShortPhoneClickListener1(ContactDetailActivity activity, TextView shortPhoneTv) {
        this.activity = activity;
        this.shortPhoneTv = shortPhoneTv;
    }

    @Override
    public void onClick(View v) {
        if (activity.mSelectedContact == null) {
            activity.onContactMissing();
        } else {
            // The number is read from the text view at click time, so it matches what the view
            // shows now; the "短号" label marks it as a short number.
            activity.call(shortPhoneTv.getText().toString(), "短号");
            MobStatAgent.onEvent(Events.EEventType.PHONE_ADDRESS_BOOK);
            MobclickAgent.onEvent(activity, "Make_PhoneCall_FromContacterInfo");
        }
    }
}
