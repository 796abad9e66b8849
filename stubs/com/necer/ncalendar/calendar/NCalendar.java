package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.ncalendar.listener.OnCalendarChangedListener;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NCalendar library's calendar view (not served): a plain month grid. Tapping a day
 * chooses it and reports it; days given to setPoint ("yyyy-MM-dd") carry a dot.
 */
public class NCalendar extends LinearLayout {
    private OnCalendarChangedListener listener;
    private final List<String> points = new ArrayList<>();
    private LocalDate selected = LocalDate.now();

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        show();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    public void setPoint(List<String> points) {
        this.points.clear();
        this.points.addAll(points);
        show();
    }

    /**
     * Moving to today is the only way to another month here: unlike the NCalendar library, whose
     * month view pages by swiping and folds into a week view, this stub shows only the chosen
     * day's month and never folds.
     */
    public void toToday() {
        select(LocalDate.now());
    }

    private void select(LocalDate day) {
        selected = day;
        show();
        if (listener != null) {
            listener.onCalendarChanged(day.toDateTimeAtStartOfDay());
        }
    }

    /** The month of the chosen day: its title, then weeks of seven cells from Monday. */
    private void show() {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(selected.toString("yyyy-MM"));
        addView(title);
        LocalDate first = selected.withDayOfMonth(1);
        int lead = first.getDayOfWeek() - 1;
        int days = first.dayOfMonth().getMaximumValue();
        LinearLayout week = null;
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                addView(week);
            }
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            week.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (cell < lead) {
                continue;
            }
            final LocalDate day = first.plusDays(cell - lead);
            text.setText(day.getDayOfMonth() + (points.contains(day.toString("yyyy-MM-dd")) ? "•" : ""));
            if (day.equals(selected)) {
                text.setBackgroundColor(Color.rgb(0x3F, 0x81, 0xF5));
                text.setTextColor(Color.WHITE);
            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(day);
                }
            });
        }
        for (int rest = (lead + days) % 7; rest > 0 && rest < 7; rest++) {
            week.addView(new View(getContext()), new LayoutParams(0, 1, 1));
        }
    }
}
