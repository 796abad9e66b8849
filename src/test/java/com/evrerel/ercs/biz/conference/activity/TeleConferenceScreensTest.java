package com.evrerel.ercs.biz.conference.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.conference.ConfEnv;
import com.evrerel.ercs.biz.conference.R;
import com.evrerel.ercs.biz.conference.constant.ConferenceStatus;
import com.evrerel.ercs.biz.conference.daohelper.TeleConfDaoHelper;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.TeleConf;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.yqx.app.event.conference.TeleconfTimeInsufficientEvent;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ImServer;
import standin.server.TeleconfApi;

/**
 * Teleconferences from the program's start against the HTTP stand-in's teleconference paths and
 * the IM stand-in's pushes: started from the work tab with colleagues chosen in the selector, the
 * minutes left, the conference screen with its members' states and its host's rights, past
 * conferences and the usage screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TeleConferenceScreensTest {
    private ConfEnv env;
    private TeleconfApi teleconf;
    private String corp;
    private final TeleConferenceManager conf = TeleConferenceManager.getInstance();

    @Before
    public void setUp() throws Exception {
        env = new ConfEnv();
        teleconf = env.starter.http.teleconf;
        corp = String.valueOf(env.alice.corpId);
        env.starter.http.apps.add(env.alice.corpId, true, 12, "teleconf", "电话会议");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    /** Alice logs in and opens the teleconferences from the work tab. */
    private TeleConfListActivity openList() {
        MainTabActivity main = env.login(env.alice);
        main.findViewById(R.id.discover_tab_layout).performClick();
        env.await("the work tab's apps", () -> main.findViewById(R.id.displug_rv) != null
                && ConfEnv.find(ConfEnv.laidOut(main.findViewById(R.id.displug_rv)), "电话会议") != null);
        ConfEnv.tap(main.findViewById(R.id.displug_rv), "电话会议");
        return env.awaitScreen(TeleConfListActivity.class);
    }

    /** The list's add button, and the colleagues chosen in the selector it opens. */
    private void call(TeleConfListActivity list, String... names) {
        shadowOf(list).clickMenuItem(R.id.action_add);
        env.choose(env.awaitScreen(SelectContactActivity.class), names);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aTeleconferenceStartsFromTheWorkTabWithTheChosenMembersAndTheHostEndsIt() {
        teleconf.setMinutes(corp, 100, 0, 20);
        TeleConfListActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.nothing_view).getVisibility());
        call(list, "Carol", "Bob");

        // The conference screen waits for the call, with Alice as host.
        TeleConferenceSdActivity screen = env.awaitScreen(TeleConferenceSdActivity.class);
        assertEquals(1, teleconf.running().size());
        String confId = teleconf.running().get(0);
        assertEquals(ConferenceStatus.WAITING, conf.getStatus());
        assertTrue(conf.isHost());
        assertEquals("主持人：Alice", text(screen, R.id.tele_host_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tele_wait_tips_tv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tele_participant_rv).getVisibility());

        // Kept as a past conference, named after its members, and listed.
        TeleConf saved = TeleConfDaoHelper.getInstance().getDataById(confId);
        assertEquals("Alice，Bob，Carol", saved.getConf_name());
        assertEquals(env.alice.phone + "_" + env.bob.phone + "_" + env.carol.phone, saved.getMembers());
        assertEquals(1, list.<RecyclerView>findViewById(R.id.list_teleconf).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.nothing_view).getVisibility());

        // Alice's phone and Bob's join; Carol is still being called.
        teleconf.setState(confId, env.alice.phone, "1");
        teleconf.setState(confId, env.bob.phone, "1");
        env.await("in the call", () -> conf.getStatus() == ConferenceStatus.CALLING && conf.getParticipantList().size() == 2
                && screen.findViewById(R.id.tele_participant_rv).getVisibility() == View.VISIBLE);
        assertEquals(screen, env.current());
        assertEquals(3, ConfEnv.laidOut(screen.findViewById(R.id.tele_participant_rv)).getAdapter().getItemCount());
        assertEquals("1", conf.getParicipantInfoByUid(env.bob.phone).getStatus());
        assertEquals("2", conf.getParicipantInfoByUid(env.carol.phone).getStatus());
        env.await("the time", () -> text(screen, R.id.tele_time).length() > 0);

        // Left for the main screen, it goes on in a notification that brings its screen back.
        screen.findViewById(R.id.tele_back_tv).performClick();
        env.tapNotification(101);
        TeleConferenceSdActivity back = env.awaitScreen(TeleConferenceSdActivity.class);
        assertTrue(screen.isDestroyed());
        assertEquals(View.VISIBLE, back.findViewById(R.id.tele_participant_rv).getVisibility());

        // The host ends it for everybody.
        back.findViewById(R.id.tele_end_tv).performClick();
        env.await("ended", () -> teleconf.running().isEmpty() && back.isDestroyed());
        assertFalse(conf.isInConference());
    }

    @Test
    public void theMinutesLeftDecideWhetherAConferenceStarts() {
        // Under ten minutes: a member is warned and may tell the administrator or start anyway.
        teleconf.setMinutes(corp, 10, 0, 5);
        TeleConfListActivity list = openList();
        call(list, "Bob");
        env.awaitDialog("通知管理员").findViewById(R.id.dialog_ok_btn).performClick();
        ContactDetailActivity card = env.awaitScreen(ContactDetailActivity.class);
        assertEquals("Boss", ((Contact) card.getIntent().getSerializableExtra("contactInfo")).getName());
        assertTrue(teleconf.running().isEmpty());
        card.finish();
        call(env.awaitScreen(TeleConfListActivity.class), "Bob");
        env.awaitDialog("通知管理员").findViewById(R.id.dialog_cancel_btn).performClick();
        TeleConferenceSdActivity screen = env.awaitScreen(TeleConferenceSdActivity.class);
        assertEquals(1, teleconf.running().size());

        // One at a time: while it runs, another is refused.
        screen.findViewById(R.id.tele_back_tv).performClick();
        call(env.awaitScreen(TeleConfListActivity.class), "Carol");
        env.await("refused", () -> "当前有电话会议正在进行，请结束后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, teleconf.running().size());

        // None left: refused.
        conf.clearConference();
        teleconf.setMinutes(corp, 10, 0, 10);
        ShadowDialog.reset();
        call(env.awaitScreen(TeleConfListActivity.class), "Carol");
        env.await("refused", () -> "该企业账户已欠费，暂时无法发起电话会议".equals(ShadowToast.getTextOfLatestToast()));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("no warning", shown == null || !shown.isShowing());
        assertEquals(1, teleconf.running().size());
    }

    @Test
    public void onlyTheHostRemovesMembersAndEndsTheConferenceAndAnyMemberAddsOne() {
        // Bob's conference with Alice and Carol: when Alice's phone joins, her conference screen opens.
        env.login(env.alice);
        String bobs = create(env.bob, env.alice, env.carol);
        teleconf.setState(bobs, env.alice.phone, "1");
        TeleConferenceSdActivity screen = env.awaitScreen(TeleConferenceSdActivity.class);
        env.await("in Bob's call", () -> conf.getParticipantList().size() == 2);
        assertFalse(conf.isHost());
        assertEquals("主持人：Bob", text(screen, R.id.tele_host_name));
        RecyclerView grid = ConfEnv.laidOut(screen.findViewById(R.id.tele_participant_rv));
        ShadowDialog.reset();
        grid.getChildAt(0).findViewById(R.id.tele_conference_avatar).performClick();
        assertNull("no removing for a member", ShadowDialog.getLatestDialog());

        // Her end button leaves, but Bob's conference goes on.
        screen.findViewById(R.id.tele_end_tv).performClick();
        env.run(500);
        assertEquals(Arrays.asList(bobs), teleconf.running());
        assertFalse(conf.isInConference());

        // Her own conference with Carol: she removes Carol (whose phone is hung up) and adds Bob.
        String mine = create(env.alice, env.carol);
        teleconf.setState(mine, env.alice.phone, "1");
        TeleConferenceSdActivity own = env.awaitScreen(TeleConferenceSdActivity.class);
        env.await("in her call", () -> conf.isHost() && conf.getParticipantList().size() == 1);
        grid = ConfEnv.laidOut(own.findViewById(R.id.tele_participant_rv));
        grid.getChildAt(0).findViewById(R.id.tele_conference_avatar).performClick();
        env.awaitDialog("是否将该成员移出电话会议？").findViewById(R.id.dialog_ok_btn).performClick();
        env.await("Carol out", () -> conf.getParticipantList().isEmpty());

        ConfEnv.laidOut(grid).getChildAt(0).findViewById(R.id.tele_conference_avatar).performClick();
        SelectContactActivity selector = env.awaitScreen(SelectContactActivity.class);
        assertEquals(105, selector.getIntent().getIntExtra("key_request_from", -1));
        env.choose(selector, "Bob");
        env.await("Bob called", () -> conf.getParicipantInfoByUid(env.bob.phone) != null);
        assertEquals("2", conf.getParicipantInfoByUid(env.bob.phone).getStatus());
        own.findViewById(R.id.tele_end_tv).performClick();
        env.await("hers ended", () -> teleconf.running().equals(Arrays.asList(bobs)));

        // Back in Bob's conference, which Bob ends: her screen closes.
        teleconf.setState(bobs, env.alice.phone, "1");
        TeleConferenceSdActivity again = env.awaitScreen(TeleConferenceSdActivity.class);
        env.await("in Bob's call again", () -> conf.getStatus() == ConferenceStatus.CALLING);
        JSONObject bob = new JSONObject();
        bob.put("userid", String.valueOf(env.bob.userId));
        assertEquals(200, teleconf.answer("DELETE", "/neas2/v1/teleconfs/" + bobs, bob)[0]);
        env.await("closed", () -> again.isDestroyed() && !conf.isInConference());
    }

    @Test
    public void pastConferencesAreListedOncePerMemberSetCalledAgainFromTheirDetailAndDeleted() {
        TeleConfListActivity list = openList();
        call(list, "Bob", "Carol");
        env.awaitScreen(TeleConferenceSdActivity.class).findViewById(R.id.tele_back_tv).performClick();
        String first = teleconf.running().get(0);
        conf.clearConference();

        RecyclerView rows = ConfEnv.laidOut(env.awaitScreen(TeleConfListActivity.class).findViewById(R.id.list_teleconf));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Alice，Bob，Carol", ((TextView) rows.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.whole_teleconf_item_rl).performClick();
        TeleConfRecordsDetailActivity detail = env.awaitScreen(TeleConfRecordsDetailActivity.class);
        assertEquals(first, detail.getIntent().getStringExtra(TeleConfRecordsDetailActivity.CONFERENCE_ID));
        LinearLayout heads = detail.findViewById(R.id.tel_head_layout);
        assertEquals(3, heads.getChildCount());
        assertEquals("Alice", ((TextView) heads.getChildAt(0).findViewById(R.id.tel_records_head_tv)).getText().toString());
        assertEquals("Carol", ((TextView) heads.getChildAt(2).findViewById(R.id.tel_records_head_tv)).getText().toString());
        final RecyclerView calls = detail.findViewById(R.id.tel_records_rv);
        env.await("the calls", () -> calls.getAdapter().getItemCount() == 2);
        ConfEnv.laidOut(calls);
        assertNotNull("a day heading", calls.getChildAt(0).findViewById(R.id.tel_section_tv));
        assertEquals("呼出", ((TextView) calls.getChildAt(1).findViewById(R.id.tel_records_status_tv)).getText().toString());

        // Calling the same members again: a new conference of the same three, under the same name.
        shadowOf(detail).clickMenuItem(R.id.action_call);
        env.awaitScreen(TeleConferenceSdActivity.class);
        assertEquals(2, teleconf.running().size());
        assertTrue(detail.isFinishing());
        String second = teleconf.running().get(1);
        assertEquals("Alice，Bob，Carol", TeleConfDaoHelper.getInstance().getDataById(second).getConf_name());
        assertEquals(2, TeleConfDaoHelper.getInstance().getDataByMember(env.alice.phone + "_" + env.bob.phone + "_" + env.carol.phone).size());
        assertEquals(1, ConfEnv.laidOut(rows).getAdapter().getItemCount());

        // A long press deletes the member set's records.
        env.awaitScreen(TeleConferenceSdActivity.class).findViewById(R.id.tele_back_tv).performClick();
        env.awaitScreen(TeleConfListActivity.class);
        ConfEnv.laidOut(rows).getChildAt(0).findViewById(R.id.whole_teleconf_item_rl).performLongClick();
        env.awaitDialog("是否删除记录？").findViewById(R.id.dialog_ok_btn).performClick();
        env.await("deleted", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.nothing_view).getVisibility());
        assertTrue(TeleConfDaoHelper.getInstance().getAllData().isEmpty());
    }

    @Test
    public void thePastCallsReachTheDetailListOnlyWhenTheMainThreadTellsIt() throws Exception {
        TeleConfListActivity list = openList();
        call(list, "Bob");
        env.awaitScreen(TeleConferenceSdActivity.class).findViewById(R.id.tele_back_tv).performClick();
        conf.clearConference();
        RecyclerView rows = ConfEnv.laidOut(env.awaitScreen(TeleConfListActivity.class).findViewById(R.id.list_teleconf));
        rows.getChildAt(0).findViewById(R.id.whole_teleconf_item_rl).performClick();
        // The detail is created while the main thread is held, as it is while a frame is laid out.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TeleConfRecordsDetailActivity> detail = Robolectric.buildActivity(TeleConfRecordsDetailActivity.class, open).create();
        RecyclerView calls = detail.get().findViewById(R.id.tel_records_rv);
        Handler handler = (Handler) field(detail.get(), "mHandler");
        long end = System.currentTimeMillis() + 30000;
        while (!handler.hasMessages(0) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue("the calls loaded", handler.hasMessages(0));
        assertEquals(0, calls.getAdapter().getItemCount());
        env.await("the calls", () -> calls.getAdapter().getItemCount() == 2);
        detail.destroy();
    }

    @Test
    public void theUsageScreenShowsTheMinutesUsedAndWhoMayBuyMore() throws Exception {
        teleconf.setMinutes(corp, 100, 50, 30);
        // The main screen's notice that the minutes run short (a system message says so) leads to it.
        env.login(env.alice);
        EventBus.getDefault().post(new TeleconfTimeInsufficientEvent());
        env.awaitScreen(TeleConfLeftTimeNotifyActivity.class).findViewById(R.id.tv_left_time_view).performClick();
        ConferenceConsumeActivity usage = env.awaitScreen(ConferenceConsumeActivity.class);
        // A member: the minutes, and the administrator to ask for more.
        View circle = usage.findViewById(R.id.cv_teleconf_time);
        env.await("the minutes", () -> ((Float) field(circle, "swipeAngle")) == 288f);
        assertEquals(150, field(circle, "totalTime"));
        assertEquals(30, field(circle, "usedTime"));
        assertEquals("如需要购买更多的电话会议时长，请联系企业管理员Boss", text(usage, R.id.teleconf_notifyadmin_tv));
        assertEquals(View.INVISIBLE, usage.findViewById(R.id.buy_teleconf_goto_btn).getVisibility());
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A conference the creator's client creates with the members (as the list screen posts it). */
    private String create(ImServer.Account creator, ImServer.Account... members) {
        JSONArray names = new JSONArray();
        StringBuilder phones = new StringBuilder();
        for (ImServer.Account m : members) {
            JSONObject o = new JSONObject();
            o.put("phone", m.phone);
            o.put("name", m.name);
            names.add(o);
            phones.append(phones.length() == 0 ? "" : ",").append(m.phone);
        }
        JSONObject f = new JSONObject();
        f.put("corpid", corp);
        f.put("userid", String.valueOf(creator.userId));
        f.put("phone", creator.phone);
        try {
            f.put("members", DESEncrypt_iv.encrypt("[" + phones + "]"));
            f.put("members_name", DESEncrypt_iv.encrypt(names.toJSONString()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ((JSONObject) teleconf.answer("POST", "/neas2/v1/teleconfs", f)[1]).getString("conf_id");
    }
}
