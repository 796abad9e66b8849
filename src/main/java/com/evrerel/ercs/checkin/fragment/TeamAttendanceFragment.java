/*
 * Shows a team's attendance counts for one day and lets the user step day by day, starting from,
 * and never going past, the day before the device date at view creation. initViews sets the shared
 * Calendar to that day, getStatisticsData sends it to AttendanceMgr, and onEventMainThread copies
 * a successful TeamStatisticsEvent into statisticsList and totalNum before setData rebuilds the
 * rows. The fragment is registered on the default EventBus from onCreate to onDestroy.
 */
package com.evrerel.ercs.checkin.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.checkin.bean.TeamStatisticsBean;
import com.evrerel.ercs.checkin.event.TeamStatisticsEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.checkin.view.StatisticsItemView;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import weex.test.com.moudle_checkin.R;

public class TeamAttendanceFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private OnFragmentInteractionListener mListener;

    private TextView tvTime;
    private TextView tvTeamName;
    private TextView tvTeamNum;
    private ImageView ivBtnNext;
    private ImageView ivBtnPre;
    LinearLayout mll;

    private Calendar mCalendar;

    private View view;

    /**
     * Date fields of the starting day (yesterday), which isToday compares against.
     */
    private int currentDay;
    private int currentYear;
    private int currentMonth;
    private int currentWeek;
    private int totalNum;

    /**
     * Last requested day in yyyy-MM-dd form; setData passes it to every row.
     */
    private String selectTime;

    /**
     * Filled by onEventMainThread in a fixed order: normal, outside, late, early, absent, leave,
     * business.
     */
    private ArrayList<Integer> statisticsList = new ArrayList<Integer>();

    public static TeamAttendanceFragment newInstance() {
        TeamAttendanceFragment fragment = new TeamAttendanceFragment();
        return fragment;
    }

    public TeamAttendanceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private void initData() {
        getStatisticsData();
    }

    private void getStatisticsData() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        // For example, 2024-03-05; it is stored in the field so the rows built later by setData
        // use the same date string.
        selectTime = fmt.format(mCalendar.getTime());

        AttendanceMgr.getInstance().getTeamStatistics(selectTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_team_attendance, container, false);
            // Order matters: initViews creates mCalendar, which the request in initData and the
            // listeners read.
            initViews();
            initData();
            setLinsteners();
        }
        return view;
    }

    private void setLinsteners() {
        ivBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last day of a month the date moves to day 1 of the next month, or to
                // January 1 of the next year in December; for example, April 30 becomes May 1 and
                // December 31 becomes January 1.
                if (mCalendar.get(Calendar.DAY_OF_MONTH) == mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    if (mCalendar.get(Calendar.MONTH) == mCalendar.getActualMaximum(Calendar.MONTH)) {
                        mCalendar.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR) + 1);
                        mCalendar.set(Calendar.MONTH, mCalendar.getActualMinimum(Calendar.MONTH));
                        mCalendar.set(Calendar.DATE, mCalendar.getActualMinimum(Calendar.DATE));
                    } else {
                        mCalendar.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR));
                        mCalendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH) + 1);
                        mCalendar.set(Calendar.DATE, mCalendar.getActualMinimum(Calendar.DATE));
                    }
                } else {
                    // Mid-month days just advance the date by one; for example, the 14th becomes
                    // the 15th.
                    mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE) + 1);
                }
                setTime(mCalendar);
                getStatisticsData();
                // Reaching the starting day again disables the right arrow, so no later day can be
                // selected.
                if (isToday()) {
                    ivBtnNext.setEnabled(false);
                }
            }
        });
        ivBtnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPreDay changes and returns the same instance, so this assignment leaves the
                // reference unchanged.
                mCalendar = getPreDay(mCalendar);
                setTime(mCalendar);
                getStatisticsData();
                ivBtnNext.setEnabled(true);
            }
        });
    }

    /**
     * True when the selected date equals the stored starting date, which initViews set to the day
     * before the device date.
     */
    private boolean isToday() {
        return currentDay == mCalendar.get(Calendar.DATE) && currentMonth == mCalendar.get(Calendar.MONTH)
                && currentYear == mCalendar.get(Calendar.YEAR);
    }

    private void initViews() {
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvTeamName = (TextView) view.findViewById(R.id.tv_team_name);
        tvTeamNum = (TextView) view.findViewById(R.id.tv_team_num);
        ivBtnNext = (ImageView) view.findViewById(R.id.btn_arrow_right);
        ivBtnPre = (ImageView) view.findViewById(R.id.btn_arrow_left);
        mll = (LinearLayout) view.findViewById(R.id.ll_list);

        tvTeamName.setText("团队：" + MediatorHelper.getModuleApi(IMain.class).getCName());

        mCalendar = Calendar.getInstance();
        // Steps back one day before capturing the current fields, so the first and latest
        // selectable day is yesterday.
        mCalendar = getPreDay(mCalendar);
        currentDay = mCalendar.get(Calendar.DATE);
        currentYear = mCalendar.get(Calendar.YEAR);
        currentMonth = mCalendar.get(Calendar.MONTH);
        currentWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        setTime(mCalendar);
        ivBtnNext.setEnabled(false);
    }

    /**
     * Moves the given Calendar back one day in place and returns it. On day 1 it jumps to the last
     * day of the previous month, reading that month's length after MONTH is lowered; for example,
     * March 1, 2023 becomes February 28, 2023. On January 1 it goes to December 31 of the previous
     * year.
     */
    private Calendar getPreDay(Calendar preCalendar) {
        if (preCalendar.get(Calendar.DATE) == preCalendar.getActualMinimum(Calendar.DATE)) {
            if (preCalendar.get(Calendar.MONTH) == preCalendar.getActualMinimum(Calendar.MONTH)) {
                preCalendar.set(Calendar.YEAR, preCalendar.get(Calendar.YEAR) - 1);
                preCalendar.set(Calendar.MONTH, preCalendar.getActualMaximum(Calendar.MONTH));
                preCalendar.set(Calendar.DATE, preCalendar.getActualMaximum(Calendar.DATE));
            } else {
                preCalendar.set(Calendar.YEAR, preCalendar.get(Calendar.YEAR));
                preCalendar.set(Calendar.MONTH, preCalendar.get(Calendar.MONTH) - 1);
                preCalendar.set(Calendar.DATE, preCalendar.getActualMaximum(Calendar.DATE));
            }
        } else {
            // Other days just decrease the date by one; for example, the 15th becomes the 14th.
            preCalendar.set(preCalendar.get(Calendar.YEAR), preCalendar.get(Calendar.MONTH), preCalendar.get(Calendar.DATE) - 1);
        }
        return preCalendar;
    }

    private void setData() {
        // Clears the previous day's rows before adding five new ones, so repeated replies do not
        // stack rows.
        mll.removeAllViews();
        // Each row gets a label, its count from statisticsList indices 0 to 4 in the order
        // onEventMainThread added them, the team total, a code string from 1 to 5 and the
        // requested date.
        LinearLayout mView = new StatisticsItemView(getActivity(), "按时打卡", statisticsList.get(0), totalNum, "1", selectTime);
        mll.addView(mView);
        LinearLayout mView1 = new StatisticsItemView(getActivity(), "外勤", statisticsList.get(1), totalNum, "2", selectTime);
        mll.addView(mView1);
        LinearLayout mView2 = new StatisticsItemView(getActivity(), "迟到", statisticsList.get(2), totalNum, "3", selectTime);
        mll.addView(mView2);
        LinearLayout mView3 = new StatisticsItemView(getActivity(), "早退", statisticsList.get(3), totalNum, "4", selectTime);
        mll.addView(mView3);
        LinearLayout mView4 = new StatisticsItemView(getActivity(), "缺勤", statisticsList.get(4), totalNum, "5", selectTime);
        mll.addView(mView4);
        tvTeamNum.setText("团队总人数:  " + totalNum);
    }

    private void setTime(Calendar calendar) {
        SimpleDateFormat fmt = new SimpleDateFormat("E yyyy年MM月dd日");
        // This local selectTime shadows the field, so the display label never changes the
        // yyyy-MM-dd string that setData uses.
        String selectTime = fmt.format(calendar.getTime());
        tvTime.setText(selectTime);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference when the fragment leaves its host.
        mListener = null;
    }

    /**
     * EventBus calls this on the main thread for every posted IEventType; only a successful
     * TeamStatisticsEvent changes state, and anything else leaves the rows as they were.
     */
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof TeamStatisticsEvent) {
            TeamStatisticsEvent mEvent = (TeamStatisticsEvent) iEventType;
            if (mEvent.getResult() == TeamStatisticsEvent.RESULT_SUCCESS) {
                TeamStatisticsBean tsb = mEvent.getTeamStatisticsBean();
                // Clearing first keeps the list at exactly seven entries per reply, so indices 0
                // to 4 always match the five rows setData builds.
                statisticsList.clear();
                statisticsList.add(tsb.getNormal());
                statisticsList.add(tsb.getOutside());
                statisticsList.add(tsb.getLate());
                statisticsList.add(tsb.getEarly());
                statisticsList.add(tsb.getAbsent());
                statisticsList.add(tsb.getLeave());
                statisticsList.add(tsb.getBusiness());
                totalNum = tsb.getTotal_num();
                setData();
            }
        }
    }

    /**
     * Callback for passing interactions in this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
