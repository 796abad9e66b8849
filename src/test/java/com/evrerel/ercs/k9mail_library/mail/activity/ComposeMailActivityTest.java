package com.evrerel.ercs.k9mail_library.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalFolder;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;
import com.evrerel.ercs.tech.db.bean.Contact;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

/** Writing and sending mail against GreenMail: new mail with a picked recipient and an attachment, reply all, forward. */
@RunWith(RobolectricTestRunner.class)
public class ComposeMailActivityTest {
    @Rule
    public MailServerRule server = new MailServerRule();

    /** The contact selector's module as the compose screen drives it: the test picks the contacts. */
    static class PickingSelector implements ISelector {
        ISelector.Callback callback;
        int request;

        @Override
        public void startSelectContactActivity(Context context, Bundle bundle) {
        }

        @Override
        public void startSelectContactActivityByType(Context context, int requestCode, ArrayList<String> ids, String showText) {
        }

        @Override
        public void startSelectContactActivityByAddMailForResult(Activity activity, int req, ArrayList<String> ids,
                                                                 String showText, PriorShow prior) {
            assertEquals(PriorShow.MAIL_PRIOR, prior);
            request = req;
        }

        @Override
        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }

    private final PickingSelector selector = new PickingSelector();

    @After
    public void unregister() {
        MediatorHelper.unRegister(ISelector.class);
    }

    /** The screen the compose screen is opened from (the list, the detail, a contact's card). */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private ComposeMailActivity open() {
        return Robolectric.buildActivity(ComposeMailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newMailToAPickedContactWithAnAttachmentArrivesInTheInbox() throws Exception {
        MediatorHelper.registerModule(ISelector.class, selector);
        Context app = RuntimeEnvironment.getApplication();
        ComposeMailActivity.actionCompose(host, server.account, null);
        final ComposeMailActivity activity = open();

        activity.findViewById(R.id.mail_compose_add_contact_iv).performClick();
        assertEquals(ISelector.REQ_FROM_ADD_MAIL_RECEIVER, selector.request);
        Contact contact = new Contact();
        contact.setName("王五");
        contact.setMail(MailServerRule.EMAIL);
        selector.callback.onSelected(activity, selector.request, Collections.singletonList(contact), null, null);
        assertEquals("王五 <" + MailServerRule.EMAIL + ">", text(activity, R.id.mail_compose_to_et));

        ((EditText) activity.findViewById(R.id.mail_compose_subject_et)).setText("周报");
        ((EditText) activity.findViewById(R.id.mail_compose_content_et)).setText("本周完成了邮件模块。");
        File report = new File(app.getCacheDir(), "report.txt");
        try (FileOutputStream out = new FileOutputStream(report)) {
            out.write("done".getBytes("UTF-8"));
        }
        activity.findViewById(R.id.mail_compose_add_attachment_iv).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(report)));
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.mail_compose_attachments_ll)).getChildCount());

        shadowOf(activity).clickMenuItem(R.id.action_send);
        assertTrue(server.greenMail.waitForIncomingEmail(20000, 1));
        MimeMessage sent = server.greenMail.getReceivedMessages()[0];
        assertEquals("周报", sent.getSubject());
        assertEquals(MailServerRule.EMAIL, ((javax.mail.internet.InternetAddress) sent.getFrom()[0]).getAddress());
        Multipart parts = (Multipart) sent.getContent();
        assertEquals("本周完成了邮件模块。", parts.getBodyPart(0).getContent());
        Part attached = parts.getBodyPart(1);
        assertEquals("report.txt", attached.getFileName());
        assertEquals("done", IOUtils.toString(attached.getInputStream(), "UTF-8"));
        MailServerRule.waitFor(() -> activity.isFinishing());
    }

    @Test
    public void twoPickedDocumentsOfTheSameNameBothGoOutWithTheirOwnContent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ComposeMailActivity.actionCompose(host, server.account, MailServerRule.EMAIL);
        final ComposeMailActivity activity = open();
        ((EditText) activity.findViewById(R.id.mail_compose_subject_et)).setText("两份报告");
        String[] contents = {"first draft", "second version"};
        for (int i = 0; i < contents.length; i++) {
            File dir = new File(app.getCacheDir(), "picked" + i);
            dir.mkdirs();
            File report = new File(dir, "report.txt");
            try (FileOutputStream out = new FileOutputStream(report)) {
                out.write(contents[i].getBytes("UTF-8"));
            }
            activity.findViewById(R.id.mail_compose_add_attachment_iv).performClick();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(report)));
        }
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.mail_compose_attachments_ll)).getChildCount());

        shadowOf(activity).clickMenuItem(R.id.action_send);
        assertTrue(server.greenMail.waitForIncomingEmail(20000, 1));
        Multipart parts = (Multipart) server.greenMail.getReceivedMessages()[0].getContent();
        assertEquals(3, parts.getCount());
        assertEquals("first draft", IOUtils.toString(parts.getBodyPart(1).getInputStream(), "UTF-8"));
        assertEquals("second version", IOUtils.toString(parts.getBodyPart(2).getInputStream(), "UTF-8"));
        MailServerRule.waitFor(() -> activity.isFinishing());
    }

    @Test
    public void replyAllAndForwardTakeTheirRecipientsSubjectAndAttachmentsFromTheOriginal() throws Exception {
        server.deliverWithAttachment("计划", "<p>见附件</p>", "第一季度");
        server.syncInbox();
        LocalFolder inbox = server.account.getLocalStore().getFolder("INBOX");
        inbox.open(Folder.OPEN_MODE_RW);
        LocalMessage original = inbox.getMessages().get(0);
        Context app = RuntimeEnvironment.getApplication();

        ComposeMailActivity.actionReply(host, original, true, null);
        final ComposeMailActivity reply = open();
        MailServerRule.waitFor(() -> text(reply, R.id.mail_compose_subject_et).length() > 0);
        assertEquals("Re: 计划", text(reply, R.id.mail_compose_subject_et));
        assertEquals("Li Lei <li.lei@example.org>", text(reply, R.id.mail_compose_to_et));
        // the others who had it, not this account
        assertEquals("han.mei@example.org, zhao@example.org", text(reply, R.id.mail_compose_cc_et));
        assertEquals(0, ((android.view.ViewGroup) reply.findViewById(R.id.mail_compose_attachments_ll)).getChildCount());

        ComposeMailActivity.actionForward(host, original, null);
        final ComposeMailActivity forward = open();
        MailServerRule.waitFor(() -> text(forward, R.id.mail_compose_subject_et).length() > 0);
        assertEquals("Fw: 计划", text(forward, R.id.mail_compose_subject_et));
        assertEquals("", text(forward, R.id.mail_compose_to_et));
        assertEquals(1, ((android.view.ViewGroup) forward.findViewById(R.id.mail_compose_attachments_ll)).getChildCount());

        // a typed address that is none is refused, nothing goes out
        ((EditText) forward.findViewById(R.id.mail_compose_to_et)).setText("zhao@example.org, 张三");
        shadowOf(forward).clickMenuItem(R.id.action_send);
        assertFalse(forward.isFinishing());
        ((EditText) forward.findViewById(R.id.mail_compose_to_et)).setText("zhao@example.org");
        shadowOf(forward).clickMenuItem(R.id.action_send);
        assertTrue(server.greenMail.waitForIncomingEmail(20000, 2));
        MimeMessage sent = null;
        for (MimeMessage m : server.greenMail.getReceivedMessages()) {
            if ("Fw: 计划".equals(m.getSubject())) {
                sent = m;
            }
        }
        assertNotNull(sent);
        Multipart parts = (Multipart) sent.getContent();
        assertTrue(((String) parts.getBodyPart(0).getContent()).contains("见附件"));
        assertEquals("notes.txt", parts.getBodyPart(1).getFileName());
        assertEquals("第一季度", IOUtils.toString(parts.getBodyPart(1).getInputStream(), "UTF-8"));
    }
}
