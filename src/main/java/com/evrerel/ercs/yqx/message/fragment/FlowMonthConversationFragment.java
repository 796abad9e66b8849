/*
 * Shows a month calendar whose marked days have workflows, plus a list of workflow units for the
 * selected day, and keeps both in step with the local database and the server. initView builds the
 * views and loads the stored units for the selected date. onResume, scrollToSelectedDay and
 * WorkFlowChangedEvent reload the day marks and the list on a thread pool, and the calendar's
 * month-change and selection callbacks update the header, the volatile selected-date fields and
 * the data. In this class the list behind the adapter is only changed inside runnables posted with
 * ThreadUtil.runInUIThread. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.evrerel.ercs.yqx.message.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.evrerel.ercs.tech.view.calendarView.Calendar;
import com.evrerel.ercs.tech.view.calendarView.CalendarView;
import com.evrerel.ercs.tech.view.calendarView.OnDateChangeListener;
import com.evrerel.ercs.tech.view.calendarView.OnDateSelectedListener;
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
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@Deprecated
public class FlowMonthConversationFragment extends BaseTabFragment implements OnDateChangeListener, OnDateSelectedListener {
    private static final String TAG = "FlowMonthConversationFragment";
    /**
     * The same list instance is handed to the adapter, so it is never reassigned, only cleared and
     * refilled.
     */
    private List<WorkFlowUnit> workFlowUnitList = new ArrayList<>();
    private RecyclerView list_conversation;
    private CalendarView mCalendarView;
    private UnitConversationAdapter unitConversationAdapter;
    private LinearLayout ll_connect_fial;
    private TextView tv_date;
    /**
     * Background tasks read these while calendar callbacks write them, hence volatile;
     * selectedYear of 0 means not yet set, and the month is 1-based, as refreshWorkflows subtracts
     * 1 for java.util.Calendar.
     */
    private volatile int selectedYear;
    private volatile int selectedMonth;
    private volatile int selectedDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.getLogger("FlowMonthConversationFragment").d("tab state onCreate");
        // Registered here so onEventMainThread receives events for the whole fragment life, until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        // initViews must run first: it fills the selected date and creates the adapter that
        // initWorkflows reads and refreshes.
        initViews(convertView);
        initWorkflows();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flow_month_conversation;
    }

    @Override
    protected int getTabType() {
        return 6;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogger.getLogger("FlowMonthConversationFragment").d("tab state onDestroy");

        EventBus.getDefault().unregister(this);
    }

    private void initSelectedDate() {
        // Fills the date only on the first call, so a selection survives the view being rebuilt
        // while the fragment instance lives.
        if(selectedYear==0){
            selectedYear = mCalendarView.getCurYear();
            selectedMonth = mCalendarView.getCurMonth();
            selectedDay = mCalendarView.getCurDay();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MyLogger.getLogger("FlowMonthConversationFragment").d("tab state onResume");
        MobclickAgent.onPageStart("FlowMonthConversationFragment");
        // A hidden tab is not refreshed; the database and network work runs off the UI thread.
        if (!isHidden()) {
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    refreshCalenderPoint(selectedYear,selectedMonth);
                    refreshWorkflows();
                }
            });
        }
    }

    /**
     * Works in two phases: it first shows the day marks cached in the database, then fetches them
     * from the server, redraws and stores them. For example, cached days "3,15," split into "3",
     * "15" and "", and the empty part is skipped, so days 3 and 15 are marked.
     */
    private void refreshCalenderPoint(int year,int month) {
        final List<Calendar> schemes = new ArrayList<>();
        CalendarPoint point = WorkFlowDaoHelper.getInstance().getCalendarPoint(year, month);
        if (point!=null){
            String days = point.getDays();
            String[] dayStrList = days.split(",");
            for (String dayStr : dayStrList) {
                if (!TextUtils.isEmpty(dayStr)){
                    Calendar calendar = new Calendar();
                    calendar.setYear(year);
                    calendar.setMonth(month);
                    calendar.setDay(Integer.valueOf(dayStr));
                    schemes.add(calendar);
                }
            }
            // Copied because schemes is cleared and refilled below while the posted runnable may
            // not have run yet.
            final List<Calendar> cachedSchemes = new ArrayList<>(schemes);
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mCalendarView!=null){
                        mCalendarView.setSchemeDate(cachedSchemes);
                    }
                }
            });
        }

        try {
            // On LCException the cached marks shown above stay in place.
            List<Integer> days = WorkFlowManager.getCalenderPoint(year, month).getDayList();
            schemes.clear();
            for (Integer day : days) {
                Calendar calendar = new Calendar();
                calendar.setYear(year);
                calendar.setMonth(month);
                calendar.setDay(day);
                schemes.add(calendar);
            }
            // An empty server answer is not saved, so the stored row keeps its days, yet the view
            // below still gets the empty list.
            if (!days.isEmpty()) {
                //保存到数据库
                WorkFlowDaoHelper.getInstance().addCalendarPoint(year, month, days);
            }

            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mCalendarView!=null){
                        mCalendarView.setSchemeDate(schemes);
                    }
                }
            });
        } catch (LCException e) {
            e.printStackTrace();
        }

    }
    /**
     * Does not scroll by itself; it reloads the marks and the workflows for the stored selection
     * on the thread pool.
     */
    public void scrollToSelectedDay(){
        MyLogger.getLogger("FlowMonthConversationFragment").d("scrollToSelectedDay,mCalendarView == null:"+(mCalendarView == null));
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                refreshCalenderPoint(selectedYear,selectedMonth);
                refreshWorkflows();
            }
        });
    }

    public void scrollToDefaultDay(){
        MyLogger.getLogger("FlowMonthConversationFragment").d("scrollToDefaultDay,mCalendarView == null:"+(mCalendarView == null));
        if (mCalendarView!=null){
            // Moves to the current month, then picks today through setDefaultSelectDay, which goes
            // through the calendar's select-and-callback path.
            mCalendarView.scrollToCurrent();
            setDefaultSelectDay(mCalendarView.getCurYear(),mCalendarView.getCurMonth());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FlowMonthConversationFragment");
    }


    public void initViews(View view) {
        list_conversation = (RecyclerView) view.findViewById(R.id.list_converstaion);
        list_conversation.setHasFixedSize(true);
        list_conversation.setItemAnimator(new DefaultItemAnimator());
        list_conversation.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCalendarView = (CalendarView) view.findViewById(R.id.calendarView);
        // Needs mCalendarView found above and must run before the adapter is given the date.
        initSelectedDate();
        // The month header text lives inside the calendar view's own layout.
        tv_date = (TextView) mCalendarView.findViewById(R.id.tv_date);
        ll_connect_fial = (LinearLayout) view.findViewById(R.id.ll_conv_connect_fail);
        unitConversationAdapter = new UnitConversationAdapter(getActivity(), workFlowUnitList);
        unitConversationAdapter.setDate(selectedYear,selectedMonth,selectedDay);
        list_conversation.setAdapter(unitConversationAdapter);
        // Tapping the connection banner opens the wireless settings: above API 10 via the settings
        // action, otherwise via an explicit settings component; any failure is ignored.
        ll_connect_fial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    Intent intent = null;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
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
        mCalendarView.setOnDateChangeListener(this);
        mCalendarView.setOnDateSelectedListener(this);
        tv_date.setText(mCalendarView.getCurMonth()+"月");
        // java.util.Calendar months are 0-based, so MONTH is passed as is here, unlike
        // onDateChange, which gets a 1-based month and subtracts 1.
        java.util.Calendar c = java.util.Calendar.getInstance();
        int firstWeekDayOfMonth = getDayofWeek(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), 1);
        setFirstWeekDayOfMonth(firstWeekDayOfMonth,false);
        // When offline at start, a disconnect event is posted so the banner handling in
        // onEventMainThread can react.
        if (!NetUtils.isConnected(RCSApp.getInstance())) {
            EventBus.getDefault().post(new XmppConnectionEvent(XmppConnectionEvent.TYPE_DISCONNECT));
        }
    }

    /**
     * Dispatches by event class; with this EventBus naming the method runs on the main thread.
     */
    public void onEventMainThread(IEventType event) {

        if (event instanceof XmppConnectionEvent) {
            XmppConnectionEvent xmppConnectionEvent = (XmppConnectionEvent) event;
            if (ll_connect_fial != null) {
                // Type 1 shows the banner, types 2 to 4 hide it, and any other type leaves it
                // unchanged.
                switch (xmppConnectionEvent.getType()) {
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
        }else if (event instanceof NoticeMessageEvent){
            NoticeMessageTypeBean message = ((NoticeMessageEvent) event).getMessage();
            // A notice either creates a conversation for its app id with counts of 1, or updates
            // the existing one's text, adds 1 to the total and unread counts and sets the edit
            // date.
            Conversation conversationSys = ConversationDaoHelper.getInstance().getConversationByAddress(message.getApp_id());
            if (conversationSys == null) {
                createNoticeConversation(message);
            } else {
                conversationSys.setMsg_content(message.getMainText());
                conversationSys.setTotal_count(conversationSys.getTotal_count() + 1);
                conversationSys.setUnread_count(conversationSys.getUnread_count() + 1);
                conversationSys.setEdit_date(new Date());
                ConversationDaoHelper.getInstance().updateData(conversationSys);
            }
        }else if (event instanceof PubAccountEvent) {
            // Only redraws the list; no data is reloaded.
            notifyDataSetChanged();
        }else if (event instanceof WorkFlowChangedEvent){
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    refreshCalenderPoint(selectedYear,selectedMonth);
                    refreshWorkflows();
                }
            });
        }

    }

    private void notifyDataSetChanged() {
        if (unitConversationAdapter != null) {
            // The adapter gets the current selection before every redraw.
            unitConversationAdapter.setDate(selectedYear,selectedMonth,selectedDay);
            unitConversationAdapter.notifyDataSetChanged();
        }
    }

    
    private void createNoticeConversation(NoticeMessageTypeBean message) {
        Conversation con = new Conversation();
        con.setMsg_content_type("-3");
        con.setDate(new Date());
        con.setEdit_date(new Date());
        con.setRecipient_address(message.getApp_id());
        con.setMsg_content(message.getMainText());
        con.setTop(0);
        con.setTotal_count(1);
        con.setType(7);
        con.setUnread_count(1);
        ConversationDaoHelper.getInstance().addData(con);
    }

    @Override
    public void onDateChange(final int year, final int month, int day, String lunar, String scheme) {
        MyLogger.getLogger("FlowMonthConversationFragment").d("onDateChange "+year+"-"+month+"-"+day+","+lunar+","+scheme);
        boolean isLongText = false;
        // Outside the current year the header also shows the year, and isLongText lets
        // setFirstWeekDayOfMonth narrow the label.
        if(mCalendarView.getCurYear()!=year){
            tv_date.setText(year+"年"+month+"月");//显示的是一行的第一天所在月份
            isLongText = true;
        }else {
            tv_date.setText(month+"月");
        }
        //设置日历第一行开始的星期
        int firstDayOfWeek = getDayofWeek(year, month-1,1);
        setFirstWeekDayOfMonth(firstDayOfWeek,isLongText);
        // Selecting a day here also drives the list reload through the selection callback path;
        // only the marks of the new month are refreshed below.
        setDefaultSelectDay(year,month);
        MyLogger.getLogger("FlowMonthConversationFragment").d("getCurYear "+mCalendarView.getCurYear()+",firstDayOfWeek:"+firstDayOfWeek);
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                refreshCalenderPoint(year,month);
            }
        });
    }

    private void setDefaultSelectDay(int year, int month) {
        // The current month selects today; any other month selects day 1.
        if (year == mCalendarView.getCurYear() && month == mCalendarView.getCurMonth()) {
            int curDay = mCalendarView.getCurDay();
            mCalendarView.showDateSelectAndCallBack(year,month,curDay);
        } else {
            mCalendarView.showDateSelectAndCallBack(year,month,1);
        }
    }

    /**
     * Splits the header row of seven columns by weight: the placeholder gets 7 minus w and the
     * month label w, where w is 0 for Sunday to 6 for Saturday. For w 3 the placeholder gets 4 and
     * the label 3; a long label with w 6 is capped at 5, giving 2 and 5.
     */
    private void setFirstWeekDayOfMonth(int firstWeekDayOfMonth, boolean isLongText) {
        View view_placeholder = mCalendarView.findViewById(R.id.view_placeholder);
        View rl_month = mCalendarView.findViewById(R.id.rl_month);
        int monthWeight = firstWeekDayOfMonth;
        if(isLongText && monthWeight==6){
            monthWeight = 5;
        }
        view_placeholder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,7-monthWeight));
        rl_month.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,monthWeight));
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7, so the result is 0 to 6; months must be 0-based.
     */
    private int getDayofWeek(int year, int months, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, months, day);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    public void onYearChange(int year) {
        MyLogger.getLogger("FlowMonthConversationFragment").d("onYearChange "+year);
    }

    @Override
    public void onDateSelected(int year, int month, int day, String lunar, String scheme) {
        MyLogger.getLogger("FlowMonthConversationFragment").d("onDateSelected "+year+"-"+month+"-"+day+","+lunar+","+scheme);
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                initWorkflows();
                refreshWorkflows();
            }
        });

    }


    private void initWorkflows() {
        // May run on any thread; the list change itself is posted to the UI thread.
        List<WorkFlowUnit> workFlowUnits = WorkFlowDaoHelper.getInstance().getWorkflowsByDay(selectedYear, selectedMonth, selectedDay);
        refreashAdapterWorkFlows(workFlowUnits);
    }

    private void refreashAdapterWorkFlows(final List<WorkFlowUnit> workFlowUnits) {
        // A null result leaves the shown list unchanged.
        if(workFlowUnits!=null){
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    workFlowUnitList.clear();
                    workFlowUnitList.addAll(workFlowUnits);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void refreshWorkflows() {
        // Snapshot of the selection, so a change made while the request runs can be detected
        // below.
        final int year = selectedYear;
        final int month = selectedMonth;
        final int day = selectedDay;
        java.util.Calendar ca = GregorianCalendar.getInstance();
        // set only touches the date fields, so the time of day stays at the current time before
        // conversion to milliseconds.
        ca.set(year, month - 1, day);
        try {
            List<Workflow.WorkflowUnit> mWorkflows = WorkFlowManager.getWorkflows(ca.getTimeInMillis());
            // The server units for that day are passed to WorkFlowDaoHelper.syncWorkflows together
            // with the date, and the list it returns is what gets shown.
            final List<WorkFlowUnit> workFlowUnits = WorkFlowDaoHelper.getInstance().syncWorkflows(year,month,day,mWorkflows);
            // A result for a day that is no longer selected is dropped, so a slow request cannot
            // overwrite a newer list.
            if (year == selectedYear && month == selectedMonth && day == selectedDay) {
                refreashAdapterWorkFlows(workFlowUnits);
            }
        } catch (LCException e) {
            e.printStackTrace();
        }
    }
}
