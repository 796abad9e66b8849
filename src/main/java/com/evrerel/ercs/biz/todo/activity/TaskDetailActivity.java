/*
 * Shows one task with its stream of dynamics, and lets members edit the task and post text, voice
 * or image dynamics. onCreate finds the task from a task id or a dynamic id. It builds the list
 * with a placeholder entry at position 0 and asks TaskMgr to load dynamics; the list is then
 * filled and kept current by the events handled in onEventMainThread. Edits from the adapter
 * listener and the title bar go out through TaskMgr.updateTask, and the page reflects them only
 * when a TaskChangeEvent comes back. While resumed, the page registers its task id as TaskMgr's
 * current detail, and it clears that id on pause.
 */
package com.evrerel.ercs.biz.todo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.yqx.app.event.message.RecordEvent;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.base.chatinput.widget.DynamicSendView;
import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.adapter.TaskDetailAdapter;
import com.evrerel.ercs.biz.todo.daohelper.TaskDaoHelper;
import com.evrerel.ercs.biz.todo.event.DynamicDataEvent;
import com.evrerel.ercs.biz.todo.event.DynamicDbEvent;
import com.evrerel.ercs.biz.todo.event.DynamicSendEvent;
import com.evrerel.ercs.biz.todo.event.TaskAttachNumUpdateEvent;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.event.TaskDynamicChangeEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.biz.todo.manager.TaskNotificationManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.app.UriToPathUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务详情页面
 * 
 */
public class TaskDetailActivity extends BaseEventActivity implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TaskDetailActivity";
    public static final int RESULT_SELECT_CONTACT = 1001;
    /**
     * Request code that onActivityResult checks to send a picked file as a dynamic.
     */
    private static int RESULT_SELECT_FILE = 1003;
    public static final String INTENT_TASK_ID = "task_id";
    public static final String INTENT_DYNAMIC_ID = "dynamic_id";
    public static final String INTENT_TASK_SEARCH = "isForSearch";
    /**
     * Read from the launching intent, and set back to false as soon as any DynamicSendEvent
     * arrives.
     */
    private boolean isForSearch = false;
    /**
     * onResume, RESULT_UPDATE and TaskAttachNumUpdateEvent each swap in a fresh Task instance.
     * Whenever this field changes, the adapter is handed the new one through updateTask.
     */
    private Task task = null;
    private MenuItem mActionSetitem;
    private MenuItem mActionNotifyitem;
    /**
     * Placeholder with dynamic id 0 that always sits at index 0 of mDynamicDataList. Because of
     * it, every real dynamic sits one index later than in the data TaskMgr delivers.
     */
    private Dynamic tempDynamic = null;
    /**
     * The adapter holds this same list, so every add, clear or change here is followed by a
     * matching notify call.
     */
    private List<Dynamic> mDynamicDataList = new ArrayList<Dynamic>();
    private TextView mNewMsgTv = null;
    private RecyclerView mTaskListview = null;
    private TaskDetailAdapter taskDetailAdapter = null;
    /**
     * Deadline in milliseconds picked in the date dialog, held until the positive button commits
     * it through updateDeanTime.
     */
    private long mTempTimeOfDead = 0;
    /**
     * Used only for the deadline dialog title. It shows the date, the weekday and the hour.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 E HH时");
    private RelativeLayout mTitleEditRl;
    private Button mTitleCancelBtn = null;
    private Button mTitleOkBtn = null;
    private DynamicSendView mDynamicSendDsv;
    private EditText mTitleEt;

    /**
     * 启动当前Activity
     *
     * @param context
     */
    public static void showActivity(Context context, long taskId, boolean isForSearch) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(INTENT_TASK_ID, taskId);
        intent.putExtra(INTENT_TASK_SEARCH, isForSearch);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the task that owns the given dynamic. onCreate resolves the task through TaskMgr and
     * passes the dynamic id on to the list load.
     */
    public static void showActivityByDynamicId(Context context, long dynamicId, boolean isForSearch) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(INTENT_DYNAMIC_ID, dynamicId);
        intent.putExtra(INTENT_TASK_SEARCH, isForSearch);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, which means absent. When both ids are non-zero, the task id
        // wins and the dynamic id is used only for the list load.
        final long taskId = getIntent().getLongExtra(INTENT_TASK_ID, 0);
        final long dynamicId = getIntent().getLongExtra(INTENT_DYNAMIC_ID, 0);
        if (taskId == 0 && dynamicId == 0) {
            MyLogger.getLogger(TAG).e("taskId is 0,dynamicId is 0");
            finishActivity();
            return;
        } else {
            if (taskId != 0) {
                task = TaskMgr.getInstance().getTaskById(taskId);
            } else {
                Dynamic dynamic = TaskMgr.getInstance().getDynamicById(dynamicId);
                if (dynamic == null) {
                    MyLogger.getLogger(TAG).e("dynamic is null");
                    finishActivity();
                    return;
                }
                task = TaskMgr.getInstance().getTaskById(dynamic.getTaskId());
            }
        }
        if (task == null) {
            MyLogger.getLogger(TAG).e("task is null");
            finishActivity();
            return;
        }
        isForSearch = getIntent().getBooleanExtra(INTENT_TASK_SEARCH, false);
        setContentView(R.layout.activity_task_detail);
        initView();
        // Posting to the RecyclerView runs this after the view is attached. The list itself is
        // rebuilt only when a DynamicDataEvent for this task arrives.
        mTaskListview.post(new Runnable() {
            @Override
            public void run() {
                TaskMgr.getInstance().setCurrentDetail(task.getTaskId());
                TaskMgr.getInstance().getDynamicListFormDb(task.getTaskId(), dynamicId, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes a fresher copy in case the task was edited on another screen while paused. If the
        // lookup returns null, the old copy is kept.
        Task reloadedTask = TaskMgr.getInstance().getTaskById(task.getTaskId());
        if (reloadedTask != null) {
            task = reloadedTask;
        }
        if (taskDetailAdapter != null) {
            taskDetailAdapter.notifyDataSetChanged();
        }
        isResume = true;
        // Paired with setCurrentDetail(0) in onPause, so TaskMgr knows the task is on screen only
        // while the page is resumed.
        TaskMgr.getInstance().setCurrentDetail(task.getTaskId());
        TaskNotificationManager.getInstance(this).clearTaskNotification();
        mTaskListview.post(new Runnable() {
            @Override
            public void run() {
                // 页面不在前台时收到的删除提示，恢复后再显示
                if (wantShow) {
                    // Posting defers the dialog until after onResume returns. wantShow is cleared
                    // so the deferred dialog shows once.
                    exitTaskFragment.show(getSupportFragmentManager(), "EXIT_TASK_FRAGMENT");
                    wantShow = false;
                }
            }
        });
    }

    /**
     * isResume tracks the resumed state. wantShow records a RESULT_DELETE that arrived while
     * paused, so onResume can show the dialog later.
     */
    boolean isResume = false;
    boolean wantShow = false;

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Any voice dynamic playing stops when the page leaves the foreground.
        VoicePlayer.getInstance(this).stopPlayVoice(false);
        TaskMgr.getInstance().setCurrentDetail(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail_task, menu);
        mActionSetitem = menu.findItem(R.id.action_set);
        mActionNotifyitem = menu.findItem(R.id.action_notify);
        // Mirrors the visibility rules in initView and the update handler: settings is hidden for
        // a complete task, and the notify item is shown only for a muted one.
        if (task != null) {
            if (TaskMgr.getInstance().isComplete(task.getCategory())) {
                mActionSetitem.setVisible(false);
            } else {
                mActionSetitem.setVisible(true);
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
        // Handle item selection
        final int ID = item.getItemId();
        // Only the settings item is handled here. Every other id, including the notify item, goes
        // to super unchanged.
        if (ID == R.id.action_set) {
            MobclickAgent.onEvent(this, "TaskSetting");
            TaskSetActivity.showActivity(this, task.getTaskId());
        }
        return super.onOptionsItemSelected(item);
    }

    protected void initView() {
        // The task content is used as the page title, and the update handlers reset it the same
        // way.
        setTitle(task.getContent());
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // Id 0 marks the placeholder. It is added before the adapter is created, so the adapter's
        // first row exists from the start.
        tempDynamic = new Dynamic();
        tempDynamic.setDynamicId(0L);
        mNewMsgTv = (TextView) findViewById(R.id.newmsg_tv);
        mNewMsgTv.setOnClickListener(this);

        mTaskListview = (RecyclerView) findViewById(R.id.task_rv);
        mTaskListview.setHasFixedSize(true);
        mTaskListview.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mTaskListview.setLayoutManager(layoutManager);
        // onTouch uses this listener to fold the input panel when the list is dragged past a
        // threshold.
        mTaskListview.setOnTouchListener(this);
        mDynamicDataList.add(tempDynamic);

        // The adapter gets the task, the shared list and the screen width.
        taskDetailAdapter = new TaskDetailAdapter(task, mDynamicDataList, this, ScreenUtil.getScreenWidth(this));
        mTaskListview.setAdapter(taskDetailAdapter);
        // Header edits (deadline, members, description, title, attachments) come back through
        // mListener.
        taskDetailAdapter.setOnTaskEditListener(mListener);

        mTitleEditRl = (RelativeLayout) findViewById(R.id.title_edit_rl);
        mTitleCancelBtn = (Button) findViewById(R.id.title_cancel_btn);
        mTitleOkBtn = (Button) findViewById(R.id.title_ok_btn);
        mTitleCancelBtn.setOnClickListener(this);
        mTitleOkBtn.setOnClickListener(this);

        mDynamicSendDsv = (DynamicSendView) findViewById(R.id.dynamic_send_dsv);
        // Members is a JSON string, and the user's id is looked up among its ids. The input bar is
        // shown only when the task is not complete and this check finds the user's id. Otherwise
        // the page is read-only: no settings item, no send view, and 5dp side padding on the list.
        if (TaskMgr.getInstance().isComplete(task.getCategory()) || !TaskDetailAdapter.isMember(task.getMembers(), MediatorHelper.getModuleApi(IMain.class).getUid() + "")) {
            // The menu may not be inflated yet when initView runs, so null means
            // onCreateOptionsMenu will set visibility later.
            if (mActionSetitem != null) {
                mActionSetitem.setVisible(false);
            }
            mDynamicSendDsv.setVisibility(View.GONE);
            mTaskListview.setPadding(ThemeUtil.dpToPx(this, 5), 0, ThemeUtil.dpToPx(this, 5), 0);
        } else {
            if (mActionSetitem != null) {
                mActionSetitem.setVisible(true);
            }
            // Only the picture plugin is enabled, and its selection ends in
            // mDynamicSendListener.onImageSelect.
            mDynamicSendDsv.setData(task.getTaskId(), mDynamicSendListener, null, "发表动态", new DynamicSendView.PLUG[]{DynamicSendView.PLUG.PIC}, ((RelativeLayout) findViewById(R.id.main_layout)));
        }

        // A muted task shows the notify item, and any other state hides it.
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

    private DynamicSendView.OnDynamicSendListener mDynamicSendListener = new DynamicSendView.OnDynamicSendListener() {
        @Override
        public void onTextSend(String text, String atContactId_JSON) {
            // Sends a text dynamic with 0 as the second argument, the same value the voice, image
            // and file sends in this class use. The input is cleared later, when the send event
            // returns.
            TaskMgr.getInstance().sendDynamicText(task.getTaskId(), 0, text);

        }

        @Override
        public void onImageSelect() {
            // Options for the image chooser route: the button label, empty back info and a check
            // type of 1.
            Map<String, Object> params = new HashMap();
            params.put("button_text", "选择");
            params.put("back_info", "");
            params.put("check_type", 1);
            // Request code 1 is matched in onActivityResult, which sends only the first returned
            // image.
            LCRouters.openForResult(TaskDetailActivity.this, "send_image_imageChooserActivity", 1, params);
        }

        @Override
        public void onLocationSelect() {
        }

        @Override
        public void onVoipSelect() {
        }

        @Override
        public void onFileSelect() {
        }

        @Override
        public void onMeetSelect() {
        }

        @Override
        public void onJimaoSelect() {
        }

        @Override
        public void onLoadClouldMessage() {
        }

        @Override
        public void onVoiceSend(String audiopath, int duration) {
            // Sends the recorded file path and its duration as a voice dynamic for this task.
            TaskMgr.getInstance().sendDynamicVoice(task.getTaskId(), 0, audiopath, duration);
        }

        @Override
        public void onAtEvent() {
        }
    };


    private TaskDetailAdapter.OnTaskEditListener mListener = new TaskDetailAdapter.OnTaskEditListener() {
        @Override
        public void onDeadTimeEdit() {

            // The dialog fragment is built once and reused. The picker is reset to the task's
            // current deadline each time onBuildDone runs.
            if (dateTimeFragment == null) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                    @Override
                    protected void onBuildDone(final Dialog dialog) {
                        // The default deadline is the start of the next hour. At 14:37, minutes,
                        // seconds and milliseconds are cleared to 14:00, and the 12-hour HOUR
                        // field goes from 2 to 3, which gives 15:00. At 11:20 the HOUR field
                        // becomes 12 and the lenient Calendar rolls over to 12:00.
                        final Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 1);
                        DateTimePicker dateTimePicker = (DateTimePicker) dialog.findViewById(R.id.select_dt);
                        mTempTimeOfDead = calendar.getTimeInMillis();
                        // A task with no deadline (null or not positive) starts the picker at the
                        // default. Otherwise both the picker and mTempTimeOfDead start at the
                        // saved deadline.
                        if (task.getTimeOfDead() == null || task.getTimeOfDead() <= 0) {
                            dateTimePicker.setDate(calendar.getTimeInMillis(), "task");
                        } else {
                            mTempTimeOfDead = task.getTimeOfDead();
                            dateTimePicker.setDate(task.getTimeOfDead(), "task");
                        }
                        dateTimePicker.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DateTimePicker view, long dateTime) {
                                // Every picker change updates the pending value and the dialog
                                // title, but nothing is saved until the positive button is
                                // pressed.
                                mTempTimeOfDead = dateTime;
                                dialog.setTitle(dateTimeFormat.format(new Date(dateTime)));
                            }
                        });
                    }

                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditDeadline");
                        // The limit is the start of the current hour. At 14:37 the floor is 14:00:
                        // picking 14:00 shows the toast, while 15:00 passes. Super and the update
                        // run only when the check passes.
                        final Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (mTempTimeOfDead <= calendar.getTimeInMillis()) {
                            Toast.makeText(TaskDetailActivity.this, "截止时间不得早于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            super.onPositiveActionClicked(fragment);
                            updateDeanTime();
                        }
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                };
                // The title starts from the saved deadline when one exists, and from the current
                // time otherwise.
                builder.title(dateTimeFormat.format(task.getTimeOfDead() != null && task.getTimeOfDead() > 0 ? new Date(task.getTimeOfDead()) : new Date()))
                        .line(true, true)
                        .cancel(false, false)
                        .positiveAction(getResources().getString(R.string.btn_make_ok))
                        .positiveColor(R.color.bgcor3)
                        .negativeAction(getResources().getString(R.string.btn_make_cancal))
                        .contentView(R.layout.dialog_select_datetime);
                dateTimeFragment = DialogFragment.newInstance(builder);
            }
            dateTimeFragment.show(getSupportFragmentManager(), "DATETIME_FRAGMENT");
        }

        @Override
        public void onMemberEdit() {
            // Opens the contact selector preloaded with the current member ids.
            MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditMember");
            Intent intent = new Intent(TaskDetailActivity.this, SelectContactActivity.class);
            intent.putExtra("key_request_from", 104);
            intent.putExtra("title_name", "添加成员");
            if(!TextUtils.isEmpty(task.getMembers())){
                // Members is stored as a JSON array of id strings. An empty string skips the
                // preselection entirely.
                List<String> memberList = JSON.parseArray(task.getMembers(), String.class);
                IMain moduleApi =  MediatorHelper.getModuleApi(IMain.class);
                long userId = moduleApi.getUid();
                // The task id extra is passed to the selector only when the current user is the
                // creator and the task has more than one member.
                if(task.getCreator().equals(userId+"")&&memberList.size()>1){
                    intent.putExtra("task_id", task.getTaskId());
                }
                intent.putStringArrayListExtra("key_selected_uid_list", new ArrayList<>(memberList));
            }
            // The callback is registered before the selector starts so the selector can deliver
            // its result back to this task.
            Selector.setSelectorCallback(new Selector.SelectorCallback() {
                @Override
                public void onSelected(Activity activity, int i, final List<Contact> members, List<GroupEQ> list2, List<Organization> list3) {
                    if(members != null) {
                        List<Long> selectList = Contact.toIds(members);
                        // An empty selection sends no update, but a non-null result still closes
                        // the selector. The new member ids are sent as a JSON array in the fifth
                        // argument of updateTask, with the other slots filled as in the other
                        // calls here.
                        if (selectList != null && selectList.size() > 0) {
                            TaskMgr.getInstance().updateTask(task.getTaskId(), null, null, 0, JSON.toJSONString(selectList), -1);
                        }
                        activity.finish();
                    }
                }
            });
            startActivity(intent);
        }


        @Override
        public void onDescripEdit() {
            MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditDescription");
            TaskEditDesActivity.showActivity(TaskDetailActivity.this, task.getDescription(), task.getTaskId());
        }

        @Override
        public void onContentEdit(boolean isFocus, EditText edit) {
            // Called on focus changes of the header title field. Gaining focus swaps the send view
            // for the title edit bar, and losing it swaps them back.
            MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditTitle");
            if (isFocus) {
                makeEdit();
            } else {
                cancelEdit();
            }
            // Kept so the title bar buttons can read, reset or commit the field's text.
            mTitleEt = edit;
        }

        @Override
        public void onAttachmentEdit(boolean isEdit) {
            MobclickAgent.onEvent(TaskDetailActivity.this, "TaskEditAttachment");
            if (isEdit) {
                // A null attachment count is stored as 0, so the comparisons below never unbox
                // null.
                if (task.getAttachNum() == null) {
                    task.setAttachNum(0);
                }
                // In edit mode the attachment page opens only when at least one attachment exists.
                if (task.getAttachNum() > 0)
                    TaskAttachmentActivity.showActivity(TaskDetailActivity.this, "附件", task.getTaskId(), task.getAttachNum() == 0, true);
            } else {
                if (task.getAttachNum() == null) {
                    task.setAttachNum(0);
                }
                MobclickAgent.onEvent(TaskDetailActivity.this, "TaskViewAttachment");
                // View mode always opens the page, and the fourth argument tells it whether the
                // task has no attachments.
                TaskAttachmentActivity.showActivity(TaskDetailActivity.this, "附件", task.getTaskId(), task.getAttachNum() == 0);
            }
        }
    };

    /**
     * The title edit bar and the send view are never shown together. The isShown check makes
     * repeated focus calls harmless.
     */
    private void makeEdit() {
        if (!mTitleEditRl.isShown()) {
            mTitleEditRl.setVisibility(View.VISIBLE);
            mDynamicSendDsv.setVisibility(View.GONE);
        }
    }

    /**
     * Besides swapping the views back, this clears focus and closes the keyboard. It does nothing
     * when the bar is already hidden.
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

    private void updateDeanTime() {
        // Sends only the picked deadline in the fourth argument. Null and -1 fill the other slots,
        // as in the other update calls here.
        TaskMgr.getInstance().updateTask(task.getTaskId(), null, null, mTempTimeOfDead, null, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate can finish before initView runs, so the send view and the task may still be
        // null here.
        if (mDynamicSendDsv != null) {
            mDynamicSendDsv.finish();
        }
        VoicePlayer.getInstance(getApplicationContext()).stopPlayVoice(false);
        EmojiManager.getInstance(this).clear();
        // 更新任务对应的动态列表
        if (task != null && !TaskMgr.getInstance().isComplete(task.getCategory())) {
            EventBus.getDefault().post(new TaskDynamicChangeEvent(task.getTaskId()));
        }
    }

    private void finishActivity() {
        finish();
    }


    /**
     * Both dialogs are created lazily and kept for the life of the page. exitTaskFragment is shown
     * on delete, and dateTimeFragment is used to edit the deadline.
     */
    private DialogFragment exitTaskFragment;
    private DialogFragment dateTimeFragment;

    @Override
    public void onEventMainThread(Object eventType) {
        // Events for other tasks, or updates flagged as for-dynamic, are only logged.
        if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
            if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_UPDATE) {
                Task tempTask = (Task) taskChageEvent.getObject();
                if (tempTask.getTaskId().equals(task.getTaskId()) && !taskChageEvent.isForDynamic()) {
                    String notifyText = null;
                    // The toast appears only when the updated copy is complete. The creator and
                    // other members get different strings, and the toast is skipped when this page
                    // is not on top.
                    if (TaskMgr.getInstance().isComplete(tempTask.getCategory())) {
                        if (task.getCreator().equals(MediatorHelper.getModuleApi(IMain.class).getUid() + "")) {
                            notifyText = getResources().getString(R.string.update_task_complete_success);
                        } else {
                            notifyText = getResources().getString(R.string.update_task_complete_success1);
                        }
                    }
                    if (notifyText != null && isTopActivy(this.getClass().getName(), this)) {
                        Toast.makeText(TaskDetailActivity.this, notifyText, Toast.LENGTH_SHORT).show();
                    }
                    // Takes the new copy, then refreshes the title and adapter row 0 from it.
                    task = tempTask;
                    MyLogger.getLogger(TAG).d("TaskDetailActivity::onEventMainThread, TaskChangeEvent RESULT_UPDATE update taskId=" + task.getTaskId());
                    setTitle(task.getContent());
                    taskDetailAdapter.updateTask(task);
                    taskDetailAdapter.notifyItemChanged(0);

                    // When the task becomes complete, the page becomes read-only as in initView:
                    // settings is hidden, the input panel is folded and hidden, and the list gets
                    // 5dp padding.
                    if (TaskMgr.getInstance().isComplete(task.getCategory())) {
                        mActionSetitem.setVisible(false);
                        mDynamicSendDsv.pickUpView();
                        mDynamicSendDsv.setVisibility(View.GONE);
                        mTaskListview.setPadding(ThemeUtil.dpToPx(TaskDetailActivity.this, 5), 0, ThemeUtil.dpToPx(TaskDetailActivity.this, 5), 0);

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
                    MyLogger.getLogger(TAG).d("TaskDetailActivity::onEventMainThread, receive update taskId=" + tempTask.getTaskId() + ", but this is " + task.getTaskId() + "; or update isForDynamic");
                }
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_ERROR_UPDATE) {
                // On a failed update, the title and row 0 are redrawn from the unchanged task,
                // which undoes any text the user typed into the header.
                Toast.makeText(TaskDetailActivity.this, getResources().getString(R.string.update_task_error), Toast.LENGTH_SHORT).show();
                setTitle(task.getContent());
                MyLogger.getLogger(TAG).d("TaskDetailActivity::onEventMainThread, TaskChangeEvent update ACTION_ERROR_UPDATE taskId=" + task.getTaskId());
                taskDetailAdapter.updateTask(task);
                taskDetailAdapter.notifyItemChanged(0);
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_OVER_DELETE) {
            } else if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_DELETE_ME) {
                // RESULT_DELETE_ME closes the page at once for this task. RESULT_DELETE first asks
                // the user to confirm.
                long taskId = (Long) taskChageEvent.getObject();
                if (taskId == task.getTaskId()) {
                    finish();
                }
            } else if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_DELETE) {
                long taskId = (Long) taskChageEvent.getObject();
                if (taskId == task.getTaskId()) {
                    if (exitTaskFragment == null) {
                        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                            @Override
                            public void onPositiveActionClicked(DialogFragment fragment) {
                                super.onPositiveActionClicked(fragment);
                                finish();
                            }
                        };
                        builder.message(getResources().getString(R.string.task_bydelete_message)).
                                line(false, true).
                                positiveAction(getResources().getString(R.string.task_make_sure));
                        exitTaskFragment = DialogFragment.newInstance(builder);
                    }
                    // If paused, the dialog is deferred to onResume through wantShow instead of
                    // being shown now.
                    if (isResume) {
                        exitTaskFragment.show(getSupportFragmentManager(), "EXIT_TASK_FRAGMENT");
                    } else {
                        wantShow = true;
                    }
                    MyLogger.getLogger(TAG).d("TaskDetailActivity::onEventMainThread, delete taskId=" + taskId);
                } else {
                    MyLogger.getLogger(TAG).d("TaskDetailActivity::onEventMainThread, receive delete taskId=" + taskId + ", but this is " + task.getTaskId());
                }
            }
        } else if (eventType instanceof DynamicDbEvent) {
            long taskId = ((DynamicDbEvent) eventType).getTaskId();
            if (taskId == task.getTaskId()) {
                MyLogger.getLogger(TAG).d("TaskDetailActivity::onEventMainThread, DynamicDbEvent change " + task.getTaskId());
                // Reloads from the database with no target dynamic (0) and false as the third
                // argument, unlike the true used by the first load in onCreate.
                TaskMgr.getInstance().getDynamicListFormDb(task.getTaskId(), 0, false);
            }
        } else if (eventType instanceof DynamicSendEvent) {
            isForSearch = false;
            DynamicSendEvent dynamicSendEvent = (DynamicSendEvent) eventType;
            Dynamic dynamic = dynamicSendEvent.getDynamic();
            if (dynamic == null) {
                return;
            }
            if (dynamicSendEvent.getTaskId() == task.getTaskId()) {
                // Events without an action are ignored. Action 0 is a new dynamic, 1 is ignored,
                // and any other value updates an entry already in the list.
                if (dynamic.getAction() == null) {
                    return;
                }
                if (dynamic.getAction() == 0) {
                    // New dynamics go to index 1, just below the placeholder. The range change
                    // refreshes every row after it, since their positions shifted.
                    mDynamicDataList.add(1, dynamic);
                    taskDetailAdapter.notifyItemInserted(1);
                    taskDetailAdapter.notifyItemRangeChanged(1, taskDetailAdapter.getItemCount() - 1);
                    mTaskListview.scrollToPosition(1);
                    // The input text is cleared only for content type 0.
                    if (dynamic.getContentType() == 0) {
                        mDynamicSendDsv.clearEdit();
                    }
                } else if (dynamic.getAction() == 1) {

                } else {
                    // Finds the earlier entry by packet id, copies over the server id, action and
                    // create time, and redraws only that row. Only the first match is updated.
                    int len = mDynamicDataList.size();
                    for (int i = 0; i < len; i++) {
                        if (dynamic.getPacketId().equals(mDynamicDataList.get(i).getPacketId())) {
                            mDynamicDataList.get(i).setDynamicId(dynamic.getDynamicId());
                            mDynamicDataList.get(i).setAction(dynamic.getAction());
                            mDynamicDataList.get(i).setTimeOfCreate(dynamic.getTimeOfCreate());
                            taskDetailAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } else if (eventType instanceof DynamicDataEvent) {
            DynamicDataEvent dynamicDataEvent = (DynamicDataEvent) eventType;
            if (dynamicDataEvent.getTaskId() == task.getTaskId()) {
                MyLogger.getLogger(TAG).d("TaskDetailActivity::onEventMainThread, DynamicDataEvent change " + task.getTaskId());
                mDynamicDataList.clear();
                mDynamicDataList.add(tempDynamic);
                // The list is rebuilt with the placeholder first, so a position from the event is
                // scrolled to with +1. Position 3 in the event lands on row 4, and a negative
                // position skips scrolling.
                mDynamicDataList.addAll(dynamicDataEvent.getDynamicList());
                taskDetailAdapter.notifyDataSetChanged();
                if (dynamicDataEvent.getPosition() >= 0) {
                    MyLogger.getLogger(TAG).d("TaskDetailActivity::onEventMainThread, DynamicDataEvent change want to position " + dynamicDataEvent.getPosition());
                    mTaskListview.scrollToPosition(dynamicDataEvent.getPosition() + 1);
                }
            }
        } else if (eventType instanceof RecordEvent) {
            // Recording progress events are passed straight to the send view's timer.
            mDynamicSendDsv.changeVoiceRecordTimer((RecordEvent) eventType);
        } else if (eventType instanceof TaskAttachNumUpdateEvent) {
            MyLogger.getLogger(TAG).d("TaskDetailActivity::onEventMainThread, TaskAttachNumUpdateEvent taskid：" + task.getTaskId());
            // Reads the task straight from TaskDaoHelper rather than TaskMgr, then redraws the
            // whole list so the attachment count shows.
            task = TaskDaoHelper.getInstance().getDataById(task.getTaskId());
            taskDetailAdapter.updateTask(task);
            taskDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.newmsg_tv) {
            // Row 1 is the newest dynamic, just below the placeholder.
            mTaskListview.scrollToPosition(1);
        } else if (id == R.id.title_cancel_btn) {
            // Cancel puts the saved title back into the header field if the user changed it.
            cancelEdit();
            if (mTitleEt != null && !mTitleEt.getText().toString().equals(task.getContent())) {
                mTitleEt.setText(task.getContent());
            }
        } else if (id == R.id.title_ok_btn) {
            // An empty title shows a toast and keeps the edit bar open. Otherwise the bar closes,
            // and an update is sent only when the text differs from the saved content.
            if (TextUtils.isEmpty(mTitleEt.getText().toString())) {
                Toast.makeText(TaskDetailActivity.this, R.string.noTitle, Toast.LENGTH_SHORT).show();
            } else {
                cancelEdit();
                if (mTitleEt != null && !mTitleEt.getText().toString().equals(task.getContent())) {
                    TaskMgr.getInstance().updateTask(task.getTaskId(), mTitleEt.getText().toString(), null, 0, null, -1);
                }
            }
        }

    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isResult = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The send view gets the back key first, and a true return (such as a panel it closed)
            // keeps the page open. The back key always returns true here, and other keys go to
            // super.
            if (mDynamicSendDsv.onKeyBack()) {
                isResult = true;
            } else {
                finishActivity();
            }
        } else {
            isResult = super.onKeyUp(keyCode, event);
        }
        return isResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 comes from onImageSelect. Only the first path in select_imgs is sent, and
            // empty or missing results send nothing.
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList<String> resultArray = data.getStringArrayListExtra("select_imgs");
                    if (resultArray != null && resultArray.size() > 0) {
                        TaskMgr.getInstance().sendDynamicImage(task.getTaskId(), 0, resultArray.get(0));
                    }
                }
            } else if (requestCode == RESULT_SELECT_FILE) {
                if (data != null) {
                    Uri fileUri = data.getData();
                    if (fileUri != null) {
                        // The content URI is turned into a file path before being sent as a file
                        // dynamic.
                        String filePath = UriToPathUtil.getPath(this, fileUri);
                        TaskMgr.getInstance().sendDynamicFile(task.getTaskId(), 0, filePath);
                    }
                }
            }
        }
    }

    /**
     * downY is the anchor of the current drag, with 0 meaning no anchor. mTouchSlop is 0 until the
     * first touch, when it is computed.
     */
    private float downY = 0;
    private int mTouchSlop = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.task_rv) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getRawY();
                if (mTouchSlop == 0) {
                    // The threshold is computed lazily as twice the platform's scaled touch slop.
                    mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop() * 2;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // 列表滑动超过阈值时收起输入面板
                if (downY == 0) {
                    // After a fold resets the anchor to 0, the next move re-anchors there. This
                    // way each fold needs a fresh drag past the threshold.
                    downY = event.getRawY();
                }
                // With a threshold of 48px, a drag from 500 to 540 keeps the panel, while one to
                // 560 folds it.
                if (Math.abs(downY - event.getRawY()) > mTouchSlop) {
                    downY = 0;
                    mDynamicSendDsv.pickUpView();
                }
            }
        }
        // Returning false leaves the touch to the RecyclerView, so scrolling works as usual.
        return false;
    }
}
