package com.evrerel.ercs.biz.todo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.TaskTestEnv;
import com.evrerel.ercs.biz.todo.daohelper.TaskDaoHelper;
import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.activity.MailDetailActivity;
import com.evrerel.ercs.k9mail_library.mail.activity.MailListActivity;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingListener;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalFolder;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.bean.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * A mail turned into a task, from the mail detail's 转待办 and from the mail list's swipe menu, in
 * the logged-in program with its mail account on GreenMail, against the HTTP stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFromMailTest {
    @Rule
    public MailServerRule server = new MailServerRule();
    private TaskTestEnv env;

    @Before
    public void setUp() throws Exception {
        server.deliver("季度预算", "请在周五前确认预算");
        env = new TaskTestEnv();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    private MailMessages mail() throws Exception {
        LocalFolder f = server.account.getLocalStore().getFolder("INBOX");
        f.open(Folder.OPEN_MODE_RW);
        return f.getMailMessages(null, false, 15).get(0);
    }

    /** The inbox as the messages tab's mail conversation opens it, its one mail listed. */
    private ListView inbox() throws Exception {
        final RecyclerView conversations = (RecyclerView) env.main.findViewById(com.evrerel.ercs.yqx.R.id.list_converstaion);
        final View[] row = {null};
        assertTrue(env.until(() -> {
            for (int i = 0; i < conversations.getChildCount(); i++) {
                TextView content = (TextView) conversations.getChildAt(i).findViewById(com.evrerel.ercs.yqx.R.id.tv_conv_list_item_content);
                if (content != null && "赶紧配置您的邮箱吧！".equals(content.getText().toString())) {
                    row[0] = conversations.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        row[0].performClick();
        final ListView rows = (ListView) env.next(MailListActivity.class).findViewById(com.evrerel.ercs.yqx.R.id.mListView);
        assertTrue(env.until(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1
                && rows.getChildCount() > rows.getHeaderViewsCount()));
        return rows;
    }

    @Test
    public void aMailOpenedFromTheInboxBecomesATaskQuotingItAndIsMarkedAsOne() throws Exception {
        ListView rows = inbox();
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        final MailDetailActivity detail = env.next(MailDetailActivity.class);
        assertTrue(env.until(() -> detail.findViewById(com.evrerel.ercs.yqx.R.id.mail_load_message_pb).getVisibility() == View.GONE));
        detail.findViewById(com.evrerel.ercs.yqx.R.id.mail_convert_task_rl).performClick();
        final TaskCreateForMailActivity create = env.next(TaskCreateForMailActivity.class);
        assertTrue(((TextView) create.findViewById(R.id.message_info)).getText().toString().endsWith(",li.lei@example.org写道："));

        ((EditText) create.findViewById(R.id.create_tv)).setText("确认季度预算");
        shadowOf(create).clickMenuItem(R.id.action_ok);
        assertTrue(env.until(create::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals(mail().getUid(), shadowOf(create).getResultIntent().getStringExtra("uid"));
        Task saved = (Task) TaskDaoHelper.getInstance().getAllData().get(0);
        assertEquals("确认季度预算", saved.getContent());
        JSONObject quote = JSON.parseObject(env.http.tasks.task(saved.getTaskId()).getString("quote"));
        assertEquals("mail", quote.getString("type"));
        assertEquals("季度预算", quote.getString("subject"));
        assertEquals("li.lei@example.org", quote.getString("sender"));
        assertEquals("请在周五前确认预算", quote.getString("summary"));
        assertEquals(1, mail().getIs_task().intValue());
    }

    @Test
    public void aMailBecomingATaskLeavesTheMailOfTheSameUidInAnotherFolderAsItWas() throws Exception {
        ListView rows = inbox();
        // a folder of the account whose first mail has the same server uid as the inbox's one
        MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
        m.setFrom(new InternetAddress("han.mei@example.org"));
        m.setRecipients(javax.mail.Message.RecipientType.TO, MailServerRule.EMAIL);
        m.setSubject("项目周报", "UTF-8");
        m.setText("本周进展", "UTF-8");
        m.setSentDate(new java.util.Date());
        server.greenMail.getManagers().getImapHostManager()
                .createMailbox(server.greenMail.getUserManager().getUser("me"), "项目").store(m);
        final CountDownLatch synced = new CountDownLatch(1);
        MessagingController.getInstance(RuntimeEnvironment.getApplication()).synchronizeMailbox2(server.account, "项目",
                new MessagingListener() {
                    @Override
                    public void synchronizeMailboxFinished(MailAccount a, String folder, int total, int numNew) {
                        synced.countDown();
                    }
                }, null, 0, false);
        assertTrue(synced.await(30, TimeUnit.SECONDS));
        LocalFolder project = server.account.getLocalStore().getFolder("项目");
        project.open(Folder.OPEN_MODE_RW);
        assertEquals(mail().getUid(), project.getMailMessages(null, false, 15).get(0).getUid());

        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        final MailDetailActivity detail = env.next(MailDetailActivity.class);
        assertTrue(env.until(() -> detail.findViewById(com.evrerel.ercs.yqx.R.id.mail_load_message_pb).getVisibility() == View.GONE));
        detail.findViewById(com.evrerel.ercs.yqx.R.id.mail_convert_task_rl).performClick();
        final TaskCreateForMailActivity create = env.next(TaskCreateForMailActivity.class);
        ((EditText) create.findViewById(R.id.create_tv)).setText("确认季度预算");
        shadowOf(create).clickMenuItem(R.id.action_ok);
        assertTrue(env.until(create::isFinishing));
        assertEquals(1, mail().getIs_task().intValue());
        assertEquals(0, project.getMailMessages(null, false, 15).get(0).getIs_task().intValue());
    }

    private static void drag(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, 20, 0));
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aMailFromTheListsSwipeMenuIsLoadedThenBecomesATask() throws Exception {
        ListView rows = inbox();
        View row = rows.getChildAt(rows.getHeaderViewsCount());
        drag(row, 600, 100);
        withText(row, "转为\n待办").performClick();
        final TaskCreateForMailDirectlyActivity create = env.next(TaskCreateForMailDirectlyActivity.class);
        ((EditText) create.findViewById(R.id.create_tv)).setText("确认季度预算");
        assertTrue(env.until(() -> create.findViewById(R.id.message_pb).getVisibility() != View.VISIBLE));
        shadowOf(create).clickMenuItem(R.id.action_ok);
        assertTrue(env.until(create::isFinishing));
        Task saved = (Task) TaskDaoHelper.getInstance().getAllData().get(0);
        JSONObject quote = JSON.parseObject(env.http.tasks.task(saved.getTaskId()).getString("quote"));
        assertEquals("季度预算", quote.getString("subject"));
        assertTrue(quote.getString("html"), quote.getString("html").contains("请在周五前确认预算"));
        assertEquals(1, mail().getIs_task().intValue());
    }
}
