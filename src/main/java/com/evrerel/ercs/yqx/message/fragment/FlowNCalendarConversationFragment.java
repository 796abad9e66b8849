/*
 * Shows a month calendar with dots on the days that have workflows, and lists the workflow units
 * of the selected day below it. The selected date lives in three volatile fields that the UI
 * thread writes and pool threads read. Resume, scrollToSelectedDay, a WorkFlowChangedEvent and a
 * calendar change all run the same pattern off the UI thread: show what the DAO has cached, then
 * fetch from the server through WorkFlowManager, store the result, and post it to the UI thread.
 * EventBus delivers events from onCreate until onDestroy, and onEventMainThread updates the
 * connection banner, notice conversations and the list.
 */
package com.evrerel.ercs.yqx.message.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Workflow;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.contact.event.PubAccountEvent;
import com.evrerel.ercs.tech.db.bean.CalendarPoint;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.WorkFlowUnit;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.fragment.BaseTabFragment;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.WorkFlowChangedEvent;
import com.evrerel.ercs.yqx.app.event.main.XmppConnectionEvent;
import com.evrerel.ercs.yqx.app.event.notice.NoticeMessageEvent;
import com.evrerel.ercs.yqx.message.adapter.UnitConversationAdapter;
import com.evrerel.ercs.yqx.message.manager.WorkFlowDaoHelper;
import com.evrerel.ercs.yqx.message.manager.WorkFlowManager;
import com.evrerel.ercs.yqx.notice.NoticeMessageTypeBean;
import com.necer.ncalendar.calendar.NCalendar;
import com.necer.ncalendar.listener.OnCalendarChangedListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class FlowNCalendarConversationFragment extends BaseTabFragment implements OnCalendarChangedListener {

    private UnitConversationAdapter unitConversationAdapter;
    /**
     * Handed to the adapter at construction and then only cleared and refilled in place on the UI
     * thread, never reassigned.
     */
    private List<WorkFlowUnit> workFlowUnitList = new ArrayList<WorkFlowUnit>();

    private RecyclerView list_conversation;
    private NCalendar nCalendar;

    private TextView tv_date;
    private LinearLayout ll_connect_fial;

    /**
     * Month is 1-based, as Joda's getMonthOfYear returns it, and year 0 means no date chosen yet.
     * The fields are volatile because pool threads read them while onCalendarChanged writes them
     * on the UI thread.
     */
    private volatile int selectedYear;
    private volatile int selectedMonth;
    private volatile int selectedDay;
    private static final String TAG = "FlowNCalendarConversationFragment";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.getLogger(TAG).d("tab state onCreate");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initViews(rootView);
        initWorkflows();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flow_ncalendar_conversation;
    }

    @Override
    protected int getTabType() {
        return 6;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogger.getLogger(TAG).d("tab state onDestroy");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets today only while the year is still 0, so a date picked earlier survives when the view
     * is built again.
     */
    private void initSelectedDate() {
        if (selectedYear == 0) {
            LocalDate localDate = LocalDate.now();
            this.selectedYear = localDate.getYear();
            this.selectedMonth = localDate.getMonthOfYear();
            this.selectedDay = localDate.getDayOfMonth();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MyLogger.getLogger(TAG).d("tab state onResume");
        MobclickAgent.onPageStart("FlowMonthConversationFragment");
        // Both calls block on the network, so they run in the pool, and nothing is fetched while
        // the tab is hidden.
        if (!isHidden()) {
            ThreadUtil.runInThreadPool(new Runnable() {

                @Override
                public void run() {
                    refreshCalenderPoint(selectedYear, selectedMonth);
                    refreshWorkflows();
                }
            });
        }


    }

    /**
     * Formats each day number as "yyyy-MM-dd" within the year and month of localDate, whose own
     * day is ignored. Every day must exist in that month, or the Joda constructor throws.
     */
    private List<String> getSchemes(LocalDate localDate, List<Integer> days){
        List<String> schemes = new ArrayList<>();
        for(Integer day : days){
            LocalDate l = new LocalDate(localDate.getYear(), localDate.getMonthOfYear(), Integer.valueOf(day));
            schemes.add(l.toString("yyyy-MM-dd"));
        }
        return schemes;
    }

    /**
     * Reads the month's cached days, stored as a comma-separated string, and posts them as dots.
     * Empty pieces are skipped, so a trailing comma or an empty string adds no dot. Without a
     * cached record the calendar is left as it is.
     */
    private void initCalenderPoint(int year, int month) {
        final List<String> schemes = new ArrayList<>();
        CalendarPoint calendarPoint = WorkFlowDaoHelper.getInstance().getCalendarPoint(year, month);
        if(calendarPoint != null){
            String days = calendarPoint.getDays();
            String[] split = days.split(",");
            for(String day : split){
                if(TextUtils.isEmpty(day)){
                    continue;
                }
                schemes.add(new LocalDate(year, month, Integer.valueOf(day)).toString("yyyy-MM-dd"));

            }
            // setPoint touches views, so it is posted to the UI thread, while this method runs on
            // the caller's pool thread.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if(nCalendar != null) {
                        nCalendar.setPoint(schemes);
                    }
                }
            });
            return;
        }
    }


    /**
     * Cached dots appear at once, then the server's answer replaces them. If the server throws
     * LCException, the cached dots stay. The answer also holds the days of the next and previous
     * months, so their cells can show dots too.
     */
    private void refreshCalenderPoint(int year, int month) {
        initCalenderPoint(year, month);
        try {
            Workflow.GetCalendarPointResponse response = WorkFlowManager.getCalenderPoint(year, month);
            List<Integer> days = response.getDayList();
            final List<String> schemes = new ArrayList<>();

            // Anchored on the 1st so that plusMonths and minusMonths roll the year: month 12 plus
            // one gives January of the next year, and month 1 minus one gives December of the year
            // before.
            LocalDate localDate = new LocalDate(year, month, 1);
            schemes.addAll(getSchemes(localDate, days));
            schemes.addAll(getSchemes(localDate.plusMonths(1), response.getDayNextList()));
            schemes.addAll(getSchemes(localDate.minusMonths(1), response.getDayPreList()));

            // Only the current month's days are cached, and only when there is at least one. An
            // empty answer leaves any older cached record in place.
            if (!days.isEmpty()) {
                WorkFlowDaoHelper.getInstance().addCalendarPoint(year, month, days);
            }
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if(nCalendar != null) {
                        nCalendar.setPoint(schemes);
                    }
                }
            });
        } catch (LCException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads dots and workflows for the date already selected; the calendar view itself is not
     * moved.
     */
    public void scrollToSelectedDay() {

        MyLogger.getLogger(TAG).d("scrollToSelectedDay,nCalendar == null:"+(nCalendar == null));
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                refreshCalenderPoint(selectedYear, selectedMonth);
                refreshWorkflows();
            }
        });
    }

    public void scrollToDefaultDay() {
        MyLogger.getLogger(TAG).d("scrollToDefaultDay,nCalendar == null:"+(nCalendar == null));
        if (nCalendar != null) {
            nCalendar.toToday();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConversationFragment");
    }


    public void initViews(View root) {
        list_conversation = (RecyclerView) root.findViewById(R.id.list_converstaion);
        list_conversation.setHasFixedSize(true);
        list_conversation.setItemAnimator(new DefaultItemAnimator());
        list_conversation.setLayoutManager(new LinearLayoutManager(getActivity()));
        nCalendar = (NCalendar) root.findViewById(R.id.ncalendar);
        initSelectedDate();


        tv_date = (TextView) root.findViewById(R.id.tv_date);


        ll_connect_fial = (LinearLayout) root.findViewById(R.id.ll_conv_connect_fail);

        unitConversationAdapter = new UnitConversationAdapter(getActivity(), workFlowUnitList);
        unitConversationAdapter.setDate(selectedYear, selectedMonth, selectedDay);
        list_conversation.setAdapter(unitConversationAdapter);

        // The banner opens the wireless settings. On API levels above 10 it uses the settings
        // action; on older ones it names the settings activity by class. Any exception is
        // swallowed, so a tap never crashes the screen.
        ll_connect_fial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = null;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        try {
                            intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                        } catch (Exception e) {
                            return;
                        }
                    }
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        nCalendar.setOnCalendarChangedListener(this);
        // When there is no network at creation time, a disconnect event is posted so the banner is
        // updated through the same handler used for later connection changes.
        if (!NetUtils.isConnected(RCSApp.getInstance())) {
            EventBus.getDefault().post(new XmppConnectionEvent(XmppConnectionEvent.TYPE_DISCONNECT));
        }
    }


    /**
     * greenrobot EventBus calls this on the main thread for every posted IEventType, so view
     * changes need no posting here.
     */
    public void onEventMainThread(IEventType event) {
        if (event instanceof XmppConnectionEvent) {
            XmppConnectionEvent connectionEvent = (XmppConnectionEvent) event;
            if (ll_connect_fial != null) {
                // Type 1 shows the banner and types 2 to 4 hide it; any other type leaves its
                // visibility unchanged.
                switch (connectionEvent.getType()) {
                    case 1:
                        ll_connect_fial.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        ll_connect_fial.setVisibility(View.GONE);
                        break;
                }
            }
        } else if (event instanceof NoticeMessageEvent) {
            NoticeMessageTypeBean noticeMessage = ((NoticeMessageEvent) event).getMessage();
            // Notice conversations are looked up by the notice's app id. An existing one takes the
            // new text and has its total and unread counts raised by one each; otherwise one is
            // created with both counts at 1.
            Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(noticeMessage.getApp_id());
            if (conversation == null) {
                createNoticeConversation(noticeMessage);
            } else {
                conversation.setMsg_content(noticeMessage.getMainText());
                conversation.setTotal_count(conversation.getTotal_count() + 1);
                conversation.setUnread_count(conversation.getUnread_count() + 1);
                conversation.setEdit_date(new Date());
                ConversationDaoHelper.getInstance().updateData(conversation);
            }

        } else if (event instanceof PubAccountEvent) {

            // Only redraws the list with the current date; nothing is reloaded.
            notifyDataSetChanged();
        } else if (event instanceof WorkFlowChangedEvent) {
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    refreshCalenderPoint(selectedYear, selectedMonth);
                    refreshWorkflows();
                }
            });
        }
    }

    private void notifyDataSetChanged() {
        if (unitConversationAdapter != null) {
            // The adapter gets the selected date before it redraws.
            unitConversationAdapter.setDate(selectedYear, selectedMonth, selectedDay);
            unitConversationAdapter.notifyDataSetChanged();
        }

    }

    private void createNoticeConversation(NoticeMessageTypeBean noticeMessage) {
        Conversation mConversation = new Conversation();
        mConversation.setMsg_content_type("-3");
        mConversation.setDate(new Date());
        mConversation.setEdit_date(new Date());
        mConversation.setRecipient_address(noticeMessage.getApp_id());
        mConversation.setMsg_content(noticeMessage.getMainText());
        mConversation.setTop(0);
        mConversation.setTotal_count(1);
        mConversation.setType(7);
        mConversation.setUnread_count(1);
        ConversationDaoHelper.getInstance().addData(mConversation);
    }


    private void setDefaultSelectDay(int year, int month) {
    }

    /**
     * Returns DAY_OF_WEEK minus one, so Sunday gives 0 and Saturday 6. Calendar.set reads the
     * month argument as zero-based.
     */
    private int getDayofWeek(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    public void onCalendarChanged(final DateTime dateTime) {
        MyLogger.getLogger(TAG).d("onCalendarChanged， " + dateTime.toString());
        // Calendar points only need reloading when the selected month changes
        boolean needRefreshImidate = false;
        // The flag is true when the month stays the same, and the point reload below runs only
        // when it is false. Going from the 3rd to the 20th of one month skips it; going from the
        // 31st to the 1st of the next month reloads.
        if (selectedYear == dateTime.getYear() && selectedMonth == dateTime.getMonthOfYear()) {
            needRefreshImidate = true;
        }
        this.selectedYear = dateTime.getYear();
        this.selectedMonth = dateTime.getMonthOfYear();
        this.selectedDay = dateTime.getDayOfMonth();
        tv_date.setText(dateTime.toString("yyyy年MM月dd日"));

        if (!needRefreshImidate) {
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    refreshCalenderPoint(selectedYear, selectedMonth);
                }
            });
        }
        // Both calls sit in one runnable so the cached list is always shown before the server
        // result replaces it.
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                initWorkflows();
                refreshWorkflows();

            }
        });


    }

    /**
     * Loads the selected day's cached units on the calling thread. initView calls it on the UI
     * thread and onCalendarChanged from the pool.
     */
    private void initWorkflows() {
        List<WorkFlowUnit> workFlowUnits = WorkFlowDaoHelper.getInstance().getWorkflowsByDay(selectedYear, selectedMonth, selectedDay);
        refreashAdapterWorkFlows(workFlowUnits);
    }

    /**
     * A null list returns early and leaves the current items on screen. The clear and refill run
     * on the UI thread, so the adapter never sees the list half-filled during a layout pass.
     */
    private synchronized void refreashAdapterWorkFlows(final List<WorkFlowUnit> workFlowUnits) {
        if (workFlowUnits == null) {
            return;
        }
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (workFlowUnitList != null)
                    workFlowUnitList.clear();
                workFlowUnitList.addAll(workFlowUnits);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Copies the selected date into locals before the blocking request. The month is lowered by
     * one because Calendar counts months from 0, and the time of day keeps the current clock time.
     */
    private void refreshWorkflows() {
        final int year = selectedYear;
        final int month = selectedMonth;
        final int day = selectedDay;
        Calendar ca = Calendar.getInstance();
        ca.set(year, month - 1, day);
        try {
            List<Workflow.WorkflowUnit> mWorkflows = WorkFlowManager.getWorkflows(ca.getTimeInMillis());
            List<WorkFlowUnit> workFlowUnits = WorkFlowDaoHelper.getInstance().syncWorkflows(year, month, day, mWorkflows);
            // The server result is always stored, but it is shown only if the selection did not
            // change during the request. For example, tapping day 5 and then day 6 before day 5's
            // answer arrives keeps day 6's list on screen.
            if (year == selectedYear && month == selectedMonth && day == selectedDay) {
                refreashAdapterWorkFlows(workFlowUnits);
            }
        } catch (LCException e) {
            e.printStackTrace();
        }
    }


}
