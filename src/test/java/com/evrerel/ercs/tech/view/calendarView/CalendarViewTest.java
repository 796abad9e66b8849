/*
 * Inflates the work-flow month layout into a bare activity and drives its CalendarView, recording
 * every listener call as a string so whole call sequences can be compared. The test jumps to a
 * date in a later year and pages one month on across New Year. It then returns to the current
 * month to mark a day and tap another. dayCell looks for the page whose left edge equals the
 * pager's scroll offset, which needs the pager measured and laid out first.
 */
package com.evrerel.ercs.tech.view.calendarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.ercs.tech.view.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The month calendar as the work-flow month screen drives it: paging months, picking days, marks. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {
    /**
     * Filled by the listeners in call order and cleared between the steps of the test.
     */
    private final List<String> events = new ArrayList<String>();

    private TextView dayCell(CalendarView view, String day) {
        ViewPager pager = (ViewPager) view.findViewById(R.id.calendar_pager);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // the page of the shown month
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        // Scans six rows of seven cells and returns the first cell whose text equals day, or null
        // if none does.
        for (int r = 0; r < 6; r++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) page).getChildAt(r);
            for (int c = 0; c < 7; c++) {
                TextView tv = (TextView) row.getChildAt(c);
                if (day.equals(tv.getText().toString())) {
                    return tv;
                }
            }
        }
        return null;
    }

    @Test
    public void pagingPickingAndMarksFollowTheMonths() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final CalendarView view = (CalendarView) activity.getLayoutInflater().inflate(R.layout.fragment_flow_month_conversation, null)
                .findViewById(R.id.calendarView);
        // The calendar's parent from the inflated layout becomes the content, which attaches the
        // calendar to the activity's window.
        activity.setContentView((View) view.getParent());
        view.setOnDateChangeListener(new OnDateChangeListener() {
            public void onDateChange(int year, int month, int day, String week, String date) {
                events.add("month " + date);
            }

            public void onYearChange(int year) {
                events.add("year " + year);
            }
        });
        view.setOnDateSelectedListener(new OnDateSelectedListener() {
            public void onDateSelected(int year, int month, int day, String week, String date) {
                events.add("day " + date + " " + week);
            }
        });
        java.util.Calendar now = java.util.Calendar.getInstance();
        // java.util.Calendar.MONTH is zero-based while getCurMonth is one-based, hence the + 1.
        assertEquals(now.get(java.util.Calendar.MONTH) + 1, view.getCurMonth());
        int y = view.getCurYear();

        // a day in December of next year: the pages move there (a new year), then the day is chosen
        view.showDateSelectAndCallBack(y + 1, 12, 25);
        // Expected order: the month change, reported as the first of December, then the year
        // change, then the chosen day with its weekday name.
        assertEquals(Arrays.asList("month " + (y + 1) + "-12-01", "year " + (y + 1), "day " + (y + 1) + "-12-25 " + week(y + 1, 12, 25)), events);
        // paging on crosses into January of the year after
        events.clear();
        ViewPager pager = (ViewPager) view.findViewById(R.id.calendar_pager);
        // Passing false turns off smooth scrolling, so the page change and its callbacks happen at
        // once.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        assertEquals(Arrays.asList("month " + (y + 2) + "-01-01", "year " + (y + 2)), events);

        // back to today's month: a marked day is shown apart, a tapped day is reported and selected
        events.clear();
        view.scrollToCurrent();
        // This Calendar is the view package's own class, which is why java.util.Calendar is
        // written out in full elsewhere in the file.
        Calendar mark = new Calendar();
        mark.setYear(y);
        mark.setMonth(view.getCurMonth());
        mark.setDay(28);
        view.setSchemeDate(Arrays.asList(mark));
        // Gives the pager a real size and layout, so dayCell can match a page's left edge to the
        // scroll offset.
        pager.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 700, 240);
        TextView marked = dayCell(view, "28");
        TextView other = dayCell(view, "27");
        // The marked 28th is drawn in a different text color from the unmarked 27th.
        assertTrue(marked.getCurrentTextColor() != other.getCurrentTextColor());
        dayCell(view, "3").performClick();
        // Tapping the 3rd reports the date zero-padded as yyyy-MM-dd plus its weekday, and that
        // cell stays selected.
        assertEquals("day " + String.format("%d-%02d-03", y, view.getCurMonth()) + " " + week(y, view.getCurMonth(), 3), events.get(events.size() - 1));
        assertTrue(dayCell(view, "3").isSelected());
    }

    /**
     * Weekday name for a one-based month: DAY_OF_WEEK runs from 1 for Sunday to 7, selecting 日
     * through 六 to follow 周.
     */
    private static String week(int y, int m, int d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(y, m - 1, d);
        return "周" + "日一二三四五六".charAt(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
    }
}
