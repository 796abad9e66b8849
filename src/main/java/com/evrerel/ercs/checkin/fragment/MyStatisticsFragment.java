/*
 * Shows one user's attendance for a month in a calendar view and lets the user step month by
 * month, with the right arrow disabled whenever the month current at view creation is shown. The
 * view is built once: initViews creates the shared Calendar, the arrow listeners move it and ask
 * AttendanceMgr for that month's statistics, and onEventMainThread hands a successful
 * MyStatisticsEvent to the calendar view. The fragment is registered on the default EventBus from
 * onCreate to onDestroy.
 */
package com.evrerel.ercs.checkin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.checkin.event.MyStatisticsEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.checkin.view.ExtendedCalendarView;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import weex.test.com.moudle_checkin.R;

public class MyStatisticsFragment extends Fragment {

    private View view;
    private ArrayList<Integer> statusList;
    private ExtendedCalendarView myCalendar;
    private TextView tvDate;
    private ImageView ivBtnNext;
    private ImageView ivBtnPre;
    private int currentYear;
    private int currentMonth;
    /**
     * Single Calendar shared by the arrow listeners, the label, the request and refreshView; each
     * click changes it in place.
     */
    private Calendar mCalendar;

    public MyStatisticsFragment() {
        // Required empty public constructor
    }

    public static MyStatisticsFragment newInstance() {
        MyStatisticsFragment fragment = new MyStatisticsFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeping the inflated view means inflation, listener wiring and the first request happen
        // once per fragment instance, even if the view is asked for again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_statistics, container, false);
            // initViews must run first because it creates mCalendar, which getStatisticsData and
            // the listeners read.
            initViews();
            setLinsteners();
            getStatisticsData();
        }
        return view;
    }

    private void getStatisticsData() {
        // Formats the shown month as, for example, 2024-03 for March 2024; the pattern prints the
        // zero-based Calendar month as 1-based.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
        String selectTime = fmt.format(mCalendar.getTime());
        AttendanceMgr.getInstance().getMyStatistics(selectTime);
    }

    private void setLinsteners() {
        ivBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In December (month index 11) the year rolls over to January 1 of the next year;
                // for example, December 2023 becomes January 1, 2024.
                if (mCalendar.get(Calendar.MONTH) == mCalendar.getActualMaximum(Calendar.MONTH)) {
                    mCalendar.set((mCalendar.get(Calendar.YEAR) + 1), mCalendar.getActualMinimum(Calendar.MONTH), mCalendar.getActualMinimum(Calendar.DATE));
                } else {
                    // add() clamps the day so short months are not skipped
                    mCalendar.add(Calendar.MONTH, 1);
                }

                setTime(mCalendar);
                getStatisticsData();
                // Disabling the right arrow once the starting month is reached again stops
                // navigation into later months.
                if (currentMonth == mCalendar.get(Calendar.MONTH)
                        && currentYear == mCalendar.get(Calendar.YEAR)) {
                    ivBtnNext.setEnabled(false);
                }
            }
        });
        ivBtnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In January the calendar moves to December 31 of the previous year; the maximum
                // day is read while the calendar is still on January, which also has 31 days.
                if (mCalendar.get(Calendar.MONTH) == mCalendar.getActualMinimum(Calendar.MONTH)) {
                    mCalendar.set((mCalendar.get(Calendar.YEAR) - 1), mCalendar.getActualMaximum(Calendar.MONTH), mCalendar.getActualMaximum(Calendar.DATE));
                } else {
                    mCalendar.add(Calendar.MONTH, -1);
                }
                setTime(mCalendar);
                getStatisticsData();
                // Any backward step leaves a later month to return to, so the right arrow is
                // enabled again.
                ivBtnNext.setEnabled(true);
            }
        });
    }

    private void initViews() {
        myCalendar = (ExtendedCalendarView) view.findViewById(R.id.myCalendar);
        tvDate = (TextView) view.findViewById(R.id.tv_time);
        ivBtnNext = (ImageView) view.findViewById(R.id.btn_arrow_right);
        ivBtnPre = (ImageView) view.findViewById(R.id.btn_arrow_left);
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        currentYear = mCalendar.get(Calendar.YEAR);
        currentMonth = mCalendar.get(Calendar.MONTH);
        setTime(mCalendar);
        // Starts disabled because the initial month is the latest one the arrows allow.
        ivBtnNext.setEnabled(false);
    }

    /**
     * EventBus calls this on the main thread for every posted IEventType; other event types and
     * non-success results are ignored, leaving the calendar as it was.
     */
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof MyStatisticsEvent) {
            MyStatisticsEvent mEvent = (MyStatisticsEvent) iEventType;
            if (mEvent.getResult() == MyStatisticsEvent.RESULT_SUCCESS) {
                statusList = mEvent.getStatusList();
                // Passes the shared calendar as it stands when the event arrives, together with
                // the new status list.
                myCalendar.refreshView(mCalendar, statusList);
            }
        }
    }

    public void setTime(Calendar calendar) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy年MM月");
        String selectTime = fmt.format(calendar.getTime());
        tvDate.setText(selectTime);
    }
}
