/*
 * Keeps tasks and their status entries ("dynamics") in step between a REST server, the local
 * database behind TaskDaoHelper and the UI, which it informs through EventBus events. Server
 * pushes arrive in receivePullInfo and are merged by timers and the isLoadingTask/wantLoadingTask
 * pair into GET requests that carry the last Last-Modified time kept in SharedPreferences. Sending
 * a dynamic first stores a local copy under an id from getLocalDynamicId, which also serves as its
 * packet id. It then posts the copy and rewrites the stored row with the server's id, found again
 * through that packet id. JSON parsing turns server objects into Task and Dynamic beans,
 * downloading audio ahead of time, and a shared fixed thread pool runs many of the database writes
 * and the uploads.
 */
package com.evrerel.ercs.yqx.task.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.event.notice.DisplugEvent;
import com.evrerel.ercs.yqx.app.event.task.DynamicSendEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskEvent;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.StringUtils;
import com.evrerel.ercs.yqx.common.utils.UIHelper;
import com.evrerel.ercs.yqx.common.utils.app.HeaderResult;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.yqx.common.utils.app.HuHttpBack;
import com.evrerel.ercs.yqx.common.utils.app.HuTextHttpResponseHandler;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.manager.NotificationManager;
import com.evrerel.ercs.yqx.task.fragment.TaskTabFragment;
import com.evrerel.ercs.yqx.task.utils.TaskComparable;
import com.selrilin.sdk.utils.MD5;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class TaskMgr {
    /**
     * Name of the private SharedPreferences file that holds the HTTP timestamps, the local dynamic
     * id counter and any other keys read through getTaskPreferences.
     */
    private final static String TASK_PREF = "task_pref";

    private final static String PREF_KEY_TASK_HTTP_TIMESTAMP = "TaskHttpTimeStamp";
    private final static String PREF_KEY_DYNAMIC_TIMESTAMP = "DynamicTimeStamp";
    /**
     * Key of the counter behind getLocalDynamicId; unlike the task timestamp key it is not scoped
     * to a user or corporation.
     */
    private final static String PREF_KEY_DYNAMIC_INDEX = "DYNAMIC_ID";


    /**
     * Matches an HTML img tag: group 1 is the whole tag and group 2 the value of its src
     * attribute, quoted with either single or double quotes, e.g. <img class="a" src='p.png'>
     * gives group 2 = p.png.
     */
    public Pattern pattern = Pattern.compile("(<img[^>]+src\\s*=\\s*['\"]([^'\"]+)(['\"][^>]*)>)");

    /**
     * Opened once in the constructor; every preference helper below reads and writes through it.
     */
    SharedPreferences taskPreferences = null;
    private HttpUtils httpUtils = null;

    private static TaskMgr INSTANCE = null;
    private TaskComparable taskComparable = null;
    /**
     * Id of the task whose detail is open; getDynamicListFormWeb adds read=true for it and
     * showTaskNotification stays silent for it.
     */
    long currentDetailTaskId = 0;

    private Timer mCheckTaskTimer;
    private Timer mCheckDynamicTimer;

    /**
     * True from the moment getTaskListFormWeb sends its request until a response arrives or
     * checkTaskListFormWeb runs; while it is set, task pushes only bump wantLoadingTask.
     */
    private boolean isLoadingTask = false;
    /**
     * Count of task pushes received during a load; a positive value makes the response handlers
     * start another fetch and lets checkTaskListFormWeb schedule one without forcedWork.
     */
    private int wantLoadingTask = 0;
    /**
     * FIFO of task ids whose dynamics need refreshing; putDynamicListPool appends without
     * duplicates and CheckDynamicTimerTask removes the head before fetching it.
     */
    ArrayList<Long> needChangeDynamicList = new ArrayList<Long>();

    /**
     * Shared pool with one thread per available processor, so with more than one processor the
     * tasks handed to it can run in parallel and finish in any order.
     */
    final static ExecutorService EXECUTOR_POOL = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    private TaskMgr() {
        // Uses the application context, so the singleton does not depend on any activity.
        taskPreferences = RCSApp.getInstance().getSharedPreferences(TASK_PREF, Context.MODE_PRIVATE);

    }

    public static synchronized TaskMgr getInstance() {
        // Lazily builds the single shared instance on the first call.
        if (INSTANCE == null) {
            synchronized (TaskMgr.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaskMgr();
                }
            }
        }
        return INSTANCE;
    }

    public void setCurrentDetail(long currentDetailTaskId) {
        this.currentDetailTaskId = currentDetailTaskId;
    }

    public Task getTaskById(long taskId) {
        Task curTask = TaskDaoHelper.getInstance().getDataById(taskId);
        return curTask;
    }

    public TaskComparable getComparable() {
        // Created on first use; getTaskListFormWeb reads its list field as the current in-memory
        // task list and passes it to saveTasks.
        if (taskComparable == null) {
            taskComparable = new TaskComparable();
        }
        return taskComparable;
    }

    public Dynamic getDynamicById(long dynamicId) {
        return TaskDaoHelper.getInstance().getDynamicDataById(dynamicId);
    }

    public void receivePullInfo(JSONObject parserPullJSON) {
        // Entry point for server pushes. Pushes whose "from" equals the signed-in user are
        // dropped. "task" pushes start or queue a task-list refresh, "task_status" pushes queue a
        // dynamics refresh for res_id, and other modules are ignored.
        MyLogger.getLogger().d("TaskMgr::receivePullInfo=" + parserPullJSON.toString() + " || currentDetailTaskId=" + currentDetailTaskId);
        if (AccountManager.getInstance().getAccount().getUserId().equals(parserPullJSON.getString("from"))) return;
        if ("task".equals(parserPullJSON.getString("module"))) {
            // When no refresh timer is pending, one is scheduled with forcedWork so it runs even
            // while wantLoadingTask is 0.
            if (mCheckTaskTimer == null) {
                MyLogger.getLogger().d("TaskMgr::receivePullInfo, current timer is null");
                checkTaskListFormWeb(null, 1000, true);
            }
            // A request is already in flight; counting the push makes its response handler fetch
            // again, so this change is still picked up.
            if (isLoadingTask) {
                MyLogger.getLogger().d("TaskMgr::receivePullInfo, current timer is work");
                wantLoadingTask++;
            }
        } else if ("task_status".equals(parserPullJSON.getString("module"))) {
            long updateTaskId = parserPullJSON.getLong("res_id");
            putDynamicListPool(updateTaskId);
        }

    }

    private void putDynamicListPool(long taskId) {
        // A linear scan keeps each task id in the queue at most once; comparing a Long with a long
        // unboxes it, so values, not references, are compared.
        boolean isInLink = false;
        for (Long changeTaskId : needChangeDynamicList) {
            if (changeTaskId == taskId) {
                isInLink = true;
            }
        }
        MyLogger.getLogger().d("TaskMgr::putDynamicListPool, taskId " + taskId + " isInLink " + isInLink);
        if (!isInLink) {
            needChangeDynamicList.add(taskId);
        }
        // Called after every push, even a duplicate, so a queue with no timer gets one.
        checkDynamicListFormWeb();
    }

    final void checkDynamicListFormWeb() {
        // Schedules a fetch for the queue head 2000 ms later, but only when no dynamic timer is
        // pending; getDynamicListFormWeb clears mCheckDynamicTimer, which lets the next call
        // schedule the following head.
        MyLogger.getLogger().d("TaskMgr::checkDynamicListFormWeb, pool size is " + needChangeDynamicList.size());
        if (needChangeDynamicList.size() == 0) return;
        long taskId = needChangeDynamicList.get(0);
        if (mCheckDynamicTimer == null) {
            MyLogger.getLogger().d("TaskMgr::checkDynamicListFormWeb, current timer is not work");
            mCheckDynamicTimer = new Timer();
            mCheckDynamicTimer.schedule(new CheckDynamicTimerTask(taskId), 2000);
        }
    }


    final void checkTaskListFormWeb(final TaskTabFragment.Tab tab, final long delay, final boolean forcedWork) {
        // A push that arrives between here and the timer firing schedules no second timer, because
        // mCheckTaskTimer is set, and bumps no counter, because isLoadingTask is now false.
        isLoadingTask = false;
        MyLogger.getLogger().d("TaskMgr::checkTaskListFormWeb, wantLoadingTask=" + wantLoadingTask + " || forcedWork=" + forcedWork);
        // With forcedWork false this schedules only when pushes were counted during the last load.
        // Any positive delay becomes 2000 ms and 0 runs at once, e.g. receivePullInfo passes 1000
        // and waits 2000 ms, while saveTask passes 0.
        if (forcedWork || wantLoadingTask > 0) {
            mCheckTaskTimer = new Timer();
            mCheckTaskTimer.schedule(new CheckTaskTimerTask(tab), delay > 0 ? 2000 : delay);
        }
    }


    public void showDynamicImage(Context context, long taskId, long dynamicId) {
        List<Dynamic> imgList = TaskDaoHelper.getInstance().queryTask_Dynamics(taskId, -1, 2, 0);
        if (imgList != null) {
            ArrayList urlList = new ArrayList();
            int p = 0;
            for (int i = 0, len = imgList.size(); i < len; i++) {
                Dynamic dynamic = imgList.get(i);
                String url = dynamic.getContent().substring(0, dynamic.getContent().indexOf("?"));
                if (url.startsWith("http")) {
                    String localFile = TaskMgr.getInstance().getTaskPreferences().getString(dynamic.getContent(), "");
                    File file = new File(localFile);
                    if (file.exists()) {
                        url = "file://" + localFile;
                    }
                    urlList.add(url);
                } else {
                    urlList.add("file://" + url);
                }
                // If no dynamic matches, the viewer opens at index 0.
                if (dynamic.getDynamicId() == dynamicId) {
                    p = i;
                }
            }
            ImageShowActivity.showActivity(context, urlList, p);
        }
    }

    /**
     * 通过数据库获取Task列表
     */
    public void getTaskListFormDb(final boolean firstLoad) {
        // Reads the signed-in user's tasks on a pool thread. A first load posts either the list
        // or, for a null or empty result, GET_TASKLIST_FAILD; later loads post TAKE_FROM_DB with a
        // null payload instead of the list.
        MyLogger.getLogger().d("TaskMgr::GetTaskListFormDb");
        EXECUTOR_POOL.execute(new Runnable() {
            @Override
            public void run() {
                List<Task> list = TaskDaoHelper.getInstance().queryByCreatorOrderByTimeOfUpdate(AccountManager.getInstance().getAccount().getUserId());
                if (firstLoad) {
                    if (list != null && list.size() > 0) {
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.GET_TASKLIST_SUCCESS, list));
                    } else {
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.GET_TASKLIST_FAILD));
                    }
                } else {
                    EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.TAKE_FROM_DB, null));
                }
            }
        });
    }


    /**
     * 通过网络获取Task列表
     */
    public void getTaskListFormWeb(final TaskTabFragment.Tab tab, final long pullTaskId) {
        // Fetches the task list for one tab and sends the stored task timestamp with the request.
        // CLOSED maps to "archived", IMPORTANT to "stared" and any other tab to "active", while a
        // null tab sends no category.
        MyLogger.getLogger().d("TaskMgr::GetTaskListFormWeb");
        RequestParams params = new RequestParams();
        if (null != tab)
            switch (tab) {
                case CLOSED:
                    params.add("category", "archived");
                    break;
                case IMPORTANT:
                    params.add("category", "stared");
                    break;
                default:
                    params.add("category", "active");
                    break;
            }
        // Marks the load as in flight and cancels any pending refresh timer, because this request
        // replaces it.
        isLoadingTask = true;
        if (mCheckTaskTimer != null) {
            mCheckTaskTimer.cancel();
            mCheckTaskTimer.purge();
            mCheckTaskTimer = null;
        }
        HttpEqClient.get(HttpEqClient.Task.getUserTask(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()),
                params, getTaskHttpTimeStamp(),
                new HuTextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        MyLogger.getLogger().d("TaskMgr::GetTaskListFormWeb: onSuccess code=" + statusCode + " || response=" + responseString);
                        // Pushes that arrived while this request ran start a new request right
                        // away, with the same tab and pullTaskId, before this response is parsed.
                        isLoadingTask = false;
                        MyLogger.getLogger().d("TaskMgr::GetTaskListFormWeb: onSuccess, wantLoadingTask=" + wantLoadingTask);
                        if (wantLoadingTask > 0) {
                            wantLoadingTask = 0;
                            getTaskListFormWeb(tab, pullTaskId);
                        }
                        HeaderResult header = new HeaderResult(headers);
                        // The header time becomes the new stored task timestamp; if parsing
                        // throws, the stored value is kept and tempHttpTimeStamp stays 0 for the
                        // check below.
                        long tempHttpTimeStamp = 0;
                        try {
                            tempHttpTimeStamp = StringUtils.dateStr2Second(header.getHeader("Last-Modified"));
                            setTaskHttpTimeStamp(tempHttpTimeStamp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        JSONObject object = JSONObject.parseObject(responseString);
                        int code = object.getInteger("error");
                        if (code == 0) {
                            JSONArray taskArray = object.getJSONArray("tasks");
                            // An empty array posts TAKE_FROM_WEB with no tasks. The first task of
                            // the in-memory list is then compared with the header time; if they
                            // differ by at most 1000, a re-check is requested, which runs only if
                            // wantLoadingTask is positive. E.g. header 1700 and update time 1200
                            // differ by 500 and trigger it.
                            if (taskArray.size() == 0) {
                                EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.TAKE_FROM_WEB, null));

                                if (getComparable().list == null || getComparable().list.size() == 0) return;
                                Task currTask = getComparable().list.get(0);

                                MyLogger.getLogger().d("TaskMgr::GetTaskListFormWeb=::currTask.getTaskId()=" + currTask.getTaskId() + " || httpTimeStamp=" + tempHttpTimeStamp + " || ={[" + tempHttpTimeStamp + "-" + currTask.getTimeOfUpdate() + "]}ms");
                                if (Math.abs(tempHttpTimeStamp - currTask.getTimeOfUpdate()) <= 1000) {
                                    MyLogger.getLogger().d("TaskMgr::GetTaskListFormWeb=::may have task leak");
                                    checkTaskListFormWeb(tab, 1000, false);
                                }
                                return;
                            }
                            List<Task> taskList = new ArrayList<Task>();
                            for (int i = 0, len = taskArray.size(); i < len; i++) {
                                Task task = parseTaskJSON(taskArray.getJSONObject(i));
                                // Corp and creator are overwritten with the signed-in account,
                                // replacing the creator_id that parseTaskJSON read, so the rows
                                // match the query by creator in getTaskListFormDb.
                                task.setCorpId(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                                task.setCreator(AccountManager.getInstance().getAccount().getUserId());
                                // The task that triggered the pull is posted as PUSH_LAST_TASK and
                                // every other one as PUSH_NEXT_TASK; with pullTaskId 0, as the
                                // refresh timer passes, none is PUSH_LAST_TASK unless a task id is
                                // 0.
                                if (task.getTaskId() == pullTaskId) {
                                    EventBus.getDefault().post(new TaskEvent(TaskEvent.PUSH_LAST_TASK, task));
                                } else {
                                    EventBus.getDefault().post(new TaskEvent(TaskEvent.PUSH_NEXT_TASK, task));
                                }
                                // Tasks that carry latest_status entries also post them in a
                                // PUSH_NEXT_DYNAMIC event.
                                if (task.getDynamicList() != null && task.getDynamicList().size() > 0)
                                    EventBus.getDefault().post(new TaskEvent(TaskEvent.PUSH_NEXT_DYNAMIC, task, task.getDynamicList()));
                                taskList.add(task);
                            }
                            // The tasks are saved once, after all events are posted, and the DAO
                            // also receives the in-memory list.
                            TaskDaoHelper.getInstance().saveTasks(taskList, getComparable().list);
                        } else {
                            // A non-zero error shows the server's info text and posts
                            // PUSH_TASKLIST_FINISH; the timestamp has already been updated at this
                            // point.
                            UIHelper.showErrorInfo(RCSApp.getInstance(), object.getString("info"));
                            EventBus.getDefault().post(new TaskEvent(TaskEvent.PUSH_TASKLIST_FINISH));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] arg1, String arg2,
                                          Throwable arg3) {
                        MyLogger.getLogger().e("TaskMgr::GetTaskListFormWeb onFailure: error=" + arg2);
                        // On failure a pending push still triggers a retry; the status code is
                        // shown and the refresh ended only when none is pending.
                        isLoadingTask = false;
                        MyLogger.getLogger().d("TaskMgr::GetTaskListFormWeb ==:onFailure, wantLoadingTask=" + wantLoadingTask);
                        if (wantLoadingTask > 0) {
                            wantLoadingTask = 0;
                            getTaskListFormWeb(tab, pullTaskId);
                        } else {
                            UIHelper.showErrorInfo(RCSApp.getInstance(), String.valueOf(statusCode));
                            EventBus.getDefault().post(new TaskEvent(TaskEvent.PUSH_TASKLIST_FINISH));
                        }

                    }
                });
    }

    /**
     * 通过数据库获取Dynamic列表
     */
    public void getDynamicListFormDb(final long taskId, final long dynamicId, final boolean needRefresh) {
        // Both DAO queries run inside a runnable posted to the main-thread handler, so they happen
        // after the current main-thread message and not on the pool. Cached dynamics are sent
        // together with their task. Otherwise the task is loaded lazily and announced, and the web
        // is asked for dynamics when the local copy is stale.
        MyLogger.getLogger().d("TaskMgr::getDynamicListFormDb, taskId=" + taskId + " || needRefresh=" + needRefresh + " || dynamicId=" + dynamicId);

        RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                List<Dynamic> dynamicList = TaskDaoHelper.getInstance().getDynamicList(taskId);
                Task mTask = TaskDaoHelper.getInstance().getDataById(taskId);
                if (dynamicList != null && dynamicList.size() > 0 && mTask != null) {
                    EventBus.getDefault().post(new TaskEvent(TaskEvent.GET_DYNAMICLIST_SUCCESS, dynamicList, needRefresh, mTask, dynamicId));
                } else {
                    final Task task = TaskDaoHelper.getInstance().getDataByIdLazy(taskId);
                    if (task == null) return;
                    final TaskChangeEvent message = new TaskChangeEvent(TaskChangeEvent.DYNAMIC_TAKE_FROM_DB, null);


                    // needRefresh and the dynamic id are copied only when a refresh was asked for;
                    // otherwise the event keeps its defaults.
                    if (needRefresh) {
                        message.needRefresh = needRefresh;
                        message.needShowDynamicId = dynamicId;
                    }
                    message.task = task;

                    // Posted again through the handler, so subscribers receive the event after
                    // this runnable returns, by which time the web request below has been issued.
                    RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(message);
                        }
                    });
                    final long dynamicListLocalTimeStamp = task.getDynamicListLocalTimeStamp();
                    // Refreshes when the local copy is older than one hour (1000*60*60 = 3,600,000
                    // ms). A task with a positive statusCnt is then always fetched, and one with
                    // none is fetched only while its timestamp is 0. E.g. a timestamp of 0 is
                    // always older than an hour, so a new task with no entries still gets one
                    // fetch.
                    if (new Date().getTime() - dynamicListLocalTimeStamp > 1000 * 60 * 60) {
                        if (task.getStatusCnt() > 0) {
                            getDynamicListFormWeb(task.getTaskId(), false, "getDynamicListFormDb");
                        } else {
                            if (dynamicListLocalTimeStamp == 0) {
                                getDynamicListFormWeb(task.getTaskId(), false, "getDynamicListFormDb");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 通过网络获取某一任务的动态列表
     */
    public void getDynamicListFormWeb(final long taskId, final boolean isPull, String fromWhere) {
        // Fetches a task's dynamics using that task's own stored timestamp; fromWhere is only
        // logged. Cancelling the dynamic timer first stops a second timed fetch and lets
        // checkDynamicListFormWeb schedule the next queued task.
        MyLogger.getLogger().d("TaskMgr::getDynamicListFormWeb, taskId=" + taskId + " || isPull=" + isPull + " || fromWhere=" + fromWhere);
        if (mCheckDynamicTimer != null) {
            mCheckDynamicTimer.cancel();
            mCheckDynamicTimer.purge();
            mCheckDynamicTimer = null;
        }
        RequestParams params = new RequestParams();
        // read=true is sent only while this task's detail is open.
        if (currentDetailTaskId == taskId)
            params.add("read", "true");
        HttpEqClient.get(HttpEqClient.Task.getDynamicUrl(taskId),
                params, getDynamicTimeStamp(taskId),
                new HuTextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, final String responseString) {
                        MyLogger.getLogger().d("TaskMgr::getDynamicListFormWeb: onSuccess code=" + statusCode + " || response=" + responseString);
                        final HeaderResult header = new HeaderResult(headers);
                        try {
                            long tempHttpTimeStamp = StringUtils.dateStr2Second(header.getHeader("Last-Modified"));
                            saveDynamicTimeStamp(taskId, tempHttpTimeStamp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // If the task row is gone, the response is not parsed and only the status
                        // count is recomputed in the background.
                        final Task curTask = TaskDaoHelper.getInstance().getDataById(taskId);
                        if (curTask == null) {
                            task();
                            return;
                        }
                        JSONObject object = JSONObject.parseObject(responseString);
                        int code = object.getInteger("error");
                        if (code == 0) {
                            JSONArray dynamicArray = object.getJSONArray("status");
                            List<Dynamic> dynamicList = new ArrayList();
                            for (int i = 0, len = dynamicArray.size(); i < len; i++) {
                                // Each entry is parsed against the task's last-read time, so its
                                // read flag is settled before saving; isPull is handed to the DAO
                                // unchanged.
                                dynamicList.add(parseDynamicJSON(dynamicArray.getJSONObject(i), curTask.getStatusReadTime()));
                            }
                            TaskDaoHelper.getInstance().saveDynamics(taskId, dynamicList, isPull, curTask);
                            // When statusReadTime is older than timeOfUpdate, the stored status
                            // count is recomputed.
                            if (curTask.getStatusReadTime() < curTask.getTimeOfUpdate()) {
                                task();
                            }
                        } else {
                            UIHelper.showErrorInfo(RCSApp.getInstance(), object.getString("info"));
                        }
                    }

                    // Runs updateStatusCnt on the DAO's own executor rather than on this
                    // callback's thread.
                    private void task(){
                        TaskDaoHelper.getInstance().executeSer(new Runnable() {
                            @Override
                            public void run() {
                                TaskDaoHelper.getInstance().updateStatusCnt(taskId);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] arg1, String arg2,
                                          Throwable arg3) {
                        MyLogger.getLogger().e("TaskMgr::getDynamicListFormWeb onFailure: error=" + arg2);
                        // Only the status code is shown; the stored timestamp and rows are left as
                        // they were.
                        UIHelper.showErrorInfo(RCSApp.getInstance(), String.valueOf(statusCode));
                    }

                });

    }


    final void showTaskNotification(final Task task, final List<Dynamic> dynamicList) {
        // Notifies only when the task's detail is not open and bit 2 (mute) of its category is
        // clear. The first entry that is either not of type 1, or of type 1 with one of the listed
        // contents, is passed on together with the total number of entries given.
        if (currentDetailTaskId != task.getTaskId() && !TaskMgr.getInstance().isMute(task.getCategory())) {
            Dynamic notifyDynamic = null;
            for (Dynamic dynamic : dynamicList) {
                if (dynamic.getType() != 1) {
                    notifyDynamic = dynamic;
                    break;
                } else {
                    // 只有部分系统动态需要通知
                    if (dynamic.getContent().equals("3")
                            || dynamic.getContent().equals("6")
                            || dynamic.getContent().equals("5")
                            || dynamic.getContent().equals("7")) {
                        notifyDynamic = dynamic;
                        break;
                    }
                }
            }

            if (notifyDynamic != null) {
                NotificationManager.getInstance().showTaskNotification(task, dynamicList.size(), notifyDynamic);
                EventBus.getDefault().post(new DisplugEvent("daiban"));
            }
        }
    }


    public void saveTask(final String taskName, final String taskQuote) {
        // An empty name sends nothing; otherwise two numbered change events are posted before the
        // request is sent.
        if (TextUtils.isEmpty(taskName)) return;
        EventBus.getDefault().post(new TaskChangeEvent(-5, null));
        EventBus.getDefault().post(new TaskChangeEvent(-2, null));
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(taskName))
            params.add("name", taskName);
        // The quote is optional and sent only when non-empty.
        if (!TextUtils.isEmpty(taskQuote))
            params.add("quote", taskQuote);
        HttpEqClient.post(HttpEqClient.Task.getSaveTask(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()), params, new HuTextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d("TaskMgr::saveTask: response=" + responseString);
                JSONObject json = JSONObject.parseObject(responseString);
                String info = json.getString("info");
                // The server's info text is shown on success as well.
                UIHelper.showErrorInfo(RCSApp.getInstance(), info);
                JSONObject resultObj = json.getJSONObject("result");
                // A missing result still posts SAVE_TASK_NOTIFYCHANGE, with a null task.
                if (resultObj == null) {
                    EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.SAVE_TASK_NOTIFYCHANGE, null));
                    return;
                }
                Task task = parseTaskJSON(resultObj);
                task.setCorpId(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                task.setCreator(AccountManager.getInstance().getAccount().getUserId());
                EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.SAVE_TASK_NOTIFYCHANGE, task));
                MyLogger.getLogger().d("TaskMgr::SAVE_TASK_SUCCESSs: taskId=" + task.getTaskId());
                // A parsed task id of 0 or less stops here. Any higher id forces an immediate
                // task-list check, since delay 0 runs at once, and a first fetch of the new task's
                // dynamics.
                if (task.getTaskId() <= 0) return;
                checkTaskListFormWeb(null, 0, true);
                getDynamicListFormWeb(task.getTaskId(), false, "saveTask");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable arg3) {
                MyLogger.getLogger().e("TaskMgr::saveTask: onFailure=" + responseString);
                EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.SAVE_TASK_NOTIFYCHANGE, null));
                UIHelper.showErrorInfo(RCSApp.getInstance(), String.valueOf(statusCode));

            }
        });
    }

    public void updateTask(final long taskId, String name, String description, long deadline, String JsonMember, int category) {
        // Builds a partial update: empty strings and non-positive deadlines are left out, and
        // category is sent for 0 and above, so -1 leaves it out. This method changes no local row;
        // success only shows the server's info text.
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(name))
            params.add("name", name);
        if (!TextUtils.isEmpty(description))
            params.add("comment", description);
        if (!TextUtils.isEmpty(JsonMember))
            params.add("members", JsonMember);
        if (deadline > 0)
            params.add("deadline", String.valueOf(deadline));
        if (category > -1)
            params.add("category", String.valueOf(category));
        EventBus.getDefault().post(new TaskChangeEvent(-6, null));
        HttpEqClient.put(HttpEqClient.Task.getTaskUpdateUrl(taskId), params, new HuTextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d("TaskMgr::updateTaskList: onSuccess=" + responseString);
                JSONObject json = JSONObject.parseObject(responseString);
                String info = json.getString("info");
                UIHelper.showErrorInfo(RCSApp.getInstance(), info);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responeString,
                                  Throwable arg3) {
                MyLogger.getLogger().e("TaskMgr::updateTaskList: onFailure=" + responeString);
                UIHelper.showErrorInfo(RCSApp.getInstance(), String.valueOf(statusCode));
            }
        });
    }

    public void deleteTask(final long taskId) {
        // The local row is deleted only after the server confirms, so a failed request leaves the
        // task in the database.
        EventBus.getDefault().post(new TaskChangeEvent(-9, null));
        HttpEqClient.delete(HttpEqClient.Task.getTaskUpdateUrl(taskId), null, new HuTextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d("TaskMgr::deleteTask: Success=" + responseString);
                TaskDaoHelper.getInstance().deleteTaskById(taskId);
                EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.DELETE_TASK_NOTIFYCHANGE, null));
                JSONObject json = JSONObject.parseObject(responseString);
                String info = json.getString("info");
                UIHelper.showErrorInfo(RCSApp.getInstance(), info);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable arg3) {
                MyLogger.getLogger().e("TaskMgr::deleteTask: onFailure=" + responseString);
                UIHelper.showErrorInfo(RCSApp.getInstance(), String.valueOf(statusCode));
            }
        });
    }

    public void updateReadDynamic(final Dynamic dynamic) {
        // Marks the voice dynamic as played and persists the whole bean on a pool thread; the
        // caller's instance is changed as well.
        EXECUTOR_POOL.execute(new Runnable() {
            @Override
            public void run() {
                dynamic.setVoiceRead(1);
                TaskDaoHelper.getInstance().replaceDynamic(dynamic);
            }
        });
    }

    public void deleteDynamic(final long dynamicId, final long taskId) {
        // Deletes the local row by id on a pool thread.
        EXECUTOR_POOL.execute(new Runnable() {
            @Override
            public void run() {
                TaskDaoHelper.getInstance().deleteDynamic(dynamicId);
            }
        });
    }

    public void sendDynamicFile(final long taskId, long dynamicId, String filePath) {
        // Proceeds for a new file with a path or for a resend of a stored dynamic (non-zero id). A
        // new file's content gets "s=<length in bytes>&n=<name>", e.g. a 2048-byte report.pdf
        // gives "s=2048&n=report.pdf". A resend passes null content and lets sendDynamic load the
        // stored row; type 3 is file.
        if (!TextUtils.isEmpty(filePath) || dynamicId != 0l) {
            if (dynamicId == 0l) {
                File file = new File(filePath);
                sendDynamic(taskId, dynamicId, filePath, 3, "s=" + file.length() + "&n=" + file.getName());
            } else {
                sendDynamic(taskId, dynamicId, null, 3, null);
            }
        }
    }

    public void sendDynamicVoice(final long taskId, long dynamicId, String filePath, int voiceLength) {
        if (!TextUtils.isEmpty(filePath) || dynamicId != 0l) {
            if (dynamicId == 0l) {
                // Voice content gets "l=<voiceLength>", e.g. 12 gives "l=12"; type 1 is audio.
                sendDynamic(taskId, dynamicId, filePath, 1, "l=" + voiceLength);
            } else {
                sendDynamic(taskId, dynamicId, null, 1, null);
            }
        }
    }


    public void sendDynamicImage(final long taskId, long dynamicId, String filePath) {
        if (!TextUtils.isEmpty(filePath) || dynamicId != 0l) {
            if (dynamicId == 0l) {
                // Image dimensions are read from the file so the content carries
                // "w=<width>&h=<height>", e.g. "w=640&h=480"; type 2 is picture.
                final int[] imageInfo = BitmapUtil.getImgRectHandle(filePath);//imageInfo[0]-->宽 imageInfo[1]--->高
                String parmas = "w=" + imageInfo[0] + "&h=" + imageInfo[1];
                sendDynamic(taskId, dynamicId, filePath, 2, parmas);
            } else {
                sendDynamic(taskId, dynamicId, null, 2, null);
            }

        }
    }


    public void sendDynamicText(final long taskId, long dynamicId, String taskContent) {
        // Text goes straight through as content type 0; an empty text with dynamicId 0 is dropped
        // by sendDynamic.
        sendDynamic(taskId, dynamicId, taskContent, 0, null);
    }

    /**
     * 发送task动态,非文本时参数3为文件的路径
     *
     * @param currentContentType 消息内容类型 3:文件 2:图片 1:音频 0:文本
     */
    private synchronized void sendDynamic(final long taskId, long dynamicId, final String taskContent, final int currentContentType, final String params) {
        // Returns when there is neither content nor an id to resend. The method is synchronized on
        // the singleton, so concurrent sends build their rows one at a time.
        if (TextUtils.isEmpty(taskContent) && dynamicId == 0l) return;
        MyLogger.getLogger().d("TaskMgr::sendDynamic, begin");
        final Dynamic dynamic;
        // A new dynamic gets the next local id as both dynamicId and packetId. The server's reply
        // is later matched back by packetId, because dynamicId is replaced with the server's
        // status_id. The creator is the current user, the entry starts read and played, and action
        // is 0, against 3 for a resend.
        if (dynamicId == 0) {
            long currentId = getLocalDynamicId();
            dynamic = new Dynamic();
            dynamic.setVoiceRead(1);
            MyLogger.getLogger().d("TaskMgr::sendDynamic, get local id=" + currentId);
            dynamic.setDynamicId(currentId);
            dynamic.setContentType(currentContentType);
            if (0 == currentContentType) {
                dynamic.setContent(taskContent);
            } else {
                // Media content is the file path plus "?" and the parameters, unless the path
                // already holds a '?' after its first character; e.g. "/sdcard/a.jpg" with
                // "w=640&h=480" becomes "/sdcard/a.jpg?w=640&h=480".
                dynamic.setContent(taskContent.indexOf("?") > 0 ? taskContent : taskContent + "?" + params);
            }
            dynamic.setTaskId(taskId);
            dynamic.setType(0);
            dynamic.setCreator(AccountManager.getInstance().getAccount().getUserId());
            dynamic.setTimeOfCreate(System.currentTimeMillis());
            dynamic.setRead(1);
            dynamic.setPacketId(currentId);
            dynamic.setAction(0);
        } else {
            // A resend reuses the stored row, including its content and packetId, and sets action
            // 3; the row must exist, because the result is used without a null check.
            dynamic = TaskDaoHelper.getInstance().getDynamicDataById(dynamicId);
            dynamic.setAction(3);
        }
        // The UI event is posted before the row is written on a pool thread.
        EventBus.getDefault().post(new DynamicSendEvent(dynamic, taskId));
        MyLogger.getLogger().d("TaskMgr::sendDynamic, set DynamicId=" + dynamic.getDynamicId() + " || packetId=" + dynamic.getPacketId() + " || params=" + params);
        EXECUTOR_POOL.execute(new Runnable() {
            @Override
            public void run() {
                TaskDaoHelper.getInstance().replaceDynamic(dynamic);
            }
        });
        // Text is posted as form data; media is uploaded on a pool thread.
        if (0 == currentContentType) {
            postDynamic(dynamic, taskContent);
        } else {
            EXECUTOR_POOL.execute(new Runnable() {
                @Override
                public void run() {
                    File mFile = new File(taskContent);
                    String fileContent = null;
                    HuHttpBack back;
                    // Only file dynamics read the file into a string and send a JSON description
                    // with its name and type; pictures and audio pass the dynamic with null
                    // content.
                    if (Dynamic.FILE == currentContentType) {
                        try {
                            fileContent = com.evrerel.ercs.tech.util.image.BitmapUtil.fileToString(mFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        JSONObject o = new JSONObject();
                        o.put("fileName", mFile.getName());
                        o.put("fileType", FileUtil.getFileType(mFile.getName()));
                        back = HttpEqClient.Task.postFile(dynamic, fileContent, o.toString());
                    } else {
                        back = HttpEqClient.Task.postFile(dynamic, fileContent, null);
                    }
                    // After a successful upload the stored row is found by packet id, and a
                    // missing row ends the handling. The read flag compares the id with the task's
                    // statusReadTime. Then the server's error code decides between taking
                    // status_id and content and restoring the earlier action with an error
                    // message.
                    if (back.getRetcode() == HuHttpBack.RET_OK) {
                        MyLogger.getLogger().d("TaskMgr::postFile, execute post file success");
                        Dynamic mDynamic = TaskDaoHelper.getInstance().getDynamicDataByPacketId(dynamic.getPacketId());
                        if (mDynamic == null) return;
                        mDynamic.setTimeOfCreate(dynamic.getTimeOfCreate());
                        JSONObject responseObject = back.getAsJson();
                        if (dynamic.getDynamicId() <= Integer.parseInt(getTaskById(dynamic.getTaskId()).getStatusReadTime() + "")) {
                            mDynamic.setRead(Dynamic.READ_TRUE);
                        } else {
                            mDynamic.setRead(Dynamic.READ_FALSE);
                        }
                        int postSuccess = responseObject.getInteger("error");
                        if (postSuccess == 0) {
                            mDynamic.setAction(Dynamic.ACTION_NONE);
                            JSONObject result = responseObject.getJSONObject("result");
                            mDynamic.setDynamicId(result.getLong("status_id"));
                            mDynamic.setContent(result.getString("content"));
                        } else {
                            mDynamic.setAction(dynamic.getAction());
                            UIHelper.showErrorInfo(RCSApp.getInstance(), responseObject.getString("info"));
                        }
                        TaskDaoHelper.getInstance().replaceDynamic(mDynamic);

                    } else {
                        // Upload failures only show the error text; the row keeps the action set
                        // above.
                        UIHelper.showErrorInfo(RCSApp.getInstance(), back.getErrorStr());
                    }
                }
            });
        }
    }

    final void postDynamic(final Dynamic dynamic, final String taskContent) {
        // packet_id is the current dynamicId, which for a new send equals its packetId. Content
        // types map 1 to audio, 3 to file, 2 to picture and anything else to text.
        RequestParams params = new RequestParams();
        params.add("content", taskContent);
        params.add("packet_id", String.valueOf(dynamic.getDynamicId()));
        if (dynamic.getContentType() == 1)
            params.add("content_type", "audio");
        else if (dynamic.getContentType() == 3)
            params.add("content_type", "file");
        else if (dynamic.getContentType() == 2) {
            params.add("content_type", "picture");
        } else {
            params.add("content_type", "text");
        }
        HttpEqClient.post(HttpEqClient.Task.getDynamicUrl(dynamic.getTaskId()), params, new HuTextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d("TaskMgr::postDynamic: Success=" + responseString);
                // The row is looked up by packetId because its dynamicId is about to change; if no
                // row is found, the reply is ignored.
                Dynamic mDynamic = TaskDaoHelper.getInstance().getDynamicDataByPacketId(dynamic.getPacketId());
                if (mDynamic == null) return;
                // Keeps the client's creation time rather than any time from the server.
                mDynamic.setTimeOfCreate(dynamic.getTimeOfCreate());
                JSONObject responseObject = JSONObject.parseObject(responseString);
                if (dynamic.getDynamicId() <= Integer.parseInt(getTaskById(dynamic.getTaskId()).getStatusReadTime() + "")) {
                    mDynamic.setRead(Dynamic.READ_TRUE);
                } else {
                    mDynamic.setRead(Dynamic.READ_FALSE);
                }
                int postSuccess = responseObject.getInteger("error");
                // Error 0 sets ACTION_NONE and takes the server's status_id and content; any other
                // code restores the action the send started with and shows the server's info.
                if (postSuccess == 0) {
                    mDynamic.setAction(Dynamic.ACTION_NONE);
                    JSONObject result = responseObject.getJSONObject("result");
                    mDynamic.setDynamicId(result.getLong("status_id"));
                    mDynamic.setContent(result.getString("content"));
                } else {
                    mDynamic.setAction(dynamic.getAction());
                    UIHelper.showErrorInfo(RCSApp.getInstance(), responseObject.getString("info"));
                }

                TaskDaoHelper.getInstance().replaceDynamic(mDynamic);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable arg3) {
                MyLogger.getLogger().e("TaskMgr::postDynamic: onFailure=" + responseString);
                UIHelper.showErrorInfo(RCSApp.getInstance(), String.valueOf(statusCode));

            }
        });
    }

    public void downLoadFile(final String url, final String filePath, final RequestCallBack<File> requestCallBack) {
        // One HttpUtils is fetched on first use and reused. The wrapper logs each outcome and
        // forwards it only when a callback was given, so callers may pass null, as the audio
        // downloads do.
        if (httpUtils == null)
            httpUtils = HttpUtils.getInstance();
        httpUtils.download(url, filePath, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                if (requestCallBack != null)
                    requestCallBack.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<File> arg0) {
                MyLogger.getLogger().d(url + " down Success, localFile=" + arg0.result.getAbsolutePath());
                if (requestCallBack != null)
                    requestCallBack.onSuccess(arg0);
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                MyLogger.getLogger().d(url + " down Failure, exception=" + arg0.getMessage());
                if (requestCallBack != null)
                    requestCallBack.onFailure(arg0, arg1);
            }
        });
    }

    final Task parseTaskJSON(JSONObject taskJson) {
        // Converts a server task object; a null object gives null. Missing numeric fields read
        // through getLongValue and getIntValue become 0.
        if (taskJson == null) return null;
        Task task = new Task();
        task.setTaskId(taskJson.getLong("task_id"));
        task.setContent(taskJson.getString("name"));
        task.setCreator(taskJson.getString("creator_id"));
        task.setDescription(taskJson.getString("comment"));
        // The comment is a JSON array of parts, and the brief joins the content of the "text"
        // parts in order, e.g. [{"type":"text","content":"Hi
        // "},{"type":"image"},{"type":"text","content":"all"}] gives "Hi all".
        if (!TextUtils.isEmpty(task.getDescription())) {
            JSONArray jsonArray = JSON.parseArray(task.getDescription());
            int len = jsonArray.size();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < len; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                if ("text".equals(object.getString("type"))) {
                    buffer.append(object.getString("content"));
                }
            }
            task.setDescriptionBrief(buffer.toString());
        } else {
            task.setDescriptionBrief("");
        }
        task.setTimeOfCreate(taskJson.getLongValue("create_time"));
        task.setTimeOfDead(taskJson.getLongValue("deadline"));
        task.setTimeOfUpdate(taskJson.getLongValue("update_time"));
        task.setCategory(taskJson.getIntValue("category"));
        task.setStatusCnt(taskJson.getIntValue("status_cnt"));
        task.setStatusReadTime(taskJson.getLongValue("last_read"));
        task.setMembers(taskJson.getString("members"));
        task.setQuote(taskJson.getString("quote"));
        task.setAttachNum(taskJson.getInteger("attachnum"));
        // A quote of type "message" can list audio messages. Each one missing from the voice
        // folder is downloaded there under the MD5 of its URL plus ".amr", the same naming that
        // parseDynamicJSON uses. Any parse error is logged and the quote string is kept as is.
        if (!TextUtils.isEmpty(task.getQuote())) {
            try {
                JSONObject quoteJson = JSONObject.parseObject(task.getQuote());
                if ("message".equals(quoteJson.getString("type"))) {
                    JSONArray jsonArray = quoteJson.getJSONArray("list");
                    int len = jsonArray.size();
                    for (int i = 0; i < len; i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        if ("audio".equals(object.getString("content_type"))) {
                            String fileNanem = MD5.Md5(object.getString("content")) + ".amr";
                            File file = new File(FileUtil.ACCOUNT_VOICE, fileNanem);
                            if (!file.exists()) {
                                downLoadFile(object.getString("content"), file.getAbsolutePath(), null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                MyLogger.getLogger().e("TaskMgr task quote is not a jsonObject !");
            }
        }

        // latest_status entries become the task's dynamic list, and those at or below last_read
        // are also marked played; if parsing throws partway, no list is set.
        if (taskJson.containsKey("latest_status")) {
            List<Dynamic> dynamicList = new ArrayList();
            try {
                JSONArray dynamicArray = taskJson.getJSONArray("latest_status");
                int len = dynamicArray.size();
                for (int i = 0; i < len; i++) {
                    Dynamic updateDynamic = parseDynamicJSON(dynamicArray.getJSONObject(i), task.getStatusReadTime());
                    if (updateDynamic.getDynamicId() <= task.getStatusReadTime()) {
                        updateDynamic.setRead(1);
                        updateDynamic.setVoiceRead(1);
                    }
                    dynamicList.add(updateDynamic);
                }
                task.setDynamicList(dynamicList);
            } catch (Exception e) {
                MyLogger.getLogger().e("TaskMgr latest_status is not a json object !");
            }
        }
        return task;
    }

    final Dynamic parseDynamicJSON(JSONObject dynamicJson, long lastReadTime) {
        Dynamic dynamic = new Dynamic();
        // Action 2 and packetId 0 are set for every parsed entry, while local sends get packetIds
        // from 1 upward.
        dynamic.setAction(2);
        dynamic.setDynamicId(dynamicJson.getLong("status_id"));
        dynamic.setTaskId(dynamicJson.getLong("task_id"));
        dynamic.setTimeOfCreate(dynamicJson.getLong("create_time"));
        dynamic.setTimeOfUpdate(0l);
        String statusContent = dynamicJson.getString("content");
        // A null or empty content is stored as "", so later string calls on it do not fail.
        if (TextUtils.isEmpty(statusContent)) {
            dynamic.setContent("");
        } else {
            dynamic.setContent(statusContent);
        }
        String contentType = dynamicJson.getString("content_type");
        // Server audio is cached the same way as quote audio: MD5 of the URL plus ".amr" in the
        // voice folder, downloaded only when absent.
        if ("audio".equals(contentType)) {
            dynamic.setContentType(1);
            String fileNanem = MD5.Md5(dynamicJson.getString("content")) + ".amr";
            File file = new File(FileUtil.ACCOUNT_VOICE, fileNanem);
            if (!file.exists()) {
                downLoadFile(dynamic.getContent(), file.getAbsolutePath(), null);
            }
        } else if ("picture".equals(contentType)) {
            dynamic.setContentType(2);
        } else if ("file".equals(contentType)) {
            dynamic.setContentType(3);
        } else {
            dynamic.setContentType(0);
        }
        dynamic.setCreator(dynamicJson.getString("creator_id"));
        dynamic.setVoiceRead(1);
        // Ids at or below lastReadTime are read; newer ones are read only when the signed-in user
        // created them, and newer audio from anyone else is also marked unplayed. E.g. with
        // lastReadTime 100, id 90 is read and id 120 from another user is unread and, if audio,
        // unplayed.
        if (dynamic.getDynamicId() <= lastReadTime) {
            dynamic.setRead(1);
        } else {
            if (dynamic.getCreator().equals(AccountManager.getInstance().getAccount().getUserId())) {
                dynamic.setRead(1);
            } else {
                dynamic.setRead(0);
            }
            if (!dynamic.getCreator().equals(AccountManager.getInstance().getAccount().getUserId()) && "audio".equals(contentType)) {//他人发送的语音默认未播放
                dynamic.setVoiceRead(0);
            }
        }
        dynamic.setType(dynamicJson.getInteger("status_type"));
        dynamic.setPacketId(0l);
        return dynamic;
    }

    /**
     * Task的各个属性判断
     */
    public boolean isStar(Integer taskExtra) {
        // Flag helpers over a bit mask: 1 star, 2 mute, 4 complete, with null counted as 0. The
        // set methods OR the bit in and the cancel methods flip it with XOR, e.g. setMute(5) gives
        // 7 and cancelMute(7) gives 5.
        return taskExtra != null && (taskExtra & 1) > 0;
    }

    public int setStar(Integer taskExtra) {
        taskExtra = taskExtra == null ? 0 : taskExtra;
        // e.g. setStar(null) gives 1 and setStar(6) gives 7.
        taskExtra = taskExtra | 1;
        return taskExtra;
    }

    public int cancelStar(Integer taskExtra) {
        taskExtra = taskExtra == null ? 0 : taskExtra;
        // XOR flips bit 1, so a mask of 3 becomes 2.
        taskExtra = taskExtra ^ 1;
        return taskExtra;
    }

    public boolean isMute(Integer taskExtra) {
        // isMute(6) is true because 6 & 2 = 2.
        return taskExtra != null && (taskExtra & 2) > 0;
    }

    public int setMute(Integer taskExtra) {
        taskExtra = taskExtra == null ? 0 : taskExtra;
        taskExtra = taskExtra | 2;
        return taskExtra;
    }

    public int cancelMute(Integer taskExtra) {
        taskExtra = taskExtra == null ? 0 : taskExtra;
        taskExtra = taskExtra ^ 2;
        return taskExtra;
    }

    public boolean isComplete(Integer taskExtra) {
        // isComplete(3) is false because 3 & 4 = 0.
        return taskExtra != null && (taskExtra & 4) > 0;
    }

    public int setComplete(Integer taskExtra) {
        taskExtra = taskExtra == null ? 0 : taskExtra;
        taskExtra = taskExtra | 4;
        return taskExtra;
    }

    public int cancelComplete(Integer taskExtra) {
        taskExtra = taskExtra == null ? 0 : taskExtra;
        taskExtra = taskExtra ^ 4;
        return taskExtra;
    }


    public void taskGetDynamic(Task task) {
        // Counts the task's entries with 0 as the DAO's second argument; a positive count leads to
        // the DAO call with (0, 3), and a count of 0 to the call with (1, 1).
        long noReadSize = TaskDaoHelper.getInstance().getTotalCount(task.getTaskId(), 0);
        MyLogger.getLogger().d("TaskMgr::taskGetDynamic, TaskId is " + task.getTaskId() + " noReadSize=" + noReadSize);

        if (noReadSize > 0) {
            TaskDaoHelper.getInstance().taskGetDynamic(task, 0, 3);
        } else {
            TaskDaoHelper.getInstance().taskGetDynamic(task, 1, 1);
        }
    }

    public void executeSer(Runnable runnable) {
        // Lets other classes run work on the same shared pool.
        EXECUTOR_POOL.execute(runnable);
    }

    public String getSaveImgPath() {
        // Names the file after the current millisecond, inside the image loader's disk cache
        // directory; only the path is returned and no file is created.
        String timeName = System.currentTimeMillis() + "";
        String imgPath = ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath() + File.separator + "img_" + timeName + ".jpg";
        return imgPath;
    }

    /**
     * SharedPreferences存储各种Timestamp
     */
    public void setTaskHttpTimeStamp(long timeStamp) {
        // Keyed by user and corporation, e.g. "u1_c2_TaskHttpTimeStamp", so a different account or
        // corporation starts from 0; commit writes before returning.
        taskPreferences.edit().putLong(AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id() + "_" + PREF_KEY_TASK_HTTP_TIMESTAMP, timeStamp).commit();
    }

    public long getTaskHttpTimeStamp() {
        return taskPreferences.getLong(AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id() + "_" + PREF_KEY_TASK_HTTP_TIMESTAMP, 0);
    }

    public void saveDynamicTimeStamp(long taskId, long timeStamp) {
        // Keyed by task id only, not by user or corporation; getDynamicTimeStamp returns 0 for a
        // task never saved.
        taskPreferences.edit().putLong(taskId + "_" + PREF_KEY_DYNAMIC_TIMESTAMP, timeStamp).commit();
    }

    public long getDynamicTimeStamp(long taskId) {
        return taskPreferences.getLong(taskId + "_" + PREF_KEY_DYNAMIC_TIMESTAMP, 0);
    }

    public SharedPreferences getTaskPreferences() {
        return taskPreferences;
    }

    /**
     * 分配本地DynamicId
     */
    public synchronized long getLocalDynamicId() {
        // Read, increment and write happen under the instance lock, so concurrent sends get
        // distinct ids, and commit persists the counter before returning. E.g. a stored 41 returns
        // and stores 42, and the very first id is 1.
        long currentId = taskPreferences.getLong(PREF_KEY_DYNAMIC_INDEX, 0l) + 1;
        taskPreferences.edit().putLong(PREF_KEY_DYNAMIC_INDEX, currentId).commit();
        return currentId;
    }

    public void clear() {
        // Wipes every key in the file, including the task timestamps and the local id counter,
        // which then restarts at 1.
        taskPreferences.edit().clear().commit();
    }


    /**
     * Fires once on the Timer thread and hands off to the main thread, where the queue is changed
     * and the fetch started.
     */
    private class CheckDynamicTimerTask extends TimerTask {
        private long taskId = 0;

        CheckDynamicTimerTask(long taskId) {
            this.taskId = taskId;
        }

        @Override
        public void run() {
            MyLogger.getLogger().d("TaskMgr::CheckTaskTimerTask, run");
            RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Removes the head, which is the id this task was created for as long as only
                    // appends happened in between; the fetch uses the captured id either way, with
                    // isPull set.
                    if (needChangeDynamicList.size() > 0)
                        needChangeDynamicList.remove(0);
                    getDynamicListFormWeb(taskId, true, "CheckDynamicTimerTask");
                }
            });
        }
    }

    private class CheckTaskTimerTask extends TimerTask {
        private TaskTabFragment.Tab tab = null;

        CheckTaskTimerTask(TaskTabFragment.Tab tab) {
            this.tab = tab;
        }

        @Override
        public void run() {
            MyLogger.getLogger().d("TaskMgr::CheckTaskTimerTask, run");
            // Reset on the timer thread before the fetch, which then runs on the main thread with
            // pullTaskId 0.
            wantLoadingTask = 0;
            RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    getTaskListFormWeb(tab, 0);
                }
            });
        }
    }
}
