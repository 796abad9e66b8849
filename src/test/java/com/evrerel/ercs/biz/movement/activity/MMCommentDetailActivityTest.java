/*
 * Walks from the discover tab to the comment-detail screen: the guide turns the step service on
 * with 5000 steps of the user's own, the ranking settles with the user's rank at 2 between 8000
 * and 3000, two colleagues vote, and tapping the user's own ranking row opens
 * MMCommentDetailActivity. Each row of that screen is matched by name to the drawable its vote
 * shows.
 */
package com.evrerel.ercs.biz.movement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.service.StepConfigManager;
import com.evrerel.ercs.yqx.discover.DiscoverApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import standin.server.ImServer;

/** 点赞&鄙视: from the ranking's own row, the colleagues who liked or despised the member today. */
@RunWith(RobolectricTestRunner.class)
public class MMCommentDetailActivityTest {
    private DiscoverApp run;

    @Before
    public void setUp() throws Exception {
        // Clears StepConfigManager's static instance so getInstance builds a new one for this
        // run's application.
        Field f = StepConfigManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // Declares a step-counter sensor on the device before the app starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        run = new DiscoverApp();
        run.offer("individualApp", 75, "aiyundong", "爱运动");
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    private static View first(RecyclerView rv, int n) {
        // Measures and lays out at a fixed 1080 × 4000 so the RecyclerView creates its row views;
        // returns the first row only when exactly n rows exist, so null means the list has not
        // fully arrived yet.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getChildCount() == n ? rv.getChildAt(0) : null;
    }

    @Test
    public void theOwnRowOfTheRankingListsWhoLikedAndWhoDespised() throws Exception {
        ImServer.Account bob = run.im.addUser("13800000002", "Bob", "secret2", "Acme");
        ImServer.Account carol = run.im.addUser("13800000003", "Carol", "secret3", "Acme");
        run.im.work.reportSteps(bob.corpId, bob.userId, 8000);
        run.im.work.reportSteps(carol.corpId, carol.userId, 3000);
        MMMainActivity guide = run.open("爱运动", MMMainActivity.class);
        // Set before the guide's button is pressed, so the user's own count is 5000 and ranks
        // second between 8000 and 3000.
        StepConfigManager.getInstance().setCurrentSetp(5000);
        guide.findViewById(R.id.ok_button).performClick();
        final Activity service = run.settle(MMServiceActivity.class);
        assertTrue(run.until(() -> "2".equals(((TextView) service.findViewById(R.id.tv_mine_rank_num)).getText().toString())));
        run.vote(bob, Sports.EVoteType.LIKE);
        run.vote(carol, Sports.EVoteType.DESPISE);

        service.findViewById(R.id.rl_rank_detail_msg).performClick();
        final RecyclerView rank = (RecyclerView) run.settle(MMRankActivity.class).findViewById(R.id.crv_rank_layout);
        // Four rows: the user's own entry first, then the three accounts by steps, so row 0 is the
        // user's own row.
        assertTrue(run.until(() -> first(rank, 4) != null));
        first(rank, 4).performClick();
        Activity detail = run.settle(MMCommentDetailActivity.class);
        assertTrue(String.valueOf(detail), detail instanceof MMCommentDetailActivity);

        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.crv_detail_layout);
        // Called only to lay the rows out; the result is not needed.
        first(rows, 2);
        Map<String, Integer> icons = new HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            icons.put(((TextView) row.findViewById(R.id.tv_name_rank_detail)).getText().toString(),
                    shadowOf(((ImageView) row.findViewById(R.id.iv_shit_rank_detail)).getDrawable()).getCreatedFromResId());
        }
        // Compared as a map, so the order of the two rows does not matter.
        Map<String, Integer> expected = new HashMap<>();
        expected.put("Bob", R.mipmap.icon_flower_red);
        expected.put("Carol", R.mipmap.icon_shit_yellow);
        assertEquals(expected, icons);
    }
}
