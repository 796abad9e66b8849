/*
 * Shows one task and its list of Dynamic entries in a RecyclerView, lets members post text, voice
 * and image entries, and edits the task's title, deadline, members, description and attachments.
 * Opening resolves the task from a task id or a dynamic id, then asks TaskMgr to load dynamics
 * from the database. Results arrive later through onEventMainThread as EventBus events. Row 0 of
 * mDynamicDataList is always a placeholder Dynamic that the adapter renders as the task content,
 * so real entries start at index 1. Edits are sent to TaskMgr.updateTask, and the screen refreshes
 * when the matching TaskChangeEvent comes back.
 */
package com.evrerel.ercs.yqx.task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.message.QuitContactSearchEvent;
import com.evrerel.ercs.yqx.app.event.message.RecordEvent;
import com.evrerel.ercs.yqx.app.event.task.DynamicDataEvent;
import com.evrerel.ercs.yqx.app.event.task.DynamicDbEvent;
import com.evrerel.ercs.yqx.app.event.task.DynamicSendEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskDynamicChangeEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.app.UriToPathUtil;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.activity.ImageChooserActivity;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.yqx.message.manager.NotificationManager;
import com.evrerel.ercs.yqx.task.adapter.TaskDetailAdapter;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;
import com.evrerel.ercs.yqx.task.widget.DateTimePicker;
import com.evrerel.ercs.yqx.task.widget.DynamicSendView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 任务详情界面
 *
 */
public class TaskDetailActivity extends BaseEventActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Intent extra holding the task id; onCreate reads it with default 0, and 0 means absent.
     */
    public static final String INTENT_TASK_ID = "task_id";
    /**
     * Intent extra holding a dynamic id; used only when no task id is given, to find the owning
     * task.
     */
    public static final String INTENT_DYNAMIC_ID = "dynamic_id";
    /**
     * Request code checked in onActivityResult for a picked file, whose Uri is turned into a path
     * and sent as a file dynamic.
     */
    private static int RESULT_SELECT_FILE = 1003;
    public static final String INTENT_TASK_SEARCH = "isForSearch";
    /**
     * Request code for the contact picker started by onMemberEdit; its result replaces the member
     * list.
     */
    public static final int RESULT_SELECT_CONTACT = 1001;
    /**
     * Read from the intent in onCreate and reset to false whenever a DynamicSendEvent arrives.
     */
    private boolean isForSearch = false;
    private Task task = null;
    /**
     * Header placeholder with dynamic id 0, kept at index 0 of mDynamicDataList; DynamicDataEvent
     * handling re-adds it after each clear.
     */
    private Dynamic tempDynamic = null;

    /**
     * Backing list shared with TaskDetailAdapter by reference, so every change here must be
     * followed by a matching notify call on the adapter.
     */
    private List<Dynamic> mDynamicDataList = new ArrayList<>();
    private TextView mNewMsgTv = null;
    private RecyclerView mTaskListview = null;
    private TaskDetailAdapter taskDetailAdapter = null;
    /**
     * Deadline picked in the date dialog, in epoch millis; it is only written to the task when the
     * positive button passes validation.
     */
    private long mTempTimeOfDead = 0;
    /**
     * Both dialogs are built lazily on first use and reused afterwards, so later calls only show
     * them again.
     */
    private DialogFragment dateTimeFragment, exitTaskFragment;
    /**
     * Pattern gives year, month, day, the weekday and the hour, matching the hour-level precision
     * of the deadline picker.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 E HH时");
    private EditText mTitleEt;
    private RelativeLayout mTitleEditRl;
    private Button mTitleCancelBtn = null;
    private Button mTitleOkBtn = null;
    private MenuItem mActionSetitem;
    private MenuItem mActionNotifyitem;
    private DynamicSendView mDynamicSendDsv;

    /**
     * Opens the detail screen for a task id; isForSearch is passed through as an extra.
     */
    public static void showActivity(Context context, long taskId, boolean isForSearch) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(TaskDetailActivity.INTENT_TASK_ID, taskId);
        intent.putExtra(TaskDetailActivity.INTENT_TASK_SEARCH, isForSearch);
        // A non-Activity context, such as an application or service context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen from a dynamic id; onCreate then looks up that dynamic's task.
     */
    public static void showActivityByDynamicId(Context context, long dynamicId, boolean isForSearch) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(TaskDetailActivity.INTENT_DYNAMIC_ID, dynamicId);
        intent.putExtra(TaskDetailActivity.INTENT_TASK_SEARCH, isForSearch);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids default to 0, and 0 is treated as absent.
        long taskId = getIntent().getLongExtra(TaskDetailActivity.INTENT_TASK_ID, 0L);
        final long dynamicId = getIntent().getLongExtra(TaskDetailActivity.INTENT_DYNAMIC_ID, 0L);

        // With neither id given there is nothing to show, so the activity closes before any layout
        // is set.
        if (taskId == 0 && dynamicId == 0) {
            finishActivity();
        } else {
            // A task id takes priority; the dynamic id is used only to reach its task when the
            // task id is 0.
            if (taskId != 0) {
                task = TaskMgr.getInstance().getTaskById(taskId);
            } else {
                // An unknown dynamic id ends the screen here, because there is no task id to
                // continue with.
                Dynamic dynamic = TaskMgr.getInstance().getDynamicById(dynamicId);
                if (dynamic == null) {
                    finishActivity();
                    return;
                }
                task = TaskMgr.getInstance().getTaskById(dynamic.getTaskId());
            }

            // Covers both lookup paths; when no task is found, setContentView and initView are
            // skipped.
            if (task == null) {
                finishActivity();
            } else {
                isForSearch = getIntent().getBooleanExtra(TaskDetailActivity.INTENT_TASK_SEARCH, false);
                setContentView(R.layout.activity_task_detail);
                initView();
                // Posted to the list's message queue so that marking the current detail and the
                // database load run after the first layout pass. The dynamic id passed here is 0
                // when opened by task id.
                mTaskListview.post(new Runnable() {
                    @Override
                    public void run() {
                        TaskMgr.getInstance().setCurrentDetail(task.getTaskId());
                        TaskMgr.getInstance().getDynamicListFormDb(task.getTaskId(), dynamicId, true);
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the task because other screens, such as settings or description editing, may
        // have changed it; a null result keeps the old object.
        Task reloadedTask = TaskMgr.getInstance().getTaskById(task.getTaskId()); // 刷新task
        if (reloadedTask != null) {
            task = reloadedTask;
        }
        if (taskDetailAdapter != null) {
            taskDetailAdapter.notifyDataSetChanged();
        }

        // isResume and wantShow let the removal dialog from onEventMainThread wait until the
        // activity is in the foreground.
        isResume = true;
        TaskMgr.getInstance().setCurrentDetail(task.getTaskId());
        NotificationManager.getInstance().clearTaskNotification();
        // Posted so that a dialog deferred while paused is shown only once the window is ready;
        // wantShow is cleared so it appears once.
        mTaskListview.post(new Runnable() {
            @Override
            public void run() {
                if (wantShow) {
                    exitTaskFragment.show(getSupportFragmentManager(), "EXIT_TASK_FRAGMENT");
                    wantShow =false;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        VoicePlayer.getInstance().stopPlayVoice(false);
        TaskMgr.getInstance().setCurrentDetail(0L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_task, menu);
        mActionSetitem = menu.findItem(R.id.action_set);
        mActionNotifyitem = menu.findItem(R.id.action_notify);
        // Menu visibility repeats the rules in initView: settings only for tasks that are not
        // complete, the notify item only for muted tasks.
        if (task!=null){
            if (!TaskMgr.getInstance().isComplete(task.getCategory())) {
                mActionSetitem.setVisible(true);
            } else {
                mActionSetitem.setVisible(false);
            }
            if (TaskMgr.getInstance().isMute(task.getCategory())) {
                mActionNotifyitem.setVisible(true);
            } else {
                mActionNotifyitem.setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; every item is still passed to the superclass.
        if (item.getItemId() == R.id.action_set) {
            MobclickAgent.onEvent(this, "TaskSetting");
            TaskSetActivity.showActivity(this, task.getTaskId());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the list with its header row, the title edit bar and the send box. It needs task to
     * be non-null, which onCreate guarantees.
     */
    protected void initView() {
        setTitle(task.getContent());
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // The placeholder Dynamic is created before the adapter so that index 0 exists when the
        // adapter is first bound.
        tempDynamic = new Dynamic();
        tempDynamic.setDynamicId(0L);
        mNewMsgTv = (TextView) findViewById(R.id.newmsg_tv);
        mNewMsgTv.setOnClickListener(this);
        mTaskListview = (RecyclerView) findViewById(R.id.task_rv);
        mTaskListview.setHasFixedSize(true);
        // 使用默认动画
        mTaskListview.setItemAnimator(new DefaultItemAnimator());
        // 使用线性布局
        mTaskListview.setLayoutManager(new LinearLayoutManager(this));
        mTaskListview.setOnTouchListener(this);

        mDynamicDataList.add(tempDynamic);
        //Task Content 显示
        taskDetailAdapter = new TaskDetailAdapter(task, mDynamicDataList, this, ScreenUtil.getScreenWidth(this));
        mTaskListview.setAdapter(taskDetailAdapter);
        taskDetailAdapter.setOnTaskEditListener(mListener);

        mTitleEditRl = (RelativeLayout) findViewById(R.id.title_edit_rl);
        mTitleCancelBtn = (Button) findViewById(R.id.title_cancel_btn);
        mTitleOkBtn = (Button) findViewById(R.id.title_ok_btn);
        mTitleCancelBtn.setOnClickListener(this);
        mTitleOkBtn.setOnClickListener(this);

        mDynamicSendDsv = (DynamicSendView) this.findViewById(R.id.dynamic_send_dsv);
        // The send box appears only for tasks that are not complete when the current user id
        // occurs in the members text. The check is a substring search on the raw JSON string, not
        // a parse.
        if (!TaskMgr.getInstance().isComplete(task.getCategory()) && task.getMembers().contains(AccountManager.getInstance().getAccount().getUserId())) {
            // The menu items are null until onCreateOptionsMenu runs, hence the null guards here.
            if (mActionSetitem != null) {
                mActionSetitem.setVisible(true);
            }
            // Only the picture plug is enabled, so the send view's other callbacks in
            // mDynamicSendListener stay empty.
            mDynamicSendDsv.setData(task.getTaskId(), mDynamicSendListener, null, "发表动态", new DynamicSendView.PLUG[]{DynamicSendView.PLUG.PIC}, (RelativeLayout) findViewById(R.id.main_layout));
        } else {
            if (mActionSetitem != null) {
                mActionSetitem.setVisible(false);
            }
            mDynamicSendDsv.setVisibility(View.GONE);
            // Without the send box the list gets 5dp side padding; the same padding is applied
            // when a task becomes complete in onEventMainThread.
            mTaskListview.setPadding(ThemeUtil.dpToPx(this, 5), 0, ThemeUtil.dpToPx(this, 5), 0);
        }
        if (TaskMgr.getInstance().isMute(task.getCategory())) {
            if (mActionNotifyitem != null) {
                mActionNotifyitem.setVisible(true);
            }
        } else {
            if (mActionNotifyitem != null) {
                mActionNotifyitem.setVisible(false);
            }
        }
    }

    /**
     * Callbacks from the send box. Text and voice go straight to TaskMgr with 0L as the second
     * argument, and image picking opens the chooser; the remaining hooks do nothing.
     */
    private DynamicSendView.OnDynamicSendListener mDynamicSendListener = new DynamicSendView.OnDynamicSendListener() {
        @Override
        public void onTextSend(String msg, String atContactId_JSON) {
            TaskMgr.getInstance().sendDynamicText(task.getTaskId(), 0L, msg);
        }

        @Override
        public void onAtEvent() {

        }

        @Override
        public void onImageSelect() {
            // The chosen image comes back through onActivityResult under request code 1 as the
            // "select_imgs" list.
            ImageChooserActivity.startImageChooserActivitySingle(TaskDetailActivity.this, "选择", "");
        }

        @Override
        public void onLocationSelect() {

        }

        @Override
        public void onVoiceSend(String voiceStr, int second) {
            TaskMgr.getInstance().sendDynamicVoice(task.getTaskId(), 0L, voiceStr, second);
        }

        @Override
        public void onFileSelect() {

        }

        @Override
        public void onVoipSelect() {

        }

        @Override
        public void onJimaoSelect() {

        }

        @Override
        public void onLoadClouldMessage() {

        }

        @Override
        public void onMeetSelect() {

        }
    };


    /**
     * Handles edit taps coming from the adapter's header row. Each one either opens a dialog or
     * screen, or toggles the inline title edit bar.
     */
    private TaskDetailAdapter.OnTaskEditListener mListener = new TaskDetailAdapter.OnTaskEditListener() {
        @Override
        public void onDeadTimeEdit() {
            // The dialog is built only once, so onBuildDone and its picker setup run only on first
            // creation.
            if (dateTimeFragment == null) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                    @Override
                    protected void onBuildDone(final Dialog dialog) {
                        // Default deadline is the top of the next hour; for example, at 14:37 the
                        // picker starts at 15:00:00.000.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR)+1);
                        DateTimePicker dateTimePicker = (DateTimePicker) dialog.findViewById(R.id.select_dt);
                        mTempTimeOfDead = calendar.getTimeInMillis();
                        // An existing positive deadline overrides the default; mTempTimeOfDead is
                        // seeded either way, so pressing OK without moving the picker still has a
                        // value.
                        if (task.getTimeOfDead() != null && task.getTimeOfDead() > 0) {
                            mTempTimeOfDead = task.getTimeOfDead();
                            dateTimePicker.setDate(task.getTimeOfDead(), "task");
                        } else {
                            dateTimePicker.setDate(calendar.getTimeInMillis(), "task");
                        }
                        // Each change in the picker updates the pending deadline and shows it in
                        // the dialog title using dateTimeFormat.
                        dateTimePicker.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DateTimePicker view, long time) {
                                mTempTimeOfDead = time;
                                dialog.setTitle(dateTimeFormat.format(new Date(time)));
                            }
                        });
                    }

                    // Checks the pending deadline against the current hour, rounded down, before
                    // saving.
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditDeadline");
                        //早于当前时间的处理
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        // Any time in the current hour still passes; for example, at 14:37 a
                        // deadline of 14:00 is accepted and 13:00 is rejected with a toast.
                        if (mTempTimeOfDead < calendar.getTimeInMillis()) {
                            Toast.makeText(TaskDetailActivity.this, "截止时间不得早于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            // The superclass positive handling runs only when the deadline is
                            // accepted, and the update is then sent through updateDeanTime.
                            super.onPositiveActionClicked(fragment);
                            updateDeanTime();
                        }
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }

                };

                // Initial title shows the stored deadline, or the current time when there is none
                // or it is not positive.
                builder.title(dateTimeFormat.format(task.getTimeOfDead() == null || task.getTimeOfDead() <= 0 ? new Date() : new Date(task.getTimeOfDead())))
                        .line(true, true)
                        .cancel(false, false)
                        .positiveAction(getResources().getString(R.string.task_make_ok)).positiveColor(R.color.bgcor3)
                        .negativeAction(getResources().getString(R.string.task_make_cancal))
                        .contentView(com.evrerel.ercs.yqx.R.layout.dialog_select_datetime);
                dateTimeFragment = DialogFragment.newInstance(builder);
            }
            dateTimeFragment.show(getSupportFragmentManager(), "DATETIME_FRAGMENT");

        }

        @Override
        public void onMemberEdit() {
            MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditMember");
            Intent intent = new Intent(TaskDetailActivity.this, SelectContactActivity.class);
            intent.putExtra("key_request_from", 104);
            intent.putExtra("title_name", "添加成员");
            // members is a JSON string array; when it is empty, the picker opens without a
            // preselection.
            if (!TextUtils.isEmpty(task.getMembers())) {
                List<String> memberList = JSON.parseArray(task.getMembers(), String.class);
                // The task id is attached only when the current user is the creator and there is
                // more than one member. For example, ["u1","u2"] created by u1 gets the id, while
                // ["u1"] does not.
                if (task.getCreator().equals(AccountManager.getInstance().getAccount().getUserId()) && memberList.size() > 1) {
                    intent.putExtra(INTENT_TASK_ID, task.getTaskId());
                }
                intent.putStringArrayListExtra("key_selected_uid_list", new ArrayList<String>(memberList));
            }
            startActivityForResult(intent, RESULT_SELECT_CONTACT);
        }

        @Override
        public void onDescripEdit() {
            MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditDescription");
            TaskEditDesActivity.showActivity(TaskDetailActivity.this, task.getDescription(), task.getTaskId());
        }

        // The state flag toggles the title edit bar. mTitleEt is stored after the toggle, so
        // cancelEdit here still uses the previously stored editor.
        @Override
        public void onContentEdit(boolean state, EditText editText) {
            MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditTitle");
            if (state) {
                makeEdit();
            } else {
                cancelEdit();
            }
            mTitleEt = editText;
        }

        // Opens the attachment screen. When state is true it opens only if there are attachments;
        // when state is false it always opens, with its flag true when the count is 0.
        @Override
        public void onAttachmentEdit(boolean state) {
            MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditAttachment");
            if (state) {
                if (task.getAttachNum() != null && task.getAttachNum() > 0) {
                    TaskAttachmentActivity.showActivity(TaskDetailActivity.this, "附件", task.getTaskId(), (task.getAttachNum() == 0), true);
                }
            } else {
                // A null count becomes 0 so that the comparison below cannot unbox null.
                if (task.getAttachNum() == null) {
                    task.setAttachNum(0);
                }
                MobclickAgent.onEvent(TaskDetailActivity.this, "TaskViewAttachment");
                TaskAttachmentActivity.showActivity(TaskDetailActivity.this, "附件", task.getTaskId(), (task.getAttachNum() != 0) ? false : true);
            }

        }
    };

    /**
     * Shows the title edit bar and hides the send box, so that only one bottom bar is visible at a
     * time.
     */
    private void makeEdit() {
        if (!mTitleEditRl.isShown()) {
            mTitleEditRl.setVisibility(View.VISIBLE);
            mDynamicSendDsv.setVisibility(View.GONE);
        }

    }

    /**
     * Reverses makeEdit and also drops focus and the keyboard from the title editor if one has
     * been stored.
     */
    private void cancelEdit() {

        if (mTitleEditRl.isShown()) {
            mTitleEditRl.setVisibility(View.GONE);
            mDynamicSendDsv.setVisibility(View.VISIBLE);
            if (mTitleEt != null) {
                mTitleEt.clearFocus();
                KeyBoardUtil.closeKeybord(mTitleEt, this);
            }
        }


    }

    /**
     * Sends only the deadline; the other fields are null, and the last argument is -1.
     */
    private void updateDeanTime() {
        TaskMgr.getInstance().updateTask(task.getTaskId(), null, null, mTempTimeOfDead, null, -1);
    }

    /**
     * Releases the send view, voice playback and emoji cache. For tasks that are not complete it
     * posts TaskDynamicChangeEvent so other listeners can refresh.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDynamicSendDsv != null) {
            mDynamicSendDsv.finish();
        }
        VoicePlayer.getInstance().stopPlayVoice(false);
        EmojiManager.getInstance().clear();
        // The null check covers the case where onCreate finished the activity without finding a
        // task.
        if (task != null && !TaskMgr.getInstance().isComplete(task.getCategory())) {
            EventBus.getDefault().post(new TaskDynamicChangeEvent(task.getTaskId()));
        }
    }

    private void finishActivity() {
        finish();
    }


    /**
     * Single EventBus entry point on the main thread. It branches on event type and, for
     * TaskChangeEvent, on the action code.
     */
    @Override
    public void onEventMainThread(IEventType event) {
        if (event instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) event;
            // Action 1 carries the updated Task. Updates for other tasks, or ones flagged
            // isForDynamic, are only logged.
            if (taskChageEvent.getAction() == 1) {
                Task tempTask = (Task) taskChageEvent.getObject();
                if (tempTask.getTaskId() == task.getTaskId() && !taskChageEvent.isForDynamic()) {
                    String notifyText;
                    // The toast text depends on the new category and on whether the current user
                    // is the creator; it is shown only when this activity is on top.
                    if (TaskMgr.getInstance().isComplete(tempTask.getCategory())) {
                        if (task.getCreator().equals(AccountManager.getInstance().getAccount().getUserId())) {
                            notifyText = getResources().getString(R.string.update_task_complete_success);
                        } else {
                            notifyText = getResources().getString(R.string.update_task_complete_success1);
                        }
                    } else {
                        notifyText = getResources().getString(R.string.update_task_success);
                    }

                    if (null != notifyText && isTopActivy(this.getClass().getName(), this)) {
                        Toast.makeText(this, notifyText, Toast.LENGTH_SHORT).show();
                    }

                    // The incoming Task replaces the stored one before the title and header row
                    // are refreshed; row 0 is the header.
                    task = tempTask;
                    MyLogger.getLogger().d("TaskDetailActivity::onEventMainThread, update taskId=" + task.getTaskId());
                    setTitle(task.getContent());
                    taskDetailAdapter.updateTask(task);

                    taskDetailAdapter.notifyItemChanged(0);
                    // Completion is one-way here: the settings item and send box are hidden, but
                    // nothing shows them again if the category changes back.
                    if (TaskMgr.getInstance().isComplete(task.getCategory())) {
                        mActionSetitem.setVisible(false);
                        mDynamicSendDsv.pickUpView();
                        mDynamicSendDsv.setVisibility(View.GONE);
                        mTaskListview.setPadding(ThemeUtil.dpToPx(this, 5), 0, ThemeUtil.dpToPx(this, 5), 0);
                    }
                    if (TaskMgr.getInstance().isMute(task.getCategory())) {
                        if (mActionNotifyitem != null) {
                            mActionNotifyitem.setVisible(true);
                        }
                    } else {
                        if (mActionNotifyitem != null) {
                            mActionNotifyitem.setVisible(false);
                        }
                    }
                } else {
                    MyLogger.getLogger().d("TaskDetailActivity::onEventMainThread, receive update taskId="
                            + tempTask.getTaskId() + ", but this is " + task.getTaskId() + "; or update isForDynamic");
                }
            } else if (taskChageEvent.getAction() == -8) {
                // Action -8 shows the error string and redraws the title and header from the
                // unchanged stored task, undoing any inline title edit shown on screen.
                Toast.makeText(this, getResources().getString(R.string.update_task_error), Toast.LENGTH_SHORT).show();
                setTitle(task.getContent());
                taskDetailAdapter.updateTask(task);
                taskDetailAdapter.notifyItemChanged(0);
            } else if (taskChageEvent.getAction() == -10) {

            } else if (taskChageEvent.getAction() == 4) {
                // Action 4 carries a task id as the object and closes the screen only when it
                // matches.
                long taskId = (long) taskChageEvent.getObject();
                if (taskId == task.getTaskId()) {
                    finish();
                }
            } else if (taskChageEvent.getAction() == 2) {
                // Action 2 also carries a task id. For a match, it shows a one-button dialog whose
                // confirm finishes the activity.
                long taskId = (long) taskChageEvent.getObject();
                if (taskId == task.getTaskId()) {
                    if (exitTaskFragment == null) {
                        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                            @Override
                            public void onPositiveActionClicked(DialogFragment fragment) {
                                super.onPositiveActionClicked(fragment);
                                finish();
                            }
                        };
                        builder.message(getResources().getString(R.string.task_bydelete_message)).line(false, true)
                                .positiveAction(getResources().getString(R.string.task_make_sure));
                        exitTaskFragment = DialogFragment.newInstance(builder);
                    }
                    // When paused, showing the dialog is deferred through wantShow until onResume.
                    if (isResume) {
                        exitTaskFragment.show(getSupportFragmentManager(), "EXIT_TASK_FRAGMENT");
                    } else {
                        wantShow = true;
                    }
                    MyLogger.getLogger().d("TaskDetailActivity::onEventMainThread, delete taskId=" + taskId);
                } else {
                    MyLogger.getLogger().d("TaskDetailActivity::onEventMainThread, receive delete taskId="
                            + taskId + ", but this is " + task.getTaskId());
                }

            }

        } else if (event instanceof DynamicDbEvent) {
            // A database change for this task triggers a reload; its result arrives later as a
            // DynamicDataEvent.
            DynamicDbEvent dynamicDbEvent = (DynamicDbEvent) event;
            long taskId = dynamicDbEvent.getTaskId();
            if (taskId == task.getTaskId()) {
                MyLogger.getLogger().d("TaskDetailActivity::onEventMainThread, DynamicDbEvent change " + task.getTaskId());
                // Passes 0L as the dynamic id and false, unlike the first load in onCreate.
                TaskMgr.getInstance().getDynamicListFormDb(task.getTaskId(), 0L, false);
            }
        } else if (event instanceof DynamicSendEvent) {
            isForSearch = false;
            DynamicSendEvent dynamicSendEvent = (DynamicSendEvent) event;
            Dynamic dynamic = dynamicSendEvent.getDynamic();
            if (dynamic != null && dynamicSendEvent.getTaskId() == task.getTaskId()) {
                // Action 0 inserts the new entry at the top, action 1 is ignored, and any other
                // action updates the already-inserted entry matched by packet id.
                if (dynamic.getAction() != null) {
                    if (dynamic.getAction() == 0) {
                        // Index 1 keeps the header at 0. The range change after the insert lets
                        // the rows below rebind with their shifted positions.
                        mDynamicDataList.add(1, dynamic);
                        taskDetailAdapter.notifyItemInserted(1);
                        taskDetailAdapter.notifyItemRangeChanged(1, taskDetailAdapter.getItemCount() - 1);
                        mTaskListview.scrollToPosition(1);
                        // The input is cleared only for content type 0, as the inline comment
                        // notes for text.
                        if (dynamic.getContentType() == 0) {    //文本发送完毕清空输入框
                            mDynamicSendDsv.clearEdit();
                        }
                    } else if (dynamic.getAction() == 1) {

                    } else {
                        // Stops at the first matching packet id and copies the server id, action
                        // and create time into the existing object.
                        int len = mDynamicDataList.size();
                        for (int i = 0; i < len; i++) {
                            if (mDynamicDataList.get(i).getPacketId() == dynamic.getPacketId()) {
                                mDynamicDataList.get(i).setDynamicId(dynamic.getDynamicId());
                                mDynamicDataList.get(i).setAction(dynamic.getAction());
                                mDynamicDataList.get(i).setTimeOfCreate(dynamic.getTimeOfCreate());
                                taskDetailAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }

        } else if (event instanceof DynamicDataEvent) {
            // Replaces the whole list, putting the header placeholder back first.
            DynamicDataEvent dynamicDataEvent = (DynamicDataEvent) event;
            if (dynamicDataEvent.getTaskId() == task.getTaskId()) {
                MyLogger.getLogger().d("TaskDetailActivity::onEventMainThread, DynamicDataEvent change " + task.getTaskId());
                mDynamicDataList.clear();
                mDynamicDataList.add(tempDynamic);
                mDynamicDataList.addAll(dynamicDataEvent.getDynamicList());
                taskDetailAdapter.notifyDataSetChanged();

                // The reported position counts only dynamics, so one is added for the header; for
                // example, position 3 scrolls to row 4.
                if (dynamicDataEvent.getPosition() >= 0) {
                    MyLogger.getLogger().d("TaskDetailActivity::onEventMainThread, DynamicDataEvent change "
                            + "want to position " + dynamicDataEvent.getPosition());
                    mTaskListview.scrollToPosition(dynamicDataEvent.getPosition() + 1);
                }
            }
        } else if (event instanceof QuitContactSearchEvent) {
            // Redraws every row after leaving contact search.
            taskDetailAdapter.notifyDataSetChanged();
        } else if (event instanceof RecordEvent) {
            // Forwards the recording timer to the send view.
            mDynamicSendDsv.changeVoiceRecordTimer((RecordEvent) event);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Row 1 is the newest dynamic, since new entries are inserted there.
        if (id == R.id.newmsg_tv) {
            mTaskListview.scrollToPosition(1);
        } else if (id == R.id.title_cancel_btn) {
            // Cancel restores the stored title into the editor when the text was changed.
            cancelEdit();
            if (mTitleEt != null && !mTitleEt.getText().toString().equals(task.getContent())) {
                mTitleEt.setText(task.getContent());
            }
        } else if (id == R.id.title_ok_btn) {
            // An empty title is rejected with a toast and the edit bar stays open; otherwise the
            // bar closes and an update is sent only when the text differs.
            if (TextUtils.isEmpty(mTitleEt.getText().toString())) {
                Toast.makeText(this, R.string.noTitle, Toast.LENGTH_SHORT).show();
            } else {
                cancelEdit();
                if (mTitleEt != null && !mTitleEt.getText().toString().equals(task.getContent())) {
                    TaskMgr.getInstance().updateTask(task.getTaskId(), mTitleEt.getText().toString(), null, 0L, null, -1);
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The send box gets the first chance to consume Back, for example to collapse its panels.
        // Otherwise Back finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDynamicSendDsv.onKeyBack()) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only results with RESULT_OK are handled; cancelled pickers are ignored.
        if (resultCode == RESULT_OK) {
            // Request code 1 is handled as the image chooser result, and only the first path is
            // sent.
            if (requestCode == 1) { // 图片选择返回
                if (data != null) {
                    ArrayList<String> resultArray = data.getStringArrayListExtra("select_imgs");
                    if (resultArray != null && resultArray.size() > 0) {
                        TaskMgr.getInstance().sendDynamicImage(task.getTaskId(), 0L, resultArray.get(0));
                    }
                }
            } else if (requestCode == RESULT_SELECT_FILE) {
                // A missing Uri is skipped; otherwise it is resolved to a file path before
                // sending.
                if (data != null && data.getData() != null) {
                    String path = UriToPathUtil.getPath(this, data.getData());
                    TaskMgr.getInstance().sendDynamicFile(task.getTaskId(), 0L, path);
                }
            } else if (requestCode == RESULT_SELECT_CONTACT) {
                // An empty selection leaves the members unchanged; otherwise the list is
                // serialized as a JSON array and sent as the new members.
                if (data != null) {
                    ArrayList<String> selectList = data.getStringArrayListExtra("key_selected_uid_list");
                    if (selectList != null && selectList.size() > 0) {
                        TaskMgr.getInstance().updateTask(task.getTaskId(), null, null, 0L, JSON.toJSONString(selectList), -1);
                    }
                }
            }
        }
    }

    /**
     * downY holds the raw Y of the current gesture anchor, where 0 means not set. mTouchSlop is
     * computed once on the first touch.
     */
    float downY = 0;
    int mTouchSlop = 0;
    /**
     * Set in onResume and cleared in onPause; wantShow marks a dialog that waits for onResume.
     */
    boolean isResume = false;
    boolean wantShow = false;

    /**
     * Collapses the send box's panels once a vertical drag on the list passes the threshold.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.task_rv) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getRawY();
                if (mTouchSlop == 0) {
                    // The threshold is twice the system's scaled touch slop; for example, a slop
                    // of 16px gives 32px.
                    mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop() * 2;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // A move without a recorded down, such as after a previous collapse reset the
                // anchor, starts a new anchor here.
                if (downY == 0) {
                    downY = event.getRawY();
                }
                // With a 32px threshold, a down at 500 and a move to 540 gives 40, which collapses
                // the panels and resets the anchor.
                if (Math.abs(downY - event.getRawY()) > mTouchSlop) {
                    downY = 0;
                    mDynamicSendDsv.pickUpView();
                }
            }
        }
        // Returning false leaves the event to the RecyclerView, so scrolling still works.
        return false;
    }
}
