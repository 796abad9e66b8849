/*
 * Checks the discover tab's plug-in grid and the edit screen that reorders it. The DiscoverApp
 * offers five personal plug-ins and one corporate plug-in. The grid mixes section-title rows with
 * plug-in cells, so shown reads tv_title where a row has one and name_tv otherwise. Only four
 * personal plug-ins reach the tab, and the fifth waits in the edit screen's bottom list. Edits
 * made there must show on the tab after going back and must survive a fresh fetch.
 */
package com.evrerel.ercs.yqx.discover.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.discover.DiscoverApp;
import com.evrerel.ercs.yqx.discover.activity.DisPlugEditActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The discover tab of the main screen: the plug-ins the corporation offers, and their order. */
@RunWith(RobolectricTestRunner.class)
public class DisPlugCategoryFragmentTest {
    private DiscoverApp run;

    @Before
    public void setUp() throws Exception {
        run = new DiscoverApp();
        // The order of the offers is the order expected on the tab. The fifth personal offer (77)
        // is the one that does not fit on home and lands in the bottom list.
        run.offer("individualApp", 11, "gongzuoquan", "");
        run.offer("individualApp", 12, "yunpan", "");
        run.offer("individualApp", 75, "aiyundong", "爱运动");
        run.offer("individualApp", 76, "kaoqin", "");
        run.offer("individualApp", 77, "daiban", "");
        run.offer("corporationApp", 78, "gongzidan", "工资单");
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    /** The names the grid shows, in order (titles and plug-ins). */
    private static List<String> shown(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // getChildCount counts only attached rows, so rows outside the laid-out area are not
        // listed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView t = (TextView) item.findViewById(item.findViewById(R.id.tv_title) != null ? R.id.tv_title : R.id.name_tv);
            names.add(t.getText().toString());
        }
        return names;
    }

    @Test
    public void theTabListsTheFirstFourPersonalPlugInsAndTheCorporationsOnes() throws Exception {
        MainTabActivity main = run.discoverTab();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.displug_rv);
        // "个人应用" and "企业应用" are the title rows that open each section.
        assertEquals(Arrays.asList("个人应用", "工作圈", "云盘", "爱运动", "签到", "企业应用", "工资单"), shown(grid));
    }

    @Test
    public void theEditScreenMovesPlugInsBetweenHomeAndTheRestAndTheTabFollows() throws Exception {
        MainTabActivity main = run.discoverTab();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.displug_rv);
        // Row 0 is the personal section's title; its tv_more opens the edit screen.
        grid.getChildAt(0).findViewById(R.id.tv_more).performClick();
        final Activity edit = run.settle(DisPlugEditActivity.class);
        assertTrue(String.valueOf(edit), edit instanceof DisPlugEditActivity);
        RecyclerView top = (RecyclerView) edit.findViewById(R.id.recyle_top);
        RecyclerView bottom = (RecyclerView) edit.findViewById(R.id.recyle_bottom);
        assertEquals(Arrays.asList("工作圈", "云盘", "爱运动", "签到"), shown(top));
        assertEquals(Arrays.asList("待办"), shown(bottom));

        Toolbar bar = (Toolbar) edit.findViewById(R.id.toolbar_displug_edit);
        // The first sort action starts editing, which shows the delete marks; the second (further
        // down) ends it.
        bar.getMenu().performIdentifierAction(R.id.action_displug_edit_sort, 0);
        run.settle(null);
        assertEquals(View.VISIBLE, top.getChildAt(0).findViewById(R.id.img_toprecycle_delete).getVisibility());
        // home holds at most four personal plug-ins
        bottom.getChildAt(0).findViewById(R.id.img_bottomrecycle_add).performClick();
        run.settle(null);
        assertEquals("首页最多添加4个应用", ShadowToast.getTextOfLatestToast());
        // Trace: deleting 工作圈 appends it to bottom, giving [待办, 工作圈]. Adding bottom's row 0 then
        // moves 待办 to the end of top, leaving bottom [工作圈].
        top.getChildAt(0).findViewById(R.id.img_toprecycle_delete).performClick();
        run.settle(null);
        bottom.getChildAt(0).findViewById(R.id.img_bottomrecycle_add).performClick();
        run.settle(null);
        assertEquals(Arrays.asList("云盘", "爱运动", "签到", "待办"), shown(top));
        assertEquals(Arrays.asList("工作圈"), shown(bottom));
        bar.getMenu().performIdentifierAction(R.id.action_displug_edit_sort, 0);
        run.back();

        // The same MainTabActivity instance must be current, so the grid read below is the one
        // found before editing.
        assertTrue(run.current() == main);
        List<String> edited = Arrays.asList("个人应用", "云盘", "爱运动", "签到", "待办", "企业应用", "工资单");
        assertEquals(edited, shown(grid));
        // the order stays when the tab asks the server again
        main.findViewById(R.id.conv_tab_layout).performClick();
        main.findViewById(R.id.discover_tab_layout).performClick();
        run.settle(null);
        assertEquals(edited, shown(grid));
    }
}
