/*
 * Runs the movement screens end to end against ImServer's sports service, with the signed-in
 * account at 5000 steps, the bob account at 8000 and the carol account at 3000 in one corporation.
 * service() is the shared entry: it opens the guide, sets today's count, turns the service on and
 * waits until the user's own rank reads 2; the tests move on to the ranking, the messages and the
 * settings from there. Lists are read with rows(), which lays the RecyclerView out again each time
 * it is polled.
 */
package com.evrerel.ercs.biz.movement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.service.StepConfigManager;
import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;
import com.evrerel.ercs.yqx.discover.DiscoverApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.ImServer;

/**
 * The movement screens from the discover tab's 爱运动 against the IM stand-in's sports service:
 * the guide turning it on, today's figures, the ranking, votes, the messages and the goal.
 */
@RunWith(RobolectricTestRunner.class)
public class MovementScreensTest {
    private DiscoverApp run;
    /**
     * Corporation and user id of the signed-in account, used for server calls and for the per-user
     * prefs file name.
     */
    private long corp;
    private long uid;
    private ImServer.Account bob;
    private ImServer.Account carol;

    @Before
    public void setUp() throws Exception {
        Field f = StepConfigManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        run = new DiscoverApp();
        corp = run.alice.corpId;
        uid = run.alice.userId;
        bob = run.im.addUser("13800000002", "Bob", "secret2", "Acme");
        carol = run.im.addUser("13800000003", "Carol", "secret3", "Acme");
        run.offer("individualApp", 75, "aiyundong", "爱运动");
        // Both reports go to the signed-in account's corporation, so all three accounts share one
        // ranking.
        run.im.work.reportSteps(corp, bob.userId, 8000);
        run.im.work.reportSteps(corp, carol.userId, 3000);
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    /** 爱运动 from the discover tab; the first time its guide, whose button turns it on. */
    private MMServiceActivity service() throws Exception {
        MMMainActivity guide = run.open("爱运动", MMMainActivity.class);
        // Set before the button is pressed; the service screen then shows 5000 and ranks it second
        // between 8000 and 3000.
        StepConfigManager.getInstance().setCurrentSetp(5000);
        guide.findViewById(R.id.ok_button).performClick();
        Activity a = run.settle(MMServiceActivity.class);
        assertTrue(String.valueOf(a), a instanceof MMServiceActivity);
        final MMServiceActivity service = (MMServiceActivity) a;
        // Polled because the rank is filled in after the screen has opened.
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(((TextView) service.findViewById(R.id.tv_mine_rank_num)).getText().toString());
            }
        }));
        return service;
    }

    private Activity route(String route, Class<? extends Activity> screen) {
        // Routes from the current activity; the settled screen is checked against the expected
        // class, with the actual activity named in the failure message.
        LCRouters.open(run.current(), route);
        Activity a = run.settle(screen);
        assertTrue(String.valueOf(a), screen.isInstance(a));
        return a;
    }

    private static List<View> rows(RecyclerView rv) {
        // Measuring and laying out at a fixed size makes the RecyclerView bind its rows; the
        // height of 4000 leaves room for every row here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void turnedOnFromTheGuideTheServiceScreenShowsTodaysStepsWithTheRankAndAverage() throws Exception {
        MMServiceActivity activity = service();
        // The average of 8000, 5000 and 3000 is 16000 / 3 = 5333.33, shown as 5333.
        assertEquals("5333", ((TextView) activity.findViewById(R.id.tv_rank_num_service)).getText().toString());
        // 5000 steps at 160 cm: 5000 × 0.415 × 1.6 m
        assertEquals("3.32", ((TextView) activity.findViewById(R.id.tv_step_num_service)).getText().toString());
        // Turning the service on from the guide leaves the switch set in the user's own prefs
        // file.
        assertTrue(SharedPrefsUtil.getValue(RuntimeEnvironment.getApplication(), "movement_prefs_" + uid, "switch_ai_yun_dong", false));
    }

    @Test
    public void theRankingShowsOwnEntryFirstThenMostStepsFirstAndTakesALike() throws Exception {
        MMServiceActivity service = service();
        service.findViewById(R.id.rl_rank_detail_msg).performClick();
        Activity rank = run.settle(MMRankActivity.class);
        assertTrue(String.valueOf(rank), rank instanceof MMRankActivity);
        final RecyclerView rv = (RecyclerView) rank.findViewById(R.id.crv_rank_layout);
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(rv).size() == 4;
            }
        }));
        List<View> rows = rows(rv);
        // The user's own entry comes first, then the three accounts by steps, so 5000 appears
        // twice; the 3000 row is rank 3.
        assertEquals("5000", text(rows.get(0), R.id.tv_step_value));
        assertEquals("8000", text(rows.get(1), R.id.tv_step_value));
        assertEquals("5000", text(rows.get(2), R.id.tv_step_value));
        assertEquals("3000", text(rows.get(3), R.id.tv_step_value));
        assertEquals("3", text(rows.get(3), R.id.tv_rank_num_item));

        // Row 1 is the bob account with 8000 steps.
        rows.get(1).findViewById(R.id.ll_like).performClick();
        // Each poll lays the list out again, so the like count is read from freshly bound rows.
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(text(rows(rv).get(1), R.id.tv_like_num));
            }
        }));
        // The like is also remembered locally against the bob account's user id.
        assertEquals(StepConfigManager.MatchType.LIKEMATCH, StepConfigManager.getInstance().matchRankInfo(bob.userId));
    }

    @Test
    public void colleaguesVotesAndTheDaysRankArriveAsMessagesAndTheRankOpensThatRanking() throws Exception {
        service();
        Activity activity = route("movement_mm_comment_activity", MMMessageActivity.class);
        final RecyclerView rv = (RecyclerView) activity.findViewById(R.id.custom_recycler_view);
        // Cast while the message screen is open; each vote arrives as one row.
        run.vote(bob, Sports.EVoteType.LIKE);
        run.vote(carol, Sports.EVoteType.DESPISE);
        assertTrue(run.until(() -> rows(rv).size() == 2));
        // Closing the day returns its guid and adds a third row, the rank message: rank 2 with
        // 5000 steps.
        long guid = run.im.work.closeDay(corp);
        assertTrue(run.until(() -> rows(rv).size() == 3));
        List<View> rows = rows(rv);
        // Rows keep the order the events came in: the like, the despise, then the day's rank.
        assertEquals("Bob刚赞了你", text(rows.get(0), R.id.mm_tv_comment_msg));
        assertEquals("Carol刚鄙视了你", text(rows.get(1), R.id.mm_tv_comment_msg));
        assertEquals("2", text(rows.get(2), R.id.tv_rank_num_mm));
        assertEquals("5000", text(rows.get(2), R.id.tv_step_num_mm));

        rows.get(2).performClick();
        Activity ranking = run.settle(MMRankActivity.class);
        assertTrue(String.valueOf(ranking), ranking instanceof MMRankActivity);
        // The rank message passes the closed day's guid to the ranking it opens.
        assertEquals(guid, ranking.getIntent().getLongExtra("guid", 0));
        final RecyclerView rankRows = (RecyclerView) ranking.findViewById(R.id.crv_rank_layout);
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(rankRows).size() == 4;
            }
        }));
        // That day's ranking has the same layout, with the user's own entry first, so row 1 holds
        // the 8000 steps.
        assertEquals("8000", text(rows(rankRows).get(1), R.id.tv_step_value));
    }

    @Test
    public void theGoalIsStoredOnlyAfterTheServerTookIt() throws Exception {
        MMServiceActivity service = service();
        // Confirmed without editing any field; the values checked below are what the screen held.
        shadowOf(service).clickMenuItem(R.id.action_set);
        final Activity activity = run.settle(MMSettingActivity.class);
        assertTrue(String.valueOf(activity), activity instanceof MMSettingActivity);
        activity.findViewById(R.id.ok_btn_setting).performClick();

        // Waits for the screen to close before reading the server and local copies.
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        }));
        Sports.UserConfigInfo config = run.im.work.sportsConfig(corp, uid);
        assertEquals(5000, config.getStepsGoal());
        // 160 cm is the height behind the 3.32 distance in the first test.
        assertEquals(160, config.getHeight());
        assertEquals(60, config.getWeight());
        // The local goal sits in the same per-user prefs file, under desstepnum.
        assertEquals(5000, SharedPrefsUtil.getValue(RuntimeEnvironment.getApplication(), "movement_prefs_" + uid, "desstepnum", 0));
    }
}
