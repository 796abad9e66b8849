/*
 * Collects the inputs for a new conference notice and submits them: a required topic, optional
 * content, a participant list from the shared contact selector and a future start time from a
 * date-time dialog. The form state lives in fields, chiefly participants and mTimeInMillis. The
 * topic watcher, the selector callback and the dialog buttons each update that state and then call
 * checkContent. checkContent enables the title-bar confirm button only when all three required
 * inputs are set. Confirm runs createConference, which checks the network, calls
 * ConfAssistantManager and shows a result dialog whose success button closes the screen.
 */
package com.evrerel.ercs.biz.conferencenotice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.biz.conferencenotice.manager.ConfAssistantManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.util.data.StringUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;
import com.github.mzule.activityrouter.annotation.Router;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registered under this route key with the activity router library, so the screen can be opened by
 * name as well as through showActivity.
 */
@Router("confassistant_createConfActivity")
public class CreateConfAssistantActivity extends BaseEventActivity implements View.OnClickListener{
    private static final String TAG = "CreateConfAssistantActivity";
    private LinearLayout ll_add;
    private TextView tv_time;
    private TextView tv_num;
    private EditText et_topic;
    private EditText et_content;
    /**
     * Chosen meeting start in epoch milliseconds, where 0 means no time has been accepted and
     * keeps confirm disabled; the picker writes it live and the cancel button rolls it back to the
     * time shown in tv_time.
     */
    private long mTimeInMillis;
    /**
     * One pattern both formats the label in tv_time and parses it back in showDateTimeDialog, so
     * the two spaces between date and time must match on both sides or parsing throws.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm");

    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;
    private RelativeLayout rl_title_bar_back;
    /**
     * Seeded with the logged-in user by initData and replaced as a whole by the selector callback;
     * a non-empty list is one of the three conditions for enabling confirm.
     */
    private List<Long> participants = new ArrayList<>();

    /**
     * Result codes passed to showConfirmDialog to pick which message is shown.
     */
    private static final int TYPE_FAILED = -1;
    private static final int TYPE_NET_ERROR = -2;
    private static final int TYPE_SUCCESS = 0;

    /**
     * Starts the screen with no extras; nothing is read from the launching intent.
     */
    public static void showActivity(Context context){
        Intent intent = new Intent(context,CreateConfAssistantActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_conf_notice);
        // initView must run before initToolBar, because the toolbar setup uses the title-bar views
        // that initView looks up.
        initView();
        initToolBar();
        initData();
    }

    private void initView(){
        ll_add = (LinearLayout) findViewById(R.id.ll_add);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_topic = (EditText) findViewById(R.id.et_topic);
        et_content = (EditText) findViewById(R.id.et_content);

        tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
        tv_title_bar_next = (TextView) findViewById(R.id.tv_title_bar_next);
        rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);

        ll_add.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_title_bar_next.setOnClickListener(this);
        rl_title_bar_back.setOnClickListener(this);

        // Only the topic is watched; the content field is optional and never affects whether
        // confirm is enabled.
        et_topic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkContent();
            }
        });
    }

    private void initToolBar(){
        tv_title_bar_title.setText(getResources().getString(R.string.create_conference_notice));
        tv_title_bar_next.setVisibility(View.VISIBLE);
        // Confirm starts disabled and dimmed to 0.4 alpha; checkContent always switches both
        // properties together.
        tv_title_bar_next.setEnabled(false);
        tv_title_bar_next.setAlpha(0.4f);
        tv_title_bar_next.setText("确定");
    }

    private void initData(){
        // The creator counts as a participant by default, so the list is non-empty before any
        // selection is made.
        participants.add(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
    }

    /**
     * Overrides the base event hook with no handling, because this screen reacts to no posted
     * events.
     */
    @Override
    public void onEventMainThread(Object event) {

    }

    /**
     * Returns true and enables confirm only when the topic is non-empty, the participant list is
     * non-empty and a positive time is set; otherwise it disables and dims confirm. Every caller
     * here ignores the return value.
     */
    private boolean checkContent(){
        if(!TextUtils.isEmpty(et_topic.getText().toString())&&!participants.isEmpty()&&mTimeInMillis>0){
            tv_title_bar_next.setEnabled(true);
            tv_title_bar_next.setAlpha(1f);
            return true;
        }
        tv_title_bar_next.setEnabled(false);
        tv_title_bar_next.setAlpha(0.4f);
        return false;
    }

    private void createConference(){
        try {
            // When offline, the network-error dialog is shown and the manager is not called.
            if(!NetUtils.isConnected(this)){
                showConfirmDialog(TYPE_NET_ERROR);
            }else{
                // The create call runs synchronously on the UI thread; if it returns without
                // throwing, the success dialog follows, and an LCException leads to the failure
                // dialog. Content may be an empty string.
                ConfAssistantManager.createConference(et_topic.getText().toString(),mTimeInMillis,participants,et_content.getText().toString());
                showConfirmDialog(TYPE_SUCCESS);
            }
        } catch (LCException e) {
            e.printStackTrace();
            showConfirmDialog(TYPE_FAILED);
        }
    }

    private void showConfirmDialog(int type){
        SimpleDialogFragment dialog = null;
        switch (type){
            case TYPE_SUCCESS:
                // The success dialog cannot be cancelled and its button finishes the activity, so
                // the user cannot return to the filled form and submit it again.
                dialog = DialogFactory.getSingleCanceableConfirmDialog(this, "创建成功", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateConfAssistantActivity.this.finish();
                    }
                });
                dialog.setCancelable(false);
                break;
            case TYPE_FAILED:
                // The failure and network dialogs have no click handler, so they leave the form
                // intact for a retry.
                dialog = DialogFactory.getSingleCanceableConfirmDialog(this, "创建失败，请稍后重试", "确定", null);
                break;
            case TYPE_NET_ERROR:
                dialog = DialogFactory.getSingleCanceableConfirmDialog(this, "网络异常", "确定", null);
                break;
        }
        // dialog stays null for any type other than the three codes, and then nothing is shown.
        if(dialog!=null)
            dialog.show();
    }

    @Override
    public void onClick(View v) {
        MyLogger.getLogger("CreateConfAssistantActivity").d("onClick v:"+v);
        if(v.getId()==R.id.ll_add){
            onSelectContact();
        }else if(v.getId()==R.id.tv_time){
            showDateTimeDialog();
        }else if(v.getId()==R.id.rl_title_bar_back) {
            finish();
        }else if (v.getId()==R.id.tv_title_bar_next){
            createConference();
        }
    }

    private void onSelectContact(){
        MobclickAgent.onEvent(this, "TaskEditMember");
        MyLogger.getLogger("CreateConfAssistantActivity").d("onClick to SelectContactActivity");
        Intent intent = new Intent(this, SelectContactActivity.class);
        intent.putExtra("key_request_from", 103);
        intent.putExtra("title_name", "选择联系人");
        // Extras configure the shared contact selector: at most 200 picks, with the current
        // participants passed in as preselected string ids.
        intent.putExtra("max_num", 200);
        intent.putExtra("self_not_selected", true);
        intent.putExtra("can_edit", true);

        ArrayList<String> list = new ArrayList<>();
        if(participants.isEmpty()){
            list.add(""+ LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
        }else{
            // Each participant id is converted to a string for the selector's preselected list.
            for (Long id:participants
                 ) {
                list.add(""+id);
            }
        }
        intent.putExtra("key_selected_uid_list", list);
        intent.putExtra("ISDEFAULTSELECT", true);

        // The callback is registered statically on Selector before the launch. It receives the
        // selector activity as context and finishes it whenever contactList is non-null. An empty
        // id list leaves the previous participants unchanged.
        Selector.setSelectorCallback(new Selector.SelectorCallback() {
            @Override
            public void onSelected(Activity context, int inputType, List<Contact> contactList, List<GroupEQ> collectiveList, List<Organization> departmentList){
                if(contactList!=null){
                    List<Long> selectList = Contact.toIds(contactList);
                    if (selectList != null && selectList.size() > 0) {
                        participants.clear();
                        participants.addAll(selectList);
                        StringUtils.uniqueList(participants);
                        // Shows the count after de-duplication, for example "3人" for three ids.
                        tv_num.setText(String.format("%d人",participants.size()));
                        checkContent();
                    }
                    context.finish();
                }

            }
        });
        startActivity(intent);
    }

    private void showDateTimeDialog() {
        // Resyncs mTimeInMillis from the accepted label before the picker opens; if parsing fails,
        // the current value is kept.
        String content = tv_time.getText().toString();
        if(!TextUtils.isEmpty(content)){
            try {
                mTimeInMillis = dateTimeFormat.parse(content).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        SimpleDialog.Builder builder = null;
        DialogFragment fragment = null;
        // fragment is always null here, so a new builder and dialog fragment are created on every
        // open.
        if (fragment == null) {
            builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                @Override
                protected void onBuildDone(Dialog dialog) {
                    // Default to five minutes from now, rounded to the minute
                    if (mTimeInMillis <= 0) {
                        Calendar current = Calendar.getInstance();
                        // Calendar is lenient by default, so a minute value above 59 rolls into
                        // the next hour: opening at 10:57 defaults the picker to 11:02.
                        current.set(Calendar.MINUTE, current.get(Calendar.MINUTE)+5);
                        current.set(Calendar.SECOND, 0);
                        current.set(Calendar.MILLISECOND, 0);
                        mTimeInMillis = current.getTimeInMillis();
                    }

                    DateTimePicker picker = (DateTimePicker) dialog.findViewById(R.id.select_dt);
                    picker.setDate(mTimeInMillis, "time");
                    // Each change writes mTimeInMillis immediately and mirrors it in the dialog
                    // title; the cancel handler undoes this.
                    picker.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DateTimePicker sender, long time) {
                            mTimeInMillis = time;
                            dialog.setTitle(dateTimeFormat.format(new Date(time)));
                        }
                    });
                }

                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    Calendar current = Calendar.getInstance();
                    current.set(Calendar.SECOND, 0);
                    current.set(Calendar.MILLISECOND, 0);
                    // Compares against the start of the current minute, so a time inside that
                    // minute is rejected: picking 10:30 at 10:30:40 shows the toast, and the
                    // dialog stays open because super is not called.
                    if(mTimeInMillis<=current.getTimeInMillis()){
                        Toast.makeText(CreateConfAssistantActivity.this,"会议时间需晚于当前时间",Toast.LENGTH_SHORT).show();
                    }else{
                        // Only a time after the current minute reaches the base positive action,
                        // and only then are the label and the confirm state updated.
                        super.onPositiveActionClicked(fragment);
                        tv_time.setText(dateTimeFormat.format(new Date(mTimeInMillis)));
                        checkContent();
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                    // Restore the previously confirmed time
                    String content = tv_time.getText().toString();
                    if(!TextUtils.isEmpty(content)){
                        try {
                            mTimeInMillis = dateTimeFormat.parse(content).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // An empty label means no time was ever accepted, so resetting to 0 keeps
                        // confirm disabled even though the picker had written a value.
                        mTimeInMillis = 0;
                    }
                    checkContent();
                }
            };
            // The title starts as the current time and is replaced by the picker's value as it
            // moves.
            builder.title(dateTimeFormat.format(new Date())).line(true, true).cancel(false, false).positiveAction(getResources().getString(R.string.btn_make_ok)).positiveColor(R.color.bgcor3).negativeAction(getResources().getString(R.string.btn_make_cancal)).contentView(R.layout.dialog_select_datetime);
            fragment = DialogFragment.newInstance(builder);
        }
        // The dialog fragment is shown under a fixed tag in the support fragment manager.
        fragment.show(getSupportFragmentManager(), "DATETIME_FRAGMENT");
    }
}
