/*
 * Checks ISms.startActivity as the contact page calls it from a logged-in main tab. The compose
 * screen opens for the given user id, and a typed text is posted to the server's message endpoint.
 * The messages tab then shows an SMS entry with that text.
 */
package com.evrerel.ercs.biz.sms;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISms;
import com.evrerel.ercs.biz.sms.activity.SMSMessageActivity;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.ChatEnv;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SMS module's API (ISms) as the contact page calls it, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class SmsApiTest {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    @Test
    public void aTextSentFromTheComposeScreenGoesToTheContactsPhoneAndShowsInTheMessagesTab() throws Exception {
        MainTabActivity main = (MainTabActivity) env.current();
        // Receivers are passed as user ids in string form, and the post later carries the matching
        // phone.
        MediatorHelper.getModuleApi(ISms.class).startActivity(main, new ArrayList<>(Collections.singletonList("" + env.bob.userId)));
        SMSMessageActivity sms = env.awaitScreen(SMSMessageActivity.class);
        ((EditText) sms.findViewById(R.id.etContent)).setText("meeting at nine");
        sms.findViewById(R.id.ivSend).performClick();

        env.await("the SMS sent", () -> env.starter.http.posted("/neas2/v1/msgs/message").size() == 1);
        JSONArray posted = env.starter.http.posted("/neas2/v1/msgs/message");
        // The to field is encrypted with DESEncrypt_iv, so it is decrypted before the compare; the
        // typed text travels in the sign field.
        assertEquals(env.bob.phone, DESEncrypt_iv.decrypt(posted.getJSONObject(0).getString("to")));
        assertEquals("meeting at nine", posted.getJSONObject(0).getString("sign"));

        sms.finish();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.list_converstaion);
        env.await("the SMS entry", () -> {
            for (String row : ChatEnv.rows(list)) {
                // The text and the SMS group label are each matched with the bar that follows them
                // in the row text, so a field that only starts with them does not count.
                if (row.contains("meeting at nine|") && row.contains(main.getString(R.string.sms_group) + "|")) {
                    return true;
                }
            }
            return false;
        });
    }
}
