/*
 * Tests the payslip screen against payrolls added on the IM side. issue stores one month's items
 * for Alice. query opens the screen from the discover entry, sets the month and presses query.
 * Each test then polls until the screen shows either the payslip or the reminder.
 */
package com.evrerel.ercs.yqx.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.discover.DiscoverApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The payslip screen, opened from the discover tab, asks the IM stand-in for the month picked. */
@RunWith(RobolectricTestRunner.class)
public class PayrollActivityTest {
    private DiscoverApp run;

    @Before
    public void setUp() throws Exception {
        run = new DiscoverApp();
        // The entry is offered under this title, which query later passes to run.open.
        run.offer("corporationApp", 78, "gongzidan", "工资单");
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    /**
     * items must come as name, value pairs, e.g. "基本工资", "8000" gives one entry; an odd count
     * makes items[i + 1] run past the end and throw, and LinkedHashMap keeps the pairs in the
     * given order.
     */
    private void issue(int year, int month, String... items) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < items.length; i += 2) {
            m.put(items[i], items[i + 1]);
        }
        run.im.work.addPayroll(run.alice.corpId, run.alice.userId, year, month, m);
    }

    private PayrollActivity query(String month) throws Exception {
        PayrollActivity activity = run.open("工资单", PayrollActivity.class);
        ((TextView) activity.findViewById(R.id.payroll_date_tv)).setText(month);
        // The month text is set directly, in the yyyy-MM form these tests use, before the query
        // button is pressed.
        activity.findViewById(R.id.payroll_query_bt).performClick();
        return activity;
    }

    @Test
    public void showsThePayslipOfTheMonthAsked() throws Exception {
        issue(2024, 3, "基本工资", "8000", "实发", "7500");
        issue(2024, 4, "基本工资", "9000");
        final PayrollActivity activity = query("2024-03");

        final LinearLayout details = (LinearLayout) activity.findViewById(R.id.payroll_detail_ll);
        // Waits for the result view to be visible with at least one detail block; the checks below
        // then require exactly one, for March only, holding its two items.
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.payroll_show_sv).getVisibility() == View.VISIBLE && details.getChildCount() > 0;
            }
        }));
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.payroll_name_tv)).getText().toString());
        assertEquals(DiscoverApp.PHONE, ((TextView) activity.findViewById(R.id.payroll_phone_tv)).getText().toString());
        assertEquals(1, details.getChildCount());
        // The date line carries March only; April's payslip, also issued, is not listed.
        assertEquals("接收时间2024-03", ((TextView) details.getChildAt(0).findViewById(R.id.date_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) details.getChildAt(0).findViewById(R.id.detail_payroll)).getAdapter().getItemCount());
    }

    @Test
    public void aMonthWithoutPayslipShowsTheReminder() throws Exception {
        issue(2024, 3, "基本工资", "8000");
        final PayrollActivity activity = query("2024-02");

        // February has no payslip, so the reminder view appears, the result view stays hidden and
        // a toast reports that there is no data.
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.payroll_reminder_ll).getVisibility() == View.VISIBLE;
            }
        }));
        assertEquals(View.GONE, activity.findViewById(R.id.payroll_show_sv).getVisibility());
        assertEquals("当前月份没有工资数据", ShadowToast.getTextOfLatestToast());
    }
}
