/*
 * Exercises the work-circle screens against the moments paths of the EnterpriseHttpServer that
 * DiscoverApp starts. Each test first seeds moments, comments and likes straight on the server
 * through as(), mostly under other members' uids. It then opens the list from the discover tab as
 * Alice and checks what the RecyclerViews show. It waits with run.until or run.settle, because the
 * screens fill in after they open. The texts and row helpers read one TextView id from each child
 * the RecyclerView currently holds, so only laid-out rows count.
 */
package com.evrerel.ercs.yqx.cycle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.discover.DiscoverApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The work circle from the discover tab: the moments list, a moment's comments and likes, the
 * notices, publishing, against the moments paths of the HTTP stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkMomentsTest {
    /**
     * The whole program run, created fresh in setUp and stopped in tearDown so that no session
     * carries into the next test.
     */
    private DiscoverApp run;
    /**
     * Alice's corporation and user ids as strings, the form in which the moments requests carry
     * them as gid and uid.
     */
    private String corp;
    private String alice;

    @Before
    public void setUp() throws Exception {
        run = new DiscoverApp();
        corp = String.valueOf(run.alice.corpId);
        alice = String.valueOf(run.alice.userId);
        // Offers app 11, "gongzuoquan", in the individualApp zone with an empty title; openMoments
        // then reaches it through the discover tab's 工作圈 plug-in.
        run.offer("individualApp", 11, "gongzuoquan", "");
        // Member ids are uid_corp. The name and department given here are what the rows show: for
        // example, Bob's name line starts with Bob and ends with 销售部.
        run.http.moments.member(alice + "_" + corp, "Alice", "办公室");
        run.http.moments.member("2001_" + corp, "Bob", "销售部");
        run.http.moments.member("2002_" + corp, "Carol", "市场部");
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    /** What the member uid does through the moments API; returns the new moment's or comment's id. */
    private String as(String uid, String path, String... keysAndValues) {
        JSONObject f = new JSONObject();
        f.put("uid", uid);
        f.put("gid", corp);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            f.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Element 1 of the answer is the JSON body. A created moment's body carries moment_id and
        // a comment's carries comment_id, so one helper serves both. Callers ignore the return
        // value of like.json.
        JSONObject answer = (JSONObject) run.http.moments.answer("/service/moment/" + path, f)[1];
        return answer.containsKey("moment_id") ? answer.getString("moment_id") : answer.getString("comment_id");
    }

    /** The work circle as Alice opens it: the discover tab, then its plug-in. */
    private Activity openMoments() throws Exception {
        return run.open("工作圈", WorkMomentMainActivity.class);
    }

    /**
     * Returns the child whose TextView with the given id reads exactly text. On failure, the
     * message lists every text found, showing what the list held instead.
     */
    private static View row(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(id);
            if (t instanceof TextView && ((TextView) t).getText().toString().equals(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv, id));
    }

    /**
     * Children without a TextView of that id are skipped, so the list holds only the rows that
     * have one.
     */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(id);
            if (t instanceof TextView) {
                out.add(((TextView) t).getText().toString());
            }
        }
        return out;
    }

    /** true once the list shows n rows with the view */
    private static Callable<Boolean> rows(final RecyclerView rv, final int id, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(rv, id).size() == n;
            }
        };
    }

    /**
     * Casts without checking, so it is used only on ids that are TextViews in the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheMomentsNewestFirstWithTheirCountsAndTakesALike() throws Exception {
        // Bob posts 周五团建 before Carol posts 新品发布, so the newest-first list puts Carol's post on
        // top. Carol's one comment and one like on Bob's post give the 1 and 1 checked below.
        String team = as("2001", "create_moment.json", "content", "周五团建");
        as("2002", "create_moment.json", "content", "新品发布");
        as("2002", "create_comment.json", "moment_id", team, "content", "好主意", "father_id", team);
        as("2002", "like.json", "moment_id", team, "like", "1");

        Activity list = openMoments();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.moment_rv);
        assertEquals(Arrays.asList("新品发布", "周五团建"), texts(rv, R.id.tv_new_content));
        View row = row(rv, R.id.tv_new_content, "周五团建");
        assertTrue(text(row, R.id.tv_name).startsWith("Bob"));
        assertTrue(text(row, R.id.tv_name).endsWith("销售部"));
        assertEquals("1", text(row, R.id.tv_comment));
        assertEquals("1", text(row, R.id.tv_praise));

        // Alice likes from the row. The count is polled until it reads 2 (Carol's like plus hers),
        // and the row is found again on each poll because the list may rebind its views.
        row.findViewById(R.id.img_praise).performClick();
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(text(row(rv, R.id.tv_new_content, "周五团建"), R.id.tv_praise));
            }
        }));
        // The server's liker list for the moment must then name Alice at index 1, after Carol's
        // seeded like, which shows that the tap reached the server.
        JSONObject f = new JSONObject();
        f.put("uid", alice);
        f.put("gid", corp);
        f.put("moment_id", team);
        JSONObject likes = (JSONObject) run.http.moments.answer("/service/moment/get_like.json", f)[1];
        assertEquals("Alice", likes.getJSONArray("Likers").getJSONObject(1).getJSONObject("userinfo").getString("name"));
    }

    @Test
    public void theDetailShowsCommentsOldestFirstAndTheLikersAndSendsAComment() throws Exception {
        // Carol comments before Bob, so oldest-first shows 好主意 then 周五见, with Carol first among
        // the names. Only Carol likes the moment.
        final String team = as("2001", "create_moment.json", "content", "周五团建");
        as("2002", "create_comment.json", "moment_id", team, "content", "好主意", "father_id", team);
        as("2001", "create_comment.json", "moment_id", team, "content", "周五见", "father_id", team);
        as("2002", "like.json", "moment_id", team, "like", "1");

        Activity list = openMoments();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.moment_rv);
        // The detail screen opens from a click on the content text of the moment's row.
        row(rv, R.id.tv_new_content, "周五团建").findViewById(R.id.tv_new_content).performClick();
        final Activity detail = run.settle(WorkMomentDetailActivity.class);
        assertTrue(String.valueOf(detail), detail instanceof WorkMomentDetailActivity);
        final RecyclerView comments = (RecyclerView) detail.findViewById(R.id.rv_comments);
        assertTrue(run.until(rows(comments, R.id.tv_comment_content, 2)));
        assertEquals(Arrays.asList("好主意", "周五见"), texts(comments, R.id.tv_comment_content));
        assertEquals(Arrays.asList("Carol", "Bob"), texts(comments, R.id.tv_comment_name));

        // The first comment row's see-praise link shows a dialog. settle(null) lets it appear
        // before ShadowDialog.getLatestDialog picks it up, and its rows read as "name ·
        // department".
        comments.getChildAt(0).findViewById(R.id.tv_see_praise).performClick();
        run.settle(null);
        Dialog likers = ShadowDialog.getLatestDialog();
        assertTrue(likers.isShowing());
        assertEquals(Arrays.asList("Carol · 市场部"), texts((RecyclerView) likers.findViewById(R.id.rv_liked), R.id.tv_name));
        likers.findViewById(R.id.tv_close).performClick();

        ((EditText) detail.findViewById(R.id.et_send)).setText("我也去");
        assertTrue(detail.findViewById(R.id.tv_send).isEnabled());
        detail.findViewById(R.id.tv_send).performClick();
        assertTrue(run.until(rows(comments, R.id.tv_comment_content, 3)));
        assertEquals(Arrays.asList("好主意", "周五见", "我也去"), texts(comments, R.id.tv_comment_content));
        assertEquals("Alice", texts(comments, R.id.tv_comment_name).get(2));

        // Back on the list, the count includes Alice's comment: two seeded comments plus one makes
        // 3.
        run.back();
        assertEquals("3", text(row(rv, R.id.tv_new_content, "周五团建"), R.id.tv_comment));
    }

    @Test
    public void theNoticesListWhatOthersDidToAlicesMoment() throws Exception {
        // Alice owns this moment, so Bob's comment and Carol's like become her two notices.
        String mine = as(alice, "create_moment.json", "content", "新年快乐");
        as("2001", "create_comment.json", "moment_id", mine, "content", "同乐", "father_id", mine);
        as("2002", "like.json", "moment_id", mine, "like", "1");

        Activity list = openMoments();
        // The notices screen is reached through the list's options-menu item, clicked on the
        // activity's shadow.
        shadowOf(list).clickMenuItem(R.id.action_moment_notify);
        Activity notices = run.settle(WorkMomentNotifyActivity.class);
        assertTrue(String.valueOf(notices), notices instanceof WorkMomentNotifyActivity);
        RecyclerView rv = (RecyclerView) notices.findViewById(R.id.notify_rv);
        assertTrue(run.until(rows(rv, R.id.tv_name, 2)));
        // The newer notice, Carol's like, is listed first and shows the img_content view. The
        // second notice, Bob's comment, shows his text above the text of the moment.
        assertEquals(Arrays.asList("Carol", "Bob"), texts(rv, R.id.tv_name));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.img_content).getVisibility());
        assertEquals("同乐", text(rv.getChildAt(1), R.id.tv_content));
        assertEquals("新年快乐", text(rv.getChildAt(1), R.id.tv_moment_content));
    }

    @Test
    public void aMomentPublishedFromTheListComesOnTopAndAnEmptyOneCannotBe() throws Exception {
        as("2001", "create_moment.json", "content", "周五团建");
        Activity list = openMoments();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.moment_rv);
        // The publish screen opens from the share entry found in the list's first child.
        rv.getChildAt(0).findViewById(R.id.ll_share_new_things).performClick();
        Activity publish = run.settle(WorkMomentPublishActivity.class);
        assertTrue(String.valueOf(publish), publish instanceof WorkMomentPublishActivity);
        // The publish button is unclickable while the text is empty, and it stays so for
        // whitespace only.
        assertFalse(publish.findViewById(R.id.tv_publish).isClickable());
        ((EditText) publish.findViewById(R.id.et_comment)).setText("   ");
        assertFalse(publish.findViewById(R.id.tv_publish).isClickable());

        ((EditText) publish.findViewById(R.id.et_comment)).setText("新品上线");
        publish.findViewById(R.id.tv_publish).performClick();
        // Publishing must return to the same list instance, and that list now shows the new moment
        // above the older one.
        assertTrue(run.settle(WorkMomentMainActivity.class) == list);
        assertEquals(Arrays.asList("新品上线", "周五团建"), texts(rv, R.id.tv_new_content));
        // On the server, the moments() entry at index 1 must be owned by Alice's uid_corp id, the
        // form used in setUp.
        assertEquals(alice + "_" + corp, run.http.moments.moments().get(1).getString("owner_id"));
    }
}
