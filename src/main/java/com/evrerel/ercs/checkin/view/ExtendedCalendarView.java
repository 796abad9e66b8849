/*
 * Draws one month as a grid of square cells. refreshView copies the chosen date, moves it to the
 * 1st, stores the states, and then asks for layout and a redraw. onMeasure and onDraw both read
 * that stored month, so the row count used for the height matches the rows drawn. The top row
 * holds the week-day labels, Sunday first, and each later row holds one week of days.
 */
package com.evrerel.ercs.checkin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import weex.test.com.moudle_checkin.R;

/**
 * A month as a calendar: the week days, then each day's number with a dot in the colour of the
 * user's state that day (statusList, one entry per day from the 1st: 1 on time, 2 outside, 3 late,
 * 4 early, 5 absent, 7 leave, 8 business trip; other values no dot).
 */
public class ExtendedCalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gets its own copy of the time in refreshView, so later changes to the caller's Calendar do
     * not move the view.
     */
    private final Calendar month = Calendar.getInstance();
    private List<Integer> statusList = new ArrayList<>();

    public ExtendedCalendarView(Context context) {
        this(context, null);
    }

    public ExtendedCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextAlign(Paint.Align.CENTER);
        // Converts 14 sp to pixels through scaledDensity, so the numbers follow the user's
        // font-size setting.
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the month of calendar with these states, and redraws. */
    public void refreshView(Calendar calendar, ArrayList<Integer> statusList) {
        month.setTimeInMillis(calendar.getTimeInMillis());
        // Setting day 1 lets DAY_OF_WEEK give the number of blank cells before the month starts.
        month.set(Calendar.DAY_OF_MONTH, 1);
        this.statusList = statusList == null ? new ArrayList<Integer>() : statusList;
        // requestLayout is needed because the height depends on the row count, which can change
        // from month to month; invalidate alone would keep the old height.
        requestLayout();
        invalidate();
    }

    /** The state of that day of the shown month (from 1), 0 when none. */
    public int getStatus(int day) {
        // Checks the range before indexing, so a list shorter than the month, or a null entry,
        // gives 0 and no dot; a 10-entry list asked for day 15 gives 0.
        return day >= 1 && day <= statusList.size() && statusList.get(day - 1) != null ? statusList.get(day - 1) : 0;
    }

    private int rows() {
        // DAY_OF_WEEK is 1 for Sunday, so first runs from 0 to 6 and counts the blank cells before
        // the 1st.
        int first = month.get(Calendar.DAY_OF_WEEK) - 1;
        // Rounds (blanks + days) / 7 up: a 31-day month starting on Friday has first 5, so (5 + 31
        // + 6) / 7 = 6 rows.
        return (first + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells are square, width / 7 on a side, with one extra row for the week days; a width of
        // 700 and 6 rows give 100 * 7 = 700.
        setMeasuredDimension(width, width / 7 * (rows() + 1));
    }

    private int colorOf(int status) {
        switch (status) {
            case 1: return getResources().getColor(R.color.attendance_in);
            case 2: return getResources().getColor(R.color.attendance_outside);
            case 3:
            case 4: return getResources().getColor(R.color.attendance_warn);
            case 5: return getResources().getColor(R.color.attendance_absent);
            case 7:
            case 8: return getResources().getColor(R.color.attendance_leave);
            // 0 means no dot; onDraw skips the circle when it gets it.
            default: return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        // The dot's diameter is one seventh of a cell.
        float r = cell / 14;
        text.setColor(getResources().getColor(R.color.cor3));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, cell / 2, text);
        }
        text.setColor(getResources().getColor(R.color.cor1));
        int first = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // pos counts the blank cells too, and pos / 7 + 1 skips the header row; with first 5,
            // day 3 gives pos 7, which is column 0 of the second week row.
            int pos = first + day - 1;
            float x = cell * (pos % 7) + cell / 2;
            float y = cell * (pos / 7 + 1) + cell / 2;
            canvas.drawText(String.valueOf(day), x, y, text);
            int color = colorOf(getStatus(day));
            if (color != 0) {
                dot.setColor(color);
                // The dot sits a quarter cell below the number's baseline.
                canvas.drawCircle(x, y + cell / 4, r, dot);
            }
        }
    }
}
