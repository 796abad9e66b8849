/*
 * Shows the settings screen for one task, loaded by id from TaskMgr, where the user can mute the
 * task's category and either complete or delete it (if they created it) or exit it (if they did
 * not). showActivity passes the id, and onCreate loads the task and then runs initView and
 * initdata in that order, because initdata uses the widgets initView binds. Mute toggles are held
 * in MyHandler and sent to TaskMgr.updateTask after a short delay. Button clicks open confirmation
 * dialogs that call TaskMgr. Results arrive as TaskChangeEvent in onEventMainThread, which shows
 * toasts or a loading dialog, refreshes the shared task field, or closes the screen.
 */
package com.evrerel.ercs.biz.todo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

/**
 * 任务的设置
 */
public class TaskSetActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Tag passed to MyLogger for every debug line in this class.
     */
    private static final String TAG = "TaskSetActivity";

    /**
     * Intent extra key; showActivity writes the id as a long and onCreate reads it back with 0 as
     * the default.
     */
    public static final String INTENT_TASK_ID = "task_id";
    /**
     * Null until onCreate loads it; RESULT_UPDATE events replace it with the newer copy, so
     * MyHandler and the dialog callbacks always read the latest task.
     */
    private Task task = null;
    /**
     * Message code for the delayed mute update; removeMessages uses it to cancel an update that
     * has not been sent yet.
     */
    public static final int MSG_WHAT_UPDATE_TASK = 0;

    /**
     * The handler keeps only a weak reference to this activity, so a delayed message does not keep
     * a closed screen alive.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Null until the first ACTION_LOAD_DELETE event; ACTION_OVER_DELETE and ACTION_ERROR_DELETE
     * dismiss it if it is showing.
     */
    private SimpleDialogFragment mLoadingDialog;
    //退出任务对话框
    private DialogFragment exitTaskFragment;
    //删除任务对话框
    private DialogFragment deleteTaskFragment;
    //完成任务对话框
    private DialogFragment completeTaskFragment;
    //授权对话框
    private DialogFragment authoFragment;

    /**
     * 启动任务设置界面
     *
     * @param context
     * @param taskId
     */
    public static void showActivity(Context context, long taskId) {
        Intent intent = new Intent(context, TaskSetActivity.class);
        intent.putExtra(INTENT_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, which is treated as no task; the screen then finishes without
        // ever setting a layout.
        long taskId = getIntent().getLongExtra(INTENT_TASK_ID, 0);
        if (taskId == 0) {
            finishActivity();
        } else {
            task = TaskMgr.getInstance().getTaskById(taskId);
            if (task == null) {
                finishActivity();
            } else {
                // The layout is set only when the task exists, because initView and initdata both
                // read fields of task.
                setContentView(R.layout.activity_task_set);
                initView();
                initdata();
            }
        }
    }

    /**
     * Binds the switch and the three buttons and sends all clicks to onClick; it must run before
     * initdata, which reads these fields.
     */
    protected void initView() {
        setTitle(task.getContent());
        // The back button closes the screen through finishActivity.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mTroubleS = (Switch) findViewById(R.id.trouble_s);
        mExitBtn = (Button) findViewById(R.id.exit_btn);
        mfinishBtn = (Button) findViewById(R.id.finish_btn);
        mdeleteBtn = (Button) findViewById(R.id.delete_btn);

        mExitBtn.setOnClickListener(this);
        mfinishBtn.setOnClickListener(this);
        mdeleteBtn.setOnClickListener(this);
    }

    /**
     * Sets the switch and button visibility from the current task; it runs again after a failed
     * update and after RESULT_UPDATE, so it has to work when called more than once.
     */
    private void initdata() {
        // The listener is removed before setChecked so that restoring the state in code does not
        // send a new mute request; otherwise the reset after an update error would send the same
        // failing update again.
        mTroubleS.setOnCheckedChangeListener(null);
        mTroubleS.setChecked(TaskMgr.getInstance().isMute(task.getCategory()));
        mTroubleS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MobclickAgent.onEvent(TaskSetActivity.this, "TaskOnMute");
                }
                // 延迟提交，合并短时间内的多次切换
                Message message = myHandler.obtainMessage();
                message.what = MSG_WHAT_UPDATE_TASK;
                // setMute or cancelMute turns the task's category into a new value, which travels
                // in arg1 to MyHandler and becomes the last argument of updateTask.
                message.arg1 = isChecked ? TaskMgr.getInstance().setMute(task.getCategory()) : TaskMgr.getInstance().cancelMute(task.getCategory());
                // Each toggle cancels the pending message and posts a new one 500 ms later, so
                // switching on, off and on within half a second sends one update, carrying the
                // last value.
                myHandler.removeMessages(MSG_WHAT_UPDATE_TASK);
                myHandler.sendMessageDelayed(message, 500);
            }
        });

        // The creator id is compared as a string with the current user's uid. The creator gets the
        // complete and delete buttons; anyone else gets only the exit button.
        if (task.getCreator().equals(MediatorHelper.getModuleApi(IMain.class).getUid() + "")) {
            mExitBtn.setVisibility(View.GONE);
        } else {
            mfinishBtn.setVisibility(View.GONE);
            mdeleteBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Delivers the delayed mute update on the thread whose looper it was created on; it reads the
     * task through the weak reference at send time.
     */
    static class MyHandler extends Handler {
        WeakReference<TaskSetActivity> mActivity;

        MyHandler(TaskSetActivity activity) {
            mActivity = new WeakReference<TaskSetActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskSetActivity theActivity = mActivity.get();
            // If the activity has already been collected, the pending update is dropped without
            // reaching TaskMgr.
            if (theActivity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_WHAT_UPDATE_TASK:
                    // Only the task id and the new category from arg1 are meaningful here; the
                    // other arguments are passed as null or 0.
                    TaskMgr.getInstance().updateTask(theActivity.task.getTaskId(), null, null, 0, null, msg.arg1);
                    break;

                default:
                    break;
            }
        }
    }


    private void finishActivity() {
        finish();
    }

    @Override
    public void onEventMainThread(Object eventType) {
        if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;

            // Update failed: a toast is shown and initdata sets the switch back from the unchanged
            // task.
            if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_ERROR_UPDATE) {
                Toast.makeText(this, getResources().getString(R.string.update_task_faile), Toast.LENGTH_SHORT).show();
                initdata();

                try {
                    // The event object is expected to be a JSON string; a non-string, bad JSON or
                    // a missing field ends in the catch block, which only logs.
                    JSONObject errorInfo = JSON.parseObject((String) taskChageEvent.getObject());
                    // The error code is lower-cased before the comparison, so the match ignores
                    // case.
                    if (errorInfo.containsKey("error") && "task_exceed_limit".equals(errorInfo.getString("error").toLowerCase())) {
                        // The limit dialog is built once and shown again on later failures.
                        if (authoFragment == null) {
                            final IMain moduleApi = MediatorHelper.getModuleApi(IMain.class);

                            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                                @Override
                                public void onPositiveActionClicked(DialogFragment fragment) {
                                    super.onPositiveActionClicked(fragment);
                                    // Administrators are sent to the authorization screen; other
                                    // users get the contact detail of the first entry in the
                                    // company admin JSON array.
                                    if (moduleApi.isAdministrator()) {
                                        moduleApi.showAuthoActivity();
                                    } else {
                                        JSONArray adminArray = JSONArray.parseArray(moduleApi.getCorpAdmins());
                                        Contact contact = ContactDaoHelper.getInstance().getContactByUid(adminArray.getString(0));
                                        ContactDetailActivity.showDetailActivity(TaskSetActivity.this, contact.getUid());
                                    }
                                }

                                @Override
                                public void onNegativeActionClicked(DialogFragment fragment) {
                                    super.onNegativeActionClicked(fragment);
                                }
                            };
                            builder.message(getResources().getString(com.evrerel.ercs.biz.todo.R.string.task_autho_message))
                                    .line(false, true)
                                    .negativeAction(getResources().getString(com.evrerel.ercs.biz.todo.R.string.task_autho_ok))
                                    .positiveAction(moduleApi.isAdministrator() ?
                                            getResources().getString(com.evrerel.ercs.biz.todo.R.string.task_autho_go) :
                                            getResources().getString(com.evrerel.ercs.biz.todo.R.string.task_autho_notif));

                            authoFragment = DialogFragment.newInstance(builder);
                        }

                        authoFragment.show(getSupportFragmentManager(), "AUTHO_TASK_FRAGMENT");

                    }
                } catch (Exception e) {
                    MyLogger.getLogger(TAG).d("TaskSetActivity::onEventMainThread, update error");
                }
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_ERROR_DELETE) {
                // Delete or exit failed: the loading dialog is closed and the toast matches the
                // action the user could start, picked by the same creator check as the button
                // layout.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                String info;
                if (task.getCreator().equals(MediatorHelper.getModuleApi(IMain.class).getUid() + "")) {
                    info = getResources().getString(R.string.task_delete_failure);
                } else {
                    info = getResources().getString(R.string.task_exit_failure);
                }

                Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
            } else if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_UPDATE) {
                // The update counts only if the ids match; a task whose category is now complete
                // closes the screen, and otherwise the copy becomes the current task and the
                // controls are refreshed.
                Task tempTask = (Task) taskChageEvent.getObject();
                if (tempTask.getTaskId().equals(task.getTaskId())) {
                    if (TaskMgr.getInstance().isComplete(tempTask.getCategory())) {
                        finish();
                    } else {
                        task = tempTask;
                        initdata();
                    }
                } else {
                    MyLogger.getLogger(TAG).d("TaskSetActivity::onEventMainThread, receive update taskId=" +
                            tempTask.getTaskId() + ", but this is " + task.getTaskId());
                }
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_LOAD_DELETE) {
                // Shown while a delete or exit request is running and closed by
                // ACTION_OVER_DELETE.
                mLoadingDialog = DialogFactory.getLoadingDialog(this, "处理中…");
                mLoadingDialog.show();
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_OVER_DELETE) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } else if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_DELETE) {
                // The object is a boxed Long; comparing it with the task's id unboxes both, so
                // equal ids match by value.
                long taskId = (Long) taskChageEvent.getObject();
                if (taskId == task.getTaskId()) {

                    finish();
                }
            } else if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_DELETE_ME) {
                // Removal confirmed for the current user: shows a success toast, worded for delete
                // or exit by the creator check, then closes; other ids are only logged.
                long taskId = (Long) taskChageEvent.getObject();
                if (taskId == task.getTaskId()) {
                    String info;
                    if (task.getCreator().equals(MediatorHelper.getModuleApi(IMain.class).getUid() + "")) {
                        info = getResources().getString(R.string.task_delete_success);
                    } else {
                        info = getResources().getString(R.string.task_exit_success);
                    }
                    Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
                    MyLogger.getLogger(TAG).d("TaskSetActivity::onEventMainThread, delete taskId=" + taskId);
                    finish();
                } else {
                    MyLogger.getLogger(TAG).d("TaskSetActivity::onEventMainThread, receive delete taskId=" +
                            taskId + ", but this is " + task.getTaskId());
                }
            }
        }

    }

    /**
     * The widget fields are assigned in initView and stay null if the task could not be loaded.
     */
    private Switch mTroubleS = null;
    private Button mExitBtn = null;
    private Button mfinishBtn = null;
    private Button mdeleteBtn = null;

    @Override
    public void onClick(View v) {
        // Each button opens its own confirmation dialog, built on the first click and then reused;
        // only the positive action calls TaskMgr.
        int id = v.getId();
        if (id == R.id.exit_btn) {
            if (exitTaskFragment == null) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        super.onPositiveActionClicked(fragment);
                        MobclickAgent.onEvent(TaskSetActivity.this, "TaskExit");
                        // Exit and delete both call deleteTask and differ only in the wording and
                        // the analytics event; the result comes back through the ACTION_*_DELETE
                        // and RESULT_DELETE* events.
                        TaskMgr.getInstance().deleteTask(task.getTaskId());
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                };
                builder.message(getResources().getString(R.string.task_exit_message))
                        .line(false, true)
                        .positiveAction(getResources().getString(R.string.task_make_exit))
                        .positiveColor(R.color.cor8)
                        .negativeAction(getResources().getString(R.string.btn_make_cancal));

                // Caching the fragment means the builder, and the task it reads at click time, is
                // created only once.
                exitTaskFragment = DialogFragment.newInstance(builder);
            }

            exitTaskFragment.show(getSupportFragmentManager(), "EXIT_TASK_FRAGMENT");
        } else if (id == R.id.delete_btn) {
            if (deleteTaskFragment == null) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        super.onPositiveActionClicked(fragment);
                        MobclickAgent.onEvent(TaskSetActivity.this, "TaskDelete");
                        TaskMgr.getInstance().deleteTask(task.getTaskId());
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                };
                builder.message(getResources().getString(R.string.task_delete_message))
                        .line(false, true)
                        .positiveAction(getResources().getString(R.string.task_make_delete))
                        .positiveColor(R.color.cor8)
                        .negativeAction(getResources().getString(R.string.btn_make_cancal));

                deleteTaskFragment = DialogFragment.newInstance(builder);
            }

            deleteTaskFragment.show(getSupportFragmentManager(), "DELETE_TASK_FRAGMENT");
        } else if (id == R.id.finish_btn) {
            if (completeTaskFragment == null) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        super.onPositiveActionClicked(fragment);
                        MobclickAgent.onEvent(TaskSetActivity.this, "TaskArchiving");
                        // Completing marks the category complete through updateTask; when the
                        // RESULT_UPDATE event reports a complete category, onEventMainThread
                        // closes the screen.
                        TaskMgr.getInstance().updateTask(task.getTaskId(), null, null, 0, null,
                                TaskMgr.getInstance().setComplete(task.getCategory()));
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                };
                builder.message(getResources().getString(R.string.task_complete_message))
                        .line(false, true)
                        .positiveAction(getResources().getString(R.string.task_make_complete))
                        .positiveColor(R.color.bgcor3)
                        .negativeAction(getResources().getString(R.string.btn_make_cancal));

                completeTaskFragment = DialogFragment.newInstance(builder);
            }

            // Shown under its own tag, separate from the exit and delete dialogs.
            completeTaskFragment.show(getSupportFragmentManager(), "COMPLETE_TASK_FRAGMENT");
        }


    }
}
