/*
 * Lets a user edit a team's attendance rules: which weekdays count, the start and end times of the
 * workday, and a list of check-in locations, each with a range in metres and an optional Wi-Fi
 * network. initData copies the rules held by AttendanceMgr into the views, into the shared list
 * and into mTime. Tapping the rows opens dialogs that change the list, mTime or the pending times.
 * Choosing a location or a Wi-Fi network happens in other screens, whose results come back through
 * onActivityResult. Saving writes everything back into attendanceRulesBean and hands it to
 * AttendanceMgr, and onEventMainThread reports the outcome.
 */
package com.evrerel.ercs.checkin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.event.AttendanceSetEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.tech.util.view.ViewUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weex.test.com.moudle_checkin.R;

/**
 * One screen holds all state here; the dialogs, the result handler and the inner adapter all read
 * and change the same fields, with no copy made between them.
 */
public class SettingsActivity extends BaseEventActivity implements View.OnClickListener {

    private RelativeLayout AttendanceDays;
    private TextView AttendanceDaysData;
    private RelativeLayout BeginTime;
    private TextView BeginTimeData;
    private RelativeLayout EndTime;
    private TextView EndTimeData;
    private RelativeLayout AddLocation;
    private ListView listView_location;
    private Dialog.Builder warming_builder = null;
    private Dialog.Builder workday_builder = null;
    private Dialog.Builder distanceBuilder = null;
    private Dialog.Builder addLocationBuilder = null;
    private TextView Validity_distance;
    private TextView Validity_distance_1;
    private Button btnSave;
    /**
     * The rules object taken from AttendanceMgr in initData; saveRule changes it in place, and a
     * successful set event serializes this same instance.
     */
    private AttendanceRulesBean attendanceRulesBean;
    /**
     * Points at the same time bean as attendanceRulesBean.getTime(), so the days dialog's edits to
     * its time_details reach the rules before saveRule calls setTime.
     */
    private AttendanceRulesBean.TimeBean mTime;
    private LocationAdapter mAdapter;
    /**
     * Backs LocationAdapter and is the list saveRule stores as location_wifis; adding, deleting
     * and Wi-Fi edits all change it directly.
     */
    private List<AttendanceRulesBean.LocationWifisBean> list;

    /**
     * Keys read from the extras of the location picker's result in onActivityResult.
     */
    public static final String TITLE = "title";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String ADDRESS = "address";

    private SimpleDialogFragment mLoadingDialog;
    /**
     * Begin and end times confirmed in the time dialogs, written into mTime on save; an empty
     * value keeps the time already in mTime.
     */
    private String mBeginTime;
    private String mEndTime;
    /**
     * Working values set while a time dialog is open, copied into mBeginTime or mEndTime only when
     * the dialog is confirmed.
     */
    private String mTempBeginTime;
    private String mTempEndTime;

    /**
     * Index i holds the label for stored week_day i+1, so week_day 1 is Sunday and 7 is Saturday;
     * initData, showDialogDays and parseWeekDay all rely on this offset.
     */
    private static final String[] WEEK_DAYS = {"周日",
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六",
    };

    /**
     * Range choices in metres; the scope/100 and index*100 conversions in
     * showDialogValidity_distance depend on this exact order.
     */
    private static final String[] DISTANCE = {"50米", "100米", "200米", "300米", "400米", "500米", "600米", "700米", "800米", "900米", "1000米" };

    /**
     * Opens the screen with no extras; all data comes from AttendanceMgr.
     */
    public static void showActivity(Context context){
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_settings);
        // initView runs before findView, so the toolbar is set up first; initData must come last
        // because it binds the views that findView looks up.
        initView();
        findView();
        initData();
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        // Any other event type is ignored.
        if(iEventType instanceof AttendanceSetEvent){
            // Closes the loading dialog that saveRule opened and clears the field, so the next
            // save can open a new one.
            if(mLoadingDialog!=null){
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            if(((AttendanceSetEvent)iEventType).getCode()==AttendanceSetEvent.SET_SUCCESS){
                // Only on success is the in-memory rules object serialized and stored through
                // saveRules; on failure the edits stay on screen but are not stored.
                AttendanceMgr.getInstance().saveRules(AttendanceMgr.getInstance().serialize(attendanceRulesBean));
                Toast.makeText(this,R.string.attendance_set_success,Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,R.string.attendance_set_failed,Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void initView() {
        setTitle("考勤管理");
        // The left toolbar action just closes the screen; edits not yet saved are dropped.
        initNavigation(0, new AppBarCallback() {
            @Override
            public void leftClickCallBack() {
                finish();
            }
        });
        listView_location = (ListView) findViewById(R.id.tv_location_name);
    }

    /**
     * Expects getRules() and its time bean to be non-null; only the location list may be missing.
     */
    private void initData() {
        AttendanceMgr mgr = AttendanceMgr.getInstance();
        list = mgr.getRules().getLocation_wifis();
        // No stored locations: warn the user and start an empty list, which saveRule later
        // attaches to the rules.
        if(list==null){
            showDialogWarming("你还未进行考勤规则设置，请及时为团队设置考勤地点。");
            list = new ArrayList<>();
        }
        // Listeners are attached only here, after findView has set every clickable view.
        setClickListeners();
        mAdapter = new LocationAdapter(this);
        listView_location.setAdapter(mAdapter);
        attendanceRulesBean = mgr.getRules();
        mBeginTime = attendanceRulesBean.getTime().getBegin();
        mEndTime = attendanceRulesBean.getTime().getEnd();
        BeginTimeData.setText(mBeginTime);
        EndTimeData.setText(mEndTime);
        StringBuffer sb = new StringBuffer();
        // Builds the weekday label from time_details, e.g. week_days 2, 3 and 4 give the Monday,
        // Tuesday and Wednesday labels joined by "、".
        for(int i =0;i<attendanceRulesBean.getTime().getTime_details().size();i++){
            AttendanceRulesBean.TimeBean.TimeDetailsBean bean = attendanceRulesBean.getTime().getTime_details().get(i);
            int index = bean.getWeek_day();
            // Skips week_day values outside 1..7, which have no label in WEEK_DAYS.
            if(index>0&&index<WEEK_DAYS.length+1) {
                String week = WEEK_DAYS[index-1];
                sb.append(week).append("、");
            }
        }
        // drop the trailing separator, if any day was appended
        if(sb.length()>0) {
            sb.deleteCharAt(sb.length()-1);
        }
        AttendanceDaysData.setText(sb.toString());
        // Captured after the label is built; from here on the days dialog and saveRule work on
        // this shared time bean.
        mTime = attendanceRulesBean.getTime();
    }

    private void findView() {
        AttendanceDays = (RelativeLayout) findViewById(R.id.rl_signin_set_days);
        AttendanceDaysData = (TextView) findViewById(R.id.tv_signin_set_days);
        BeginTime = (RelativeLayout) findViewById(R.id.rl_signin_set_begintime);
        BeginTimeData = (TextView) findViewById(R.id.tv_signin_begintime);
        EndTime = (RelativeLayout) findViewById(R.id.rl_signin_set_endtime);
        EndTimeData = (TextView) findViewById(R.id.tv_signin_set_endtime);
        AddLocation = (RelativeLayout) findViewById(R.id.rl_add_location);
        listView_location = (ListView) findViewById(R.id.tv_location_name);
        // The save action is the toolbar button with id title_cancel_btn.
        btnSave = (Button) findViewById(R.id.title_cancel_btn);
    }

    protected void setClickListeners() {
        AttendanceDays.setOnClickListener(this);
        BeginTime.setOnClickListener(this);
        EndTime.setOnClickListener(this);
        AddLocation.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens on a click that ViewUtil.canClick() refuses.
        if (ViewUtil.canClick()){
            int id = v.getId();
            if (id == R.id.rl_signin_set_days) {//考勤日
                showDialogDays();
            } else if (id == R.id.rl_signin_set_begintime) {//上班时间
                showDialogBeginTime();
            } else if (id == R.id.rl_signin_set_endtime) {//下班时间
                showDialogEndTime();
            } else if (id == R.id.rl_add_location) {
                // Options for the location picker: the text of its confirm button and a false
                // needBackPic flag. Its result returns under REQUEST_TO_SEND_LOCATION.
                Map<String,Object> map = new HashMap<>();
                map.put("sendBtnText","确定");
                map.put("needBackPic",false);
                LCRouters.openForResult(SettingsActivity.this,"app_gaoDeLocationActivity",REQUEST_TO_SEND_LOCATION,map);
            } else if (id == R.id.title_cancel_btn) {
                saveRule();
            }
        }
    }

    /**
     * Puts the screen state into attendanceRulesBean and asks AttendanceMgr to apply it; the
     * result arrives in onEventMainThread.
     */
    private void saveRule(){
        // Attaches the shared list, which matters when initData made a new empty list.
        attendanceRulesBean.setLocation_wifis(list);
        if(!TextUtils.isEmpty(mBeginTime)) {
            mTime.setBegin(mBeginTime);
        }
        if(!TextUtils.isEmpty(mEndTime)) {
            mTime.setEnd(mEndTime);
        }
        // Opens the loading dialog only if none is open, so a second tap on save does not stack
        // dialogs.
        if(mLoadingDialog==null) {
            mLoadingDialog = DialogFactory.getLoadingDialog(this,getString(R.string.submit_attendance_set));
            mLoadingDialog.show();
        }
        attendanceRulesBean.setTime(mTime);
        // Called after the loading dialog is open, so the dialog is in place before any result
        // event closes it.
        AttendanceMgr.getInstance().setRules(attendanceRulesBean);
    }

    /**
     * Opens a 24-hour picker that starts at 9:00; the time shown on screen changes only on
     * confirm.
     */
    private void showDialogBeginTime() {
        SimpleDialog.Builder simple = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                dialog.layoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.timePicker);
                timePicker.setIs24HourView(true);
                // The picker always opens at 9:00, not at the time currently saved.
                timePicker.setCurrentHour(9);
                timePicker.setCurrentMinute(0);
                timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        // Joins the raw ints with a colon, with no zero padding, so picking 8:05
                        // gives "8:5".
                        mTempBeginTime = hourOfDay+":"+minute;
                    }
                });
                // Matches the preset picker time, so confirming without moving the picker stores
                // "09:00" and a value from an earlier opening is overwritten.
                mTempBeginTime = "09:00";
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                // Copies the working value into mBeginTime and the row label; saveRule writes it
                // into mTime later.
                if(!TextUtils.isEmpty(mTempBeginTime)){
                    mBeginTime =  mTempBeginTime;
                    BeginTimeData.setText(mBeginTime);
                }
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        // cancel(false, false) is passed, and only the confirm and cancel buttons are set up as
        // ways to close the dialog.
        simple.title("设置上班时间").line(true, true).cancel(false, false)
                .positiveAction(getResources().getString(R.string.btn_make_ok)).positiveColor(R.color.bgcor3)
                .negativeAction(getResources().getString(R.string.btn_make_cancal)).contentView(R.layout.dialog_time_picker);
        // Both time dialogs are shown under the same fragment tag "DATETIME_FRAGMENT".
        DialogFragment clustomClickDialog = DialogFragment.newInstance(simple);
        clustomClickDialog.show(getSupportFragmentManager(), "DATETIME_FRAGMENT");
    }

    /**
     * Same flow as showDialogBeginTime, for the end time, with the picker starting at 18:00.
     */
    private void showDialogEndTime() {
        SimpleDialog.Builder end = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                dialog.layoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.timePicker);
                timePicker.setIs24HourView(true);
                timePicker.setCurrentHour(18);
                timePicker.setCurrentMinute(0);
                timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        // Same unpadded hour:minute form as the begin time, e.g. 18:30 gives
                        // "18:30" and 9:05 gives "9:5".
                        mTempEndTime = hourOfDay+":"+minute;
                    }
                });
                // Matches the preset 18:00, so confirming right away stores "18:00".
                mTempEndTime = "18:00";
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                // Only a non-empty working value replaces mEndTime and the label.
                if(!TextUtils.isEmpty(mTempEndTime)){
                    mEndTime =  mTempEndTime;
                    EndTimeData.setText(mEndTime);
                }
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        end.title("设置下班时间").line(true, true).cancel(false, false)
                .positiveAction(getResources().getString(R.string.btn_make_ok)).positiveColor(R.color.bgcor3)
                .negativeAction(getResources().getString(R.string.btn_make_cancal)).contentView(R.layout.dialog_time_picker);
        DialogFragment clustomClickDialog = DialogFragment.newInstance(end);
        clustomClickDialog.show(getSupportFragmentManager(), "DATETIME_FRAGMENT");
    }

    /**
     * Shows a message with a single positive button; the buttons only close the dialog.
     */
    protected void showDialogWarming(String tip) {
        warming_builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                dialog.layoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        ((SimpleDialog.Builder) warming_builder).message(tip)
                .line(true, true).positiveAction("知道了");
        DialogFragment warming_fragment = DialogFragment.newInstance(warming_builder);
        warming_fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens a multi-choice list of WEEK_DAYS with the current choice ticked; confirming rewrites
     * both the label and mTime's time_details.
     */
    protected void showDialogDays() {
        workday_builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                dialog.layoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                // The ticked days as WEEK_DAYS indices 0..6. Sorting makes both the label and
                // time_details run from Sunday to Saturday.
                List<Integer> picked = new ArrayList<>();
                for (CharSequence day : getSelectedValues()) {
                    // Turns each ticked label back into its WEEK_DAYS index, e.g. Tuesday gives 2.
                    picked.add(Arrays.asList(WEEK_DAYS).indexOf(day.toString()));
                }
                Object[] objects = picked.toArray(new Object[0]);
                String items = "";
                // The Integer values sort in natural order, so the list runs Sunday to Saturday
                // whatever order the dialog gave them in.
                Arrays.sort(objects);
                StringBuilder sb = new StringBuilder();
                for (Object ob : objects) {
                    if (ob instanceof Integer) {
                        int index = (int) ob;
                        if (index >= 0 && index < WEEK_DAYS.length)
                            sb.append(WEEK_DAYS[index]).append("、");
                    }
                }
                // Drops the trailing "、"; with nothing ticked the label becomes empty.
                if (sb.length()>0)
                    items = sb.substring(0, sb.length() - 1);
                else
                    items = "";
                // The row's tag holds the sorted index array.
                AttendanceDays.setTag(objects);
                AttendanceDaysData.setText(items);

                //更新考勤时间设置
                mTime.getTime_details().clear();
                for (Object index : objects){
                    if (index instanceof Integer){
                        int week_day = ((int)index)+1;
                        AttendanceRulesBean.TimeBean.TimeDetailsBean detailsBean = new AttendanceRulesBean.TimeBean.TimeDetailsBean();
                        detailsBean.setWeek_day(week_day);
                        mTime.getTime_details().add(detailsBean);
                    }
                }
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        // The ticked items are rebuilt by parsing the label, so label and choice stay in step:
        // each label gives parseWeekDay's 1..7 value minus one, e.g. Friday gives 5.
        int[] selectedIndex = null;
        String dataS = AttendanceDaysData.getText().toString();
        if(!TextUtils.isEmpty(dataS)) {
            String[] data = dataS.split("、");
            if(data!=null) {
                selectedIndex = new int[data.length];
                int i = 0;
                for (String s : data) {
                    int index = parseWeekDay(s);
                    selectedIndex[i] = index - 1;
                    i++;
                }
            }
        }else{
            // An empty label opens with indices 1 to 5 ticked, Monday to Friday.
            selectedIndex = new int[]{1, 2, 3, 4, 5};
        }
        ((SimpleDialog.Builder) workday_builder).multiChoiceItems(WEEK_DAYS, selectedIndex)
                .title("考勤日")
                .positiveAction("确定");
        DialogFragment workday_fragment = DialogFragment.newInstance(workday_builder);
        workday_fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Maps a label to its stored week_day number, 1 for Sunday up to 7 for Saturday, ignoring
     * surrounding spaces; any other text gives 0.
     */
    public int parseWeekDay(String china_week) {
        int index = 0;
        china_week = china_week.trim();
        if ("周日".equals(china_week)) {
            index = 1;
        } else if ("周一".equals(china_week)) {
            index = 2;
        } else if ("周二".equals(china_week)) {
            index = 3;
        } else if ("周三".equals(china_week)) {
            index = 4;
        } else if ("周四".equals(china_week)) {
            index = 5;
        } else if ("周五".equals(china_week)) {
            index = 6;
        } else if ("周六".equals(china_week)) {
            index = 7;
        }
        return index;
    }

    /**
     * Lets the user pick one range from DISTANCE for the given location; confirming writes scope
     * into that bean and refreshes the list.
     */
    protected void showDialogValidity_distance(final AttendanceRulesBean.LocationWifisBean locationWifisBean) {
        distanceBuilder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                dialog.layoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                // 确认后更新: DISTANCE[0] is 50 m, DISTANCE[i] i*100 m (the index the dialog opened on)
                int scope = getSelectedIndex() == 0 ? 50 : getSelectedIndex() * 100;
                locationWifisBean.setScope(scope);
                mAdapter.notifyDataSetChanged();
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }

        };
        // Opens on the current range, e.g. scope 200 gives index 2, the 200 m entry, and scope 50
        // gives 0, the 50 m entry.
        int selectedIndex = locationWifisBean.getScope()/100;
        ((SimpleDialog.Builder) distanceBuilder).items(DISTANCE, selectedIndex)
                .title("打卡有效范围")
                .positiveAction("确定").negativeAction("取消");
        DialogFragment distance_fragment = DialogFragment.newInstance(distanceBuilder);
        distance_fragment.show(getSupportFragmentManager(), "");

    }

    /**
     * Shows the naming dialog for a location just picked; confirming adds it to the list, under the
     * typed name or, left blank, the picked place's title.
     */
    private void showDialogAddLocation(final AttendanceRulesBean.LocationWifisBean locationWifisBean) {
        // The bean is not in the list yet; it is added only when the user confirms.
        addLocationBuilder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                dialog.layoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ((EditText) dialog.findViewById(R.id.sign_address_title)).setHint(locationWifisBean.getLocation_name());
                ((TextView) dialog.findViewById(R.id.sign_address_text)).setText("详细地址：" + locationWifisBean.getAddress());
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                // Reads the typed name from the dialog the fragment is showing.
                String name = ((EditText) fragment.getDialog().findViewById(R.id.sign_address_title)).getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    locationWifisBean.setLocation_name(name);
                }
                list.add(locationWifisBean);
                // The new row shows straight away, but only saveRule stores it.
                mAdapter.notifyDataSetChanged();
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }

        };
        ((SimpleDialog.Builder) addLocationBuilder).contentView(R.layout.dialog_content_signinput).title("设置办公地点名称").line(false, true).positiveAction("确定")
                .positiveColor(R.color.bgcor3);
        DialogFragment dialogFragment = DialogFragment.newInstance(addLocationBuilder);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Request code for the location picker, checked in onActivityResult; 1001 is used for the
     * Wi-Fi screen started from the adapter.
     */
    public static int REQUEST_TO_SEND_LOCATION = 2323;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == REQUEST_TO_SEND_LOCATION) {
                if (data != null) {
                    Bundle bun = data.getExtras();
                    double longitude = bun.getDouble(LONGITUDE);
                    double latitude = bun.getDouble(LATITUDE);
                    String addressName = bun.getString(ADDRESS);
                    String title = bun.getString(TITLE);
                    final AttendanceRulesBean.LocationWifisBean locationWifisBean = new AttendanceRulesBean.LocationWifisBean();
                    // A new id from ViewUtil.generateViewId() lets the Wi-Fi result find this bean
                    // again by loc_wifi_id.
                    locationWifisBean.setId(ViewUtil.generateViewId());
                    locationWifisBean.setAddress(addressName);
                    locationWifisBean.setLatitude(latitude);
                    locationWifisBean.setLongitude(longitude);
                    locationWifisBean.setLocation_name(title);
                    // New locations start at a 200 m range, which the range dialog opens at index
                    // 2.
                    locationWifisBean.setScope(200);
                    showDialogAddLocation(locationWifisBean);
                }
            }else if(requestCode == 1001){
                int location_wifi_id = data.getIntExtra("loc_wifi_id", 0);
                AttendanceRulesBean.LocationWifisBean bean = null;
                for (AttendanceRulesBean.LocationWifisBean b:list
                     ) {
                    if(b.getId()==location_wifi_id){
                        bean = b;
                        break;
                    }
                }
                // No bean with that id, e.g. its row was deleted while the Wi-Fi screen was open,
                // so the result is dropped.
                if(bean==null) {
                    return;
                }
                ScanResult result = data.getParcelableExtra("select_wifi");
                // No network in the result clears both name and MAC; otherwise SSID and BSSID are
                // stored.
                if(result==null) {
                    bean.setWifi_name("");
                    bean.setMac("");
                }else {
                    bean.setWifi_name(result.SSID);
                    bean.setMac(result.BSSID);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the shared list as rows and turns taps on each row into changes to that row's bean.
     */
    class LocationAdapter extends BaseAdapter {

        private Context mContext;

        public LocationAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids change when rows are deleted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when no view is recycled; the holder stays cached in the view's tag
            // after that.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_location_list, parent, false);
            }
            if (convertView.getTag() == null) {
                holder = new ViewHolder();
                holder.tvLocation = (TextView) convertView.findViewById(R.id.tv_location_1);
                holder.tvDistance = (TextView) convertView.findViewById(R.id.tv_signin_set_distance);
                holder.tvWifi = (TextView) convertView.findViewById(R.id.tv_add_wifi);
                holder.tvLocationTitle = (TextView) convertView.findViewById(R.id.tv_set_signin_location_1);
                holder.ivDelete = (ImageView) convertView.findViewById(R.id.ivDetele);
                holder.ivDeleteWifi = (ImageView) convertView.findViewById(R.id.ivDeleteWifi);
                holder.rlDistance = convertView.findViewById(R.id.rl_distance);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Makes the add-location row visible whenever any row is bound.
            AddLocation.setVisibility(View.VISIBLE);
            setData(holder, position);
            return convertView;
        }


        /**
         * Runs on every bind because rows are reused, so every listener is set again and captures
         * this position's bean.
         */
        private void setData(ViewHolder holder, int position) {
            final AttendanceRulesBean.LocationWifisBean result = list.get(position);
            holder.tvLocation.setText(result.getAddress());
            holder.tvLocationTitle.setText(result.getLocation_name());
            // The range text comes from the scope string resource with the scope in metres.
            holder.tvDistance.setText(getResources().getString(R.string.scope,result.getScope()));

            String wifiName = result.getWifi_name();
            // An empty Wi-Fi name counts as no network: the row shows the add-Wi-Fi text and hides
            // the delete icon.
            if (TextUtils.isEmpty(wifiName)) {
                holder.tvWifi.setText(R.string.add_wifi);
                holder.ivDeleteWifi.setVisibility(View.GONE);
            } else {
                holder.tvWifi.setText(getString(R.string.wifiName, wifiName));
                holder.ivDeleteWifi.setVisibility(View.VISIBLE);
                holder.ivDeleteWifi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears only the name, which is enough for this row to show no network on
                        // the next bind.
                        result.setWifi_name("");
                        notifyDataSetChanged();
                    }
                });
            }
            holder.tvWifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewUtil.canClick()){
                        Intent intent = new Intent(SettingsActivity.this,AddWifiActivity.class);
                        // Passes the current MAC and the bean id; the id comes back as loc_wifi_id
                        // and onActivityResult uses it to find this bean.
                        intent.putExtra("loc_wifi_mac",result.getMac());
                        intent.putExtra("loc_wifi_id",result.getId());
                        startActivityForResult(intent,1001);
                    }
                }
            });

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes this bean from the shared list; the removal is stored only when the
                    // user next saves.
                    list.remove(result);
                    notifyDataSetChanged();
                }
            });

            holder.rlDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogValidity_distance(result);
                }
            });

        }
        /**
         * Caches the row's child views, so findViewById runs once per inflated row.
         */
        class ViewHolder {
            TextView tvLocation;
            TextView tvDistance;
            TextView tvWifi;
            TextView tvLocationTitle;
            ImageView ivDelete;
            ImageView ivDeleteWifi;
            View rlDistance;
        }
    }
}
