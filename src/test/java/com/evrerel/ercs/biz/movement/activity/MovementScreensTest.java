package com.evrerel.ercs.biz.movement.activity;

import static com.evrerel.ercs.yqx.discover.DiscoverTestEnv.CORP;
import static com.evrerel.ercs.yqx.discover.DiscoverTestEnv.UID;
import static com.evrerel.ercs.yqx.discover.DiscoverTestEnv.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.mediator.base.module.IMovement;
import com.evrerel.ercs.biz.movement.MovementModule;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.MovementMessage;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.service.StepConfigManager;
import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;
import com.evrerel.ercs.yqx.discover.DiscoverTestEnv;
import com.github.mzule.activityrouter.router.RouterMapping_movement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;
import standin.server.SportsApi;

/** The movement screens against the sports service stand-in: today's figures, the ranking, votes and the goal. */
@RunWith(RobolectricTestRunner.class)
public class MovementScreensTest {
    private ImServer im;
    private EnterpriseHttpServer http;
    private SportsApi sports;

    @Before
    public void setUp() throws Exception {
        DiscoverTestEnv.registerModules();
        Field f = StepConfigManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        sports = new SportsApi();
        im = new ImServer().addService(sports).start(0);
        http = DiscoverTestEnv.startHttp("127.0.0.1:" + im.getPort());
        DiscoverTestEnv.login(im);
        // what RouterInit does for the movement module
        RouterMapping_movement.map();
        sports.report(CORP, 100, 8000);
        sports.report(CORP, 101, 3000);
        StepConfigManager.getInstance().setCurrentSetp(5000);
    }

    @After
    public void tearDown() {
        DiscoverTestEnv.logout();
        http.stop();
        im.stop();
    }

    private static Intent routed(String route) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        LCRouters.open(launcher, route);
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static List<View> rows(RecyclerView rv) {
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
    public void theServiceScreenShowsTodaysStepsWithTheRankAndAverage() throws Exception {
        Intent intent = routed("movement_mm_service_activity");
        assertEquals(MMServiceActivity.class.getName(), intent.getComponent().getClassName());
        final MMServiceActivity activity = Robolectric.buildActivity(MMServiceActivity.class, intent).setup().get();

        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(((TextView) activity.findViewById(R.id.tv_mine_rank_num)).getText().toString());
            }
        }));
        assertEquals("5333", ((TextView) activity.findViewById(R.id.tv_rank_num_service)).getText().toString());
        // 5000 steps at 160 cm: 5000 × 0.415 × 1.6 m
        assertEquals("3.32", ((TextView) activity.findViewById(R.id.tv_step_num_service)).getText().toString());
    }

    @Test
    public void theRankingShowsOwnEntryFirstThenMostStepsFirstAndTakesALike() throws Exception {
        final MMServiceActivity service = Robolectric.buildActivity(MMServiceActivity.class, routed("movement_mm_service_activity")).setup().get();
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(((TextView) service.findViewById(R.id.tv_mine_rank_num)).getText().toString());
            }
        }));
        final MMRankActivity rank = Robolectric.buildActivity(MMRankActivity.class, new Intent(service, MMRankActivity.class)
                .putExtra("from_type", MMServiceActivity.FROM_SERVICE_ACTIVITY)).setup().get();
        service.findViewById(R.id.rl_rank_detail_msg).performClick();
        assertEquals(MMRankActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        final RecyclerView rv = (RecyclerView) rank.findViewById(R.id.crv_rank_layout);
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(rv).size() == 4;
            }
        }));
        List<View> rows = rows(rv);
        assertEquals("5000", text(rows.get(0), R.id.tv_step_value));
        assertEquals("8000", text(rows.get(1), R.id.tv_step_value));
        assertEquals("5000", text(rows.get(2), R.id.tv_step_value));
        assertEquals("3000", text(rows.get(3), R.id.tv_step_value));
        assertEquals("3", text(rows.get(3), R.id.tv_rank_num_item));

        rows.get(1).findViewById(R.id.ll_like).performClick();
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(text(rows(rv).get(1), R.id.tv_like_num));
            }
        }));
        assertEquals(StepConfigManager.MatchType.LIKEMATCH, StepConfigManager.getInstance().matchRankInfo(100));
    }

    private static MovementMessage message(long id, int type, long from, int vote, long guid) {
        MovementMessage m = new MovementMessage();
        m.setId(id);
        m.setUser_id(UID);
        m.setCorp_id(CORP);
        m.setSportUpdateType(type);
        m.setHandles_id(from);
        m.setVoteType(vote);
        m.setGuid(guid);
        m.setRank(1);
        m.setSteps(8000);
        m.setTimestamp(System.currentTimeMillis());
        return m;
    }

    @Test
    public void theMessagesShowVotesAndADayRankingOpensThatRanking() throws Exception {
        TestDb db = new TestDb("movement-messages.db");
        try {
            DiscoverTestEnv.names.put(100L, "Bob");
            IMovement movement = new MovementModule();
            movement.addData(message(1, 0, 100, 0, 0));
            movement.addData(message(2, 1, 100, 0, 55));
            final MMMessageActivity activity = Robolectric.buildActivity(MMMessageActivity.class, routed("movement_mm_comment_activity")).setup().get();
            RecyclerView rv = (RecyclerView) activity.findViewById(R.id.custom_recycler_view);
            List<View> rows = rows(rv);
            assertEquals(2, rows.size());
            assertEquals("Bob刚赞了你", text(rows.get(0), R.id.mm_tv_comment_msg));

            rows.get(1).performClick();
            Intent rank = shadowOf(activity).getNextStartedActivity();
            assertEquals(MMRankActivity.class.getName(), rank.getComponent().getClassName());
            assertEquals(55L, rank.getLongExtra("guid", 0));
            final MMRankActivity ranking = Robolectric.buildActivity(MMRankActivity.class, rank).setup().get();
            final RecyclerView rankRows = (RecyclerView) ranking.findViewById(R.id.crv_rank_layout);
            assertTrue(until(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return rows(rankRows).size() == 4;
                }
            }));
            assertEquals("8000", text(rows(rankRows).get(1), R.id.tv_step_value));
        } finally {
            db.close();
        }
    }

    @Test
    public void theGoalIsStoredOnlyAfterTheServerTookIt() throws Exception {
        final MMSettingActivity activity = Robolectric.buildActivity(MMSettingActivity.class).setup().get();
        activity.findViewById(R.id.ok_btn_setting).performClick();

        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        }));
        Sports.UserConfigInfo config = sports.config(CORP, UID);
        assertEquals(5000, config.getStepsGoal());
        assertEquals(160, config.getHeight());
        assertEquals(60, config.getWeight());
        assertEquals(5000, SharedPrefsUtil.getValue(RuntimeEnvironment.getApplication(), "movement_prefs_" + UID, "desstepnum", 0));
    }
}
