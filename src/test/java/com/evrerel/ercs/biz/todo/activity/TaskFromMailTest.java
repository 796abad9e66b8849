package com.evrerel.ercs.biz.todo.activity;

import static com.evrerel.ercs.yqx.discover.DiscoverTestEnv.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.TaskTestEnv;
import com.evrerel.ercs.biz.todo.daohelper.TaskDaoHelper;
import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingListener;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalFolder;
import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.view.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A mail turned into a task from the mail detail's "to task", against GreenMail and the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskFromMailTest {
    @Rule
    public MailServerRule server = new MailServerRule();
    private TaskTestEnv env;

    @Before
    public void setUp() throws Exception {
        env = new TaskTestEnv();
    }

    @After
    public void tearDown() throws Exception {
        env.close(false);
    }

    private LocalFolder inbox() throws Exception {
        LocalFolder f = server.account.getLocalStore().getFolder("INBOX");
        f.open(Folder.OPEN_MODE_RW);
        return f;
    }

    /** The inbox synchronised as the mail list does, and its one mail. */
    private MailMessages syncedMail() throws Exception {
        server.deliver("季度预算", "请在周五前确认预算");
        final CountDownLatch synced = new CountDownLatch(1);
        MessagingController.getInstance(RuntimeEnvironment.getApplication()).synchronizeMailbox2(server.account, "INBOX", new MessagingListener() {
            @Override
            public void synchronizeMailboxFinished(MailAccount account, String folder, int total, int numNew) {
                synced.countDown();
            }
        }, null, 0, false);
        assertTrue(synced.await(30, TimeUnit.SECONDS));
        return inbox().getMailMessages(null, false, 15).get(0);
    }

    @Test
    public void aMailBecomesATaskQuotingItAndIsMarkedAsOne() throws Exception {
        MailMessages mail = syncedMail();

        JSONObject info = new JSONObject();
        info.put("UID", mail.getUid());
        info.put("TITLE", mail.getSubject());
        info.put("HTMLCONTENT", "<p>请在周五前确认预算</p>");
        info.put("ABSINFO", "<p>请在周五前 确认预算</p>");
        info.put("SENDER", mail.getSender_list());
        info.put("TIME", mail.getInternal_date());
        Activity detail = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TaskTestEnv.taskModule().startFromMailActivity(info.toJSONString(), "[]");
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        final TaskCreateForMailActivity create = Robolectric.buildActivity(TaskCreateForMailActivity.class, intent).setup().get();
        assertTrue(((TextView) create.findViewById(R.id.message_info)).getText().toString().endsWith(",li.lei@example.org写道："));

        ((EditText) create.findViewById(R.id.create_tv)).setText("确认季度预算");
        shadowOf(create).clickMenuItem(R.id.action_ok);
        assertTrue(until(create::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals(mail.getUid(), shadowOf(create).getResultIntent().getStringExtra("uid"));
        Task saved = (Task) TaskDaoHelper.getInstance().getAllData().get(0);
        assertEquals("确认季度预算", saved.getContent());
        JSONObject quote = JSON.parseObject(env.http.tasks.task(saved.getTaskId()).getString("quote"));
        assertEquals("mail", quote.getString("type"));
        assertEquals("季度预算", quote.getString("subject"));
        assertEquals("li.lei@example.org", quote.getString("sender"));
        assertEquals("请在周五前确认预算", quote.getString("summary"));
        assertEquals(1, inbox().getMailMessages(null, false, 15).get(0).getIs_task().intValue());
    }

    @Test
    public void aMailFromTheListIsLoadedThenBecomesATask() throws Exception {
        MailMessages mail = syncedMail();
        Activity list = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TaskTestEnv.taskModule().startFromMailActivityDirect(mail.getUid(), inbox().getId(), "INBOX", mail.getSubject(), mail.getPreview(),
                mail.getSender_list(), mail.getDate());
        final TaskCreateForMailDirectlyActivity create = Robolectric.buildActivity(TaskCreateForMailDirectlyActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) create.findViewById(R.id.create_tv)).setText("确认季度预算");
        assertTrue(until(() -> create.findViewById(R.id.message_pb).getVisibility() != android.view.View.VISIBLE));
        shadowOf(create).clickMenuItem(R.id.action_ok);
        assertTrue(until(create::isFinishing));
        Task saved = (Task) TaskDaoHelper.getInstance().getAllData().get(0);
        JSONObject quote = JSON.parseObject(env.http.tasks.task(saved.getTaskId()).getString("quote"));
        assertEquals("季度预算", quote.getString("subject"));
        assertTrue(quote.getString("html"), quote.getString("html").contains("请在周五前确认预算"));
        assertEquals(1, inbox().getMailMessages(null, false, 15).get(0).getIs_task().intValue());
    }
}
