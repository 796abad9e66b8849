/*
 * Builds a pager of 2400 month pages with today's month in the middle; position and monthIndex map
 * between page positions and months. MonthAdapter makes each page as a 6x7 grid of TextViews, and
 * bind fills it. Only the pages the ViewPager currently holds are kept in pages, and refresh
 * rebinds them whenever the selection or the marked days change. Today is read once at
 * construction, so every position stays relative to that day.
 */
package com.evrerel.ercs.tech.view.calendarView;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.tech.view.R;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A month calendar that pages sideways one month at a time (weeks start on Sunday). Months are
 * 1-based. Paging to another month reports onDateChange (and onYearChange when the year changes);
 * tapping a day, or showDateSelectAndCallBack, selects it and reports onDateSelected. The days
 * given to setSchemeDate are marked. The header (tv_date in rl_month, beside view_placeholder) is
 * left to the caller.
 */
public class CalendarView extends LinearLayout {
    /**
     * 2400 months is 200 years, about a century on each side of today.
     */
    private static final int MONTHS = 2400;
    /**
     * Seven one-character weekday labels, Sunday first, indexed by DAY_OF_WEEK - 1.
     */
    private static final String WEEK = "日一二三四五六";

    private final int curYear, curMonth, curDay;
    private final ViewPager pager;
    private final SparseArray<LinearLayout> pages = new SparseArray<LinearLayout>();
    /**
     * Marked days are stored as dateText keys, so lookups need no Calendar equality.
     */
    private final Set<String> schemes = new HashSet<String>();
    private int shownYear, shownMonth;
    private int selYear, selMonth, selDay;
    private OnDateChangeListener changeListener;
    private OnDateSelectedListener selectedListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_calendar, this);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = selYear = curYear;
        shownMonth = selMonth = curMonth;
        selDay = curDay;
        LinearLayout week = (LinearLayout) findViewById(R.id.calendar_week);
        for (int i = 0; i < 7; i++) {
            week.addView(cell(String.valueOf(WEEK.charAt(i))));
        }
        pager = (ViewPager) findViewById(R.id.calendar_pager);
        pager.setAdapter(new MonthAdapter());
        // Done before the listener is added, so the initial page reports no change.
        pager.setCurrentItem(position(curYear, curMonth), false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int oldYear = shownYear;
                // The shown month is updated before the listeners run, so a listener that calls
                // back sees the new month. The change is reported as day 1 of that month.
                shownYear = monthIndex(position) / 12;
                shownMonth = monthIndex(position) % 12 + 1;
                if (changeListener != null) {
                    changeListener.onDateChange(shownYear, shownMonth, 1, weekText(shownYear, shownMonth, 1), dateText(shownYear, shownMonth, 1));
                    if (oldYear != shownYear) {
                        changeListener.onYearChange(shownYear);
                    }
                }
            }
        });
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        changeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        selectedListener = listener;
    }

    /** Marks the given days (replacing the marks set before). */
    public void setSchemeDate(List<Calendar> dates) {
        // Cleared first, so a null or empty list removes all marks.
        schemes.clear();
        if (dates != null) {
            for (Calendar c : dates) {
                schemes.add(dateText(c.getYear(), c.getMonth(), c.getDay()));
            }
        }
        refresh();
    }

    /** Pages back to the month of today. */
    public void scrollToCurrent() {
        pager.setCurrentItem(position(curYear, curMonth), false);
    }

    /** Shows the day's month, selects the day and reports it to the selected listener. */
    public void showDateSelectAndCallBack(int year, int month, int day) {
        if (year != shownYear || month != shownMonth) {
            // Moving the pager fires onPageSelected, so onDateChange arrives before
            // onDateSelected.
            pager.setCurrentItem(position(year, month), false);
        }
        select(year, month, day);
    }

    private void select(int year, int month, int day) {
        selYear = year;
        selMonth = month;
        selDay = day;
        // refresh rebinds every held page, so the old day loses its highlight and the new one gets
        // it.
        refresh();
        if (selectedListener != null) {
            selectedListener.onDateSelected(year, month, day, weekText(year, month, day), dateText(year, month, day));
        }
    }

    /** Today's month sits in the middle of the pages. */
    private int position(int year, int month) {
        // Example: today's month maps to 1200, the same month a year earlier to 1188, and the next
        // month to 1201.
        return MONTHS / 2 + (year - curYear) * 12 + month - curMonth;
    }

    /** year * 12 + month - 1 of the page. */
    private int monthIndex(int position) {
        // The inverse of position. For 1200 it gives curYear*12 + curMonth - 1, whose /12 is
        // curYear and whose %12 + 1 is curMonth.
        return curYear * 12 + curMonth - 1 + position - MONTHS / 2;
    }

    private static String dateText(int year, int month, int day) {
        // Locale.US keeps the digits ASCII, so the same day always gives the same key. Month 5 and
        // day 3 pad to 05 and 03.
        return String.format(Locale.US, "%d-%02d-%02d", year, month, day);
    }

    private static String weekText(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // month - 1 because java.util.Calendar months are 0-based.
        c.set(year, month - 1, day);
        return "周" + WEEK.charAt(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(getResources().getColor(R.color.cor1));
        // Width 0 with weight 1 gives each of the seven cells an equal share of the row.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return tv;
    }

    private void refresh() {
        for (int i = 0; i < pages.size(); i++) {
            bind(pages.valueAt(i), pages.keyAt(i));
        }
    }

    /** Six rows of seven days; the cells outside the month stay empty. */
    private void bind(LinearLayout page, int position) {
        final int year = monthIndex(position) / 12;
        final int month = monthIndex(position) % 12 + 1;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        // first is the column of day 1, with 0 for Sunday.
        int first = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < 42; i++) {
            TextView tv = (TextView) ((ViewGroup) page.getChildAt(i / 7)).getChildAt(i % 7);
            // Example: when day 1 falls on a Wednesday, first is 3, so cells 0-2 stay empty and
            // cell 3 shows 1. A 31-day month then ends at cell 33, and the cells after it stay
            // empty.
            final int day = i - first + 1;
            boolean in = day >= 1 && day <= days;
            tv.setText(in ? String.valueOf(day) : "");
            // Empty cells get no listener and are not clickable, so taps there select nothing.
            tv.setOnClickListener(in ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(year, month, day);
                }
            } : null);
            tv.setClickable(in);
            boolean selected = in && year == selYear && month == selMonth && day == selDay;
            tv.setSelected(selected);
            tv.setBackgroundColor(selected ? getResources().getColor(R.color.bgcor3) : 0);
            // Text color follows this order: selected, then marked, then the plain color. Today is
            // bold whatever its color.
            tv.setTextColor(getResources().getColor(selected ? R.color.cor5
                    : in && schemes.contains(dateText(year, month, day)) ? R.color.cor8 : R.color.cor1));
            tv.setTypeface(null, year == curYear && month == curMonth && day == curDay ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MONTHS;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(VERTICAL);
            for (int r = 0; r < 6; r++) {
                LinearLayout row = new LinearLayout(getContext());
                row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                for (int i = 0; i < 7; i++) {
                    row.addView(cell(""));
                }
                page.addView(row);
            }
            bind(page, position);
            // Kept by position so refresh can rebind the page; destroyItem drops it again.
            pages.put(position, page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.remove(position);
            container.removeView((View) object);
        }
    }
}
