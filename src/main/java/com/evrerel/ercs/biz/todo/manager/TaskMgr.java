/*
 * Keeps tasks and their dynamics (status posts) in step between the server over HTTP, the local
 * database through TaskDaoHelper, and the UI through EventBus events. Push messages do not fetch
 * at once: they schedule a delayed task-list refresh on mCheckTaskTimer, or queue a task id in
 * needChangeDynamicList that mCheckDynamicTimer drains one id per round. Each response then checks
 * whether another round is due. The task list is fetched with the saved Last-Modified value as
 * If-Modified-Since, and that value is stored again per user and company in SharedPreferences.
 * Sending a dynamic stores a local record under a counter id, uploads any file, posts it, then
 * rekeys the record with the server's id. Database writes and uploads run on a shared fixed pool,
 * while requests and UI events start from the main thread.
 */
package com.evrerel.ercs.biz.todo.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.base.sendimage.view.ImageShowActivity;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.todo.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.event.notice.DisplugEvent;
import com.evrerel.ercs.biz.todo.event.DynamicDataEvent;
import com.evrerel.ercs.biz.todo.event.DynamicSendEvent;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.event.TaskDataEvent;
import com.evrerel.ercs.biz.todo.event.TaskNotifyEvent;
import com.evrerel.ercs.biz.todo.fragment.TaskTabFragment;
import com.evrerel.ercs.biz.todo.utils.TaskComparable;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.tech.aop.annotation.MainThread;
import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.UploadFileAsync;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.util.data.MD5;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.http.Header;

/**
 * Process-wide singleton, so the timers, queue and flags below are shared by every caller; most
 * work leaves through EventBus events rather than return values.
 */
public class TaskMgr {
    private static final String TAG = "TaskMgr";
    /**
     * Suffix for the task-list Last-Modified key, which is prefixed with "uid_cid"; for uid 7 and
     * cid 3 the key is "7_3_http_timestamp_task_list".
     */
    public static final String HTTP_TIMESTAMP_TASK_LIST = "_http_timestamp_task_list";
    /**
     * Suffix for a per-task dynamics timestamp key, prefixed only with the task id; for task 42
     * the key is "42_http_timestamp_dynamic".
     */
    public static final String HTTP_TIMESTAMP_DYNAMIC = "_http_timestamp_dynamic";
    /**
     * Created on first call to the synchronized getInstance and never reset.
     */
    private static TaskMgr INSTANCE = null;
    /**
     * Sized to the processor count; runs database writes, list loads and file uploads. Being
     * static, it is shared by every use of this class.
     */
    private static final ExecutorService EXECUTOR_POOL = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    /**
     * Preferences file "task_pref" holding the Last-Modified timestamps, the local dynamic id
     * counter under "DYNAMIC_ID", and a map from a server content link to the local path of the
     * file that was sent.
     */
    private SharedPreferences taskPreferences = null;
    /**
     * Created on the first download and reused afterwards.
     */
    private HttpUtils httpUtils = null;
    private TaskComparable taskComparable = null;
    /**
     * Id of the task whose detail is open. It controls whether the "read" flag goes with a
     * dynamics request, which change events are posted after a sync, and whether a notification is
     * suppressed.
     */
    private long currentDetailTaskId = 0;
    /**
     * Non-null only while a task-list refresh is scheduled; receivePullInfo schedules a new one
     * only when this is null, and the private getTaskListFormWeb cancels it and sets it back to
     * null.
     */
    private Timer mCheckTaskTimer;
    /**
     * Non-null only while a dynamics fetch is scheduled; checkDynamicListFormWeb leaves the queue
     * alone while it is set, and getDynamicListFormWeb cancels it and clears it.
     */
    private Timer mCheckDynamicTimer;
    /**
     * Set when a task-list request starts and cleared by checkTaskListFormWeb, which each response
     * path (and each new schedule) calls.
     */
    private boolean isLoadingTask = false;
    /**
     * Count of "task" pushes recorded while a load was flagged. A value above zero makes
     * checkTaskListFormWeb schedule another round even when not forced, and CheckTaskTimerTask
     * sets it back to 0.
     */
    private int wantLoadingTask = 0;
    /**
     * FIFO of task ids whose dynamics must be refetched, kept free of duplicates by
     * putDynamicListPool; the head is peeked when a timer is scheduled and removed only when that
     * timer fires.
     */
    ArrayList<Long> needChangeDynamicList = new ArrayList<Long>();
    /**
     * Matches an HTML img tag: group 1 is the whole tag, group 2 the src value, group 3 the
     * closing quote plus the rest of the tag. For <img class="a" src='x.png'> group 2 is x.png and
     * group 3 is '. At least one character must sit between "<img" and "src".
     */
    public Pattern pattern = Pattern.compile("(<img[^>]+src\\s*=\\s*['\"]([^'\"]+)(['\"][^>]*)>)");

    /**
     * Opens the private "task_pref" preferences from the application that the IMain module gives,
     * so that module must be reachable before the first getInstance call.
     */
    private TaskMgr() {
        taskPreferences = MediatorHelper.getModuleApi(IMain.class).getApplication().getSharedPreferences("task_pref",
                                                                                                         Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads racing on the first call still share one instance.
     */
    public synchronized static TaskMgr getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TaskMgr();
        }
        return INSTANCE;
    }

    /**
     * Callers set the open detail's task id here; the value stays until changed again.
     */
    public void setCurrentDetail(long taskId) {
        currentDetailTaskId = taskId;
    }

    /**
     * May return null when the task is not stored locally; getDynamicListFormWeb checks for that.
     */
    public Task getTaskById(long taskId) {
        return TaskDaoHelper.getInstance().getDataById(taskId);
    }

    /**
     * Lazily built and cached; the same comparator object is returned on later calls.
     */
    public TaskComparable getComparable() {
        if (taskComparable == null) {
            taskComparable = new TaskComparable();
        }
        return taskComparable;
    }

    public Dynamic getDynamicById(long dynamicId) {
        return TaskDaoHelper.getInstance().getDynamicDataById(dynamicId);
    }


    /**
     * 收到推送信息
     *
     * @param parserPullJSON
     */
    public void receivePullInfo(JSONObject parserPullJSON) {
        // Pushes from the current user are ignored. The uid is turned into a string to compare
        // with "from", so uid 1001 matches "1001". A push with no "from" never matches, so it is
        // handled.
        MyLogger.getLogger(TAG).d("TaskMgr::receivePullInfo=" + parserPullJSON.toString() + " || currentDetailTaskId=" +
                                          currentDetailTaskId);
        if (!(MediatorHelper.getModuleApi(IMain.class).getUid() + "").equals(parserPullJSON.getString("from"))) {
            // A "task" push with no timer pending forces a refresh. The 1000 ms passed in becomes
            // 2000 ms, because checkTaskListFormWeb turns any positive delay into 2000. That call
            // also clears isLoadingTask first, so a push that schedules a timer is never counted
            // below.
            if ("task".equals(parserPullJSON.getString("content"))) {
                if (mCheckTaskTimer == null) {
                    MyLogger.getLogger(TAG).d("TaskMgr::receivePullInfo, current timer is null");
                    checkTaskListFormWeb(null, 1000, true);
                }
                // A push is counted in wantLoadingTask only when a timer is already pending and a
                // load is flagged at the same time.
                if (isLoadingTask) {
                    MyLogger.getLogger(TAG).d("TaskMgr::receivePullInfo, current timer is work");
                    wantLoadingTask++;
                }
            } else if ("task_status".equals(parserPullJSON.getString("content"))) {
                // A "task_status" push carries the task id in res_id; that task's dynamics are
                // queued for a delayed fetch.
                long updateTaskId = parserPullJSON.getLong("res_id");
                putDynamicListPool(updateTaskId);
            }
        }
    }

    /**
     * Adds the id only if it is not already queued (Long is unboxed, so ids compare by value),
     * then always asks the queue to start. Queuing 5 twice leaves one 5 in the list.
     */
    private void putDynamicListPool(long taskId) {
        boolean isInLink = false;
        for (Long changeTaskId : needChangeDynamicList) {
            if (changeTaskId == taskId) {
                isInLink = true;
            }
        }
        MyLogger.getLogger(TAG).d("TaskMgr::putDynamicListPool, taskId " + taskId + " isInLink " + isInLink);
        if (!isInLink) {
            needChangeDynamicList.add(taskId);
        }
        checkDynamicListFormWeb();
    }

    /**
     * Peeks at the head id without removing it and schedules one fetch 2000 ms later, but only if
     * no dynamics timer is pending. Each fetch ends by calling this again. A queue of [5, 9]
     * therefore fetches 5, and when that response is handled, schedules 9.
     */
    private void checkDynamicListFormWeb() {
        MyLogger.getLogger(TAG).d("TaskMgr::checkDynamicListFormWeb, pool size is " + needChangeDynamicList.size());
        if (needChangeDynamicList.size() == 0) {
            return;
        }
        long taskId = needChangeDynamicList.get(0);
        if (mCheckDynamicTimer == null) {
            MyLogger.getLogger(TAG).d("TaskMgr::checkDynamicListFormWeb, current timer is not work");
            mCheckDynamicTimer = new Timer();
            mCheckDynamicTimer.schedule(new CheckDynamicTimerTask(taskId), 2000);
        }
    }

    /**
     * Clears the loading flag, then schedules a refresh only when forced or when pushes were
     * counted during the last load. A positive delay is replaced by 2000 ms and a delay of 0 runs
     * at once. After each response this is called with 0 and not forced, so a follow-up runs only
     * if pushes came in meanwhile.
     */
    public void checkTaskListFormWeb(final TaskTabFragment.Tab tab, long delay, boolean forcedWork) {
        isLoadingTask = false;
        MyLogger.getLogger(TAG).d("TaskMgr::checkTaskListFormWeb, wantLoadingTask=" + wantLoadingTask + " || " +
                                          "forcedWork=" + forcedWork);
        if (forcedWork || wantLoadingTask > 0) {
            mCheckTaskTimer = new Timer();
            mCheckTaskTimer.schedule(new CheckTaskTimerTask(tab), (delay > 0 ? 2000 : delay));
        }
    }

    /**
     * Runs on the Timer's own thread and passes the stored tab on to the main-thread fetch.
     */
    private class CheckTaskTimerTask extends TimerTask {
        private TaskTabFragment.Tab tab = null;

        CheckTaskTimerTask(TaskTabFragment.Tab tab) {
            super();
            this.tab = tab;
        }

        @Override
        public void run() {
            MyLogger.getLogger(TAG).d("TaskMgr::CheckTaskTimerTask, run");
            // Reset before the request is made, so only pushes that arrive during this load count
            // toward the next round.
            wantLoadingTask = 0;
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getTaskListFormWeb(tab, 0);
                }
            });
        }
    }

    /**
     * Removes the queue head when it fires (not when scheduled), then fetches the stored task id
     * with isPull true, so new dynamics may raise a notification.
     */
    private class CheckDynamicTimerTask extends TimerTask {
        private long taskId = 0;

        CheckDynamicTimerTask(long taskId) {
            super();
            this.taskId = taskId;
        }

        @Override
        public void run() {
            MyLogger.getLogger(TAG).d("TaskMgr::CheckTaskTimerTask, run");
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread, so removal and the fetch start happen in order with
                    // other main-thread uses of the queue.
                    if (needChangeDynamicList.size() > 0) {
                        needChangeDynamicList.remove(0);
                    }
                    getDynamicListFormWeb(taskId, true, "CheckDynamicTimerTask");
                }
            });
        }
    }

    /**
     * 显示任务图片
     *
     * @param context
     */
    public void showDynamicImage(Context context, long taskId, long dynamicId) {
        // Gathers the image URLs of the task's dynamics returned by queryTask_Dynamics(taskId, -1,
        // 2, 0) and opens the viewer at the one whose id matches.
        List<Dynamic> list = TaskDaoHelper.getInstance().queryTask_Dynamics(taskId, -1, 2, 0);
        if (list != null) {
            ArrayList<String> urlList = new ArrayList<String>();
            int position = 0;
            Dynamic dynamic = null;
            int len = list.size();
            for (int i = 0; i < len; i++) {
                dynamic = list.get(i);
                // Each content must hold a '?', as sendDynamic builds it; only the part before it
                // is the path.
                String filePath = dynamic.getContent().substring(0, dynamic.getContent().indexOf("?"));
                if (filePath.startsWith("http")) {
                    String fileContent = TaskMgr.getInstance().getTaskPreferences().getString(dynamic.getContent(), "");
                    File file = new File(fileContent);
                    if (file.exists()) {
                        filePath = "file://" + fileContent;
                    }
                    urlList.add(filePath);
                } else {
                    urlList.add("file://" + filePath);
                }
                // Stays 0 when no dynamic matches, so the viewer then opens on the first image.
                if (dynamic.getDynamicId() == dynamicId) {
                    position = i;
                }
            }
            ImageShowActivity.showActivity(context, urlList, position);
        }
    }

    /**
     * 从数据库拉取任务
     *
     * @param firstLoad 为true时先更新动态状态
     */
    public void getTaskListFormDb(final boolean firstLoad) {
        // Reads all stored tasks on the pool, attaches each task's dynamics, and posts
        // TaskDataEvent with code 1 and the list, which may be null.
        MyLogger.getLogger(TAG).e("TaskMgr::GetTaskListFormDb");
        EXECUTOR_POOL.execute(new Runnable() {
            @Override
            public void run() {
                // On the first load, updateDynamicAction runs before any task is read, so the
                // dynamics attached below already reflect it.
                if (firstLoad)
                    TaskDaoHelper.getInstance().updateDynamicAction();
                List<Task> tempList = TaskDaoHelper.getInstance().getAllData();
                if (tempList != null) {
                    MyLogger.getLogger(TAG).e("TaskMgr::GetTaskListFormDb，size：" + tempList.size());
                    for (Task t : tempList) {
                        // Goes through getInstance, which returns this same singleton.
                        getInstance().taskGetDynamic(t);
                    }
                }
                EventBus.getDefault().post(new TaskDataEvent(1, firstLoad, tempList));
            }
        });
    }

    /**
     * 从服务器拉取任务
     *
     */
    @MainThread
    public void getTaskListFormWeb(final TaskTabFragment.Tab tab, final long pullTaskId) {
        // Makes sure the request starts on the main thread. Pool threads call this, for example
        // getDynamicListFormWeb, so the hop matters. The argument order is swapped only to reach
        // the private overload.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getTaskListFormWeb(pullTaskId, tab);
        } else {
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getTaskListFormWeb(pullTaskId, tab);
                }
            });
        }

    }

    @MainThread
    private void getTaskListFormWeb(final long pullTaskId, final TaskTabFragment.Tab tab) {
        MyLogger.getLogger(TAG).e("TaskMgr::GetTaskListFormWeb");
        RequestParams params = new RequestParams();
        if (tab != null) {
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
        }
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        if (iMain == null) {
            // With no IMain module, failure code 0 is posted and no request is made.
            EventBus.getDefault().post(new TaskDataEvent(0, false, null));
        } else {
            long user_id = iMain.getUid();
            long crop_id = iMain.getCid();
            // The loading flag is set and any pending refresh timer is dropped, since this request
            // takes its place; purge removes the cancelled task from the timer queue.
            isLoadingTask = true;
            if (mCheckTaskTimer != null) {
                mCheckTaskTimer.cancel();
                mCheckTaskTimer.purge();
                mCheckTaskTimer = null;
            }
            params.put("userid", user_id);
            // The saved Last-Modified is sent as If-Modified-Since; it is 0 before the first
            // successful sync.
            long IfModifiedSince = getTaskHttpTimeStamp();
            MyLogger.getLogger(TAG).d("TaskMgr::GetTaskListFormWeb, IfModifiedSince:" + IfModifiedSince);
            HttpEqClient.get(HttpEqClient.Task.getUserTask(crop_id, user_id), params, IfModifiedSince,
                             new TextHttpResponseHandler() {

                                 public void onFailure(int statusCode, Header[] headers, String responseString,
                                                       Throwable throwable) {
                                     // A 304 arrives through onFailure and is reported as success
                                     // with no data (code 1); any other failure gives code 0. Both
                                     // paths then check for pushes that came in during the load.
                                     if (statusCode == 304) {
                                         EventBus.getDefault().post(new TaskDataEvent(1, false, null));
                                     } else {
                                         EventBus.getDefault().post(new TaskDataEvent(0, false, null));
                                     }
                                     checkTaskListFormWeb(tab, 0, false);
                                 }

                                 public void onSuccess(int statusCode, final Header[] headers, final String
                                         responseString) {
                                     // An empty body, or one that is not a JSON array, is reported
                                     // as failure code 0.
                                     if (TextUtils.isEmpty(responseString)) {
                                         EventBus.getDefault().post(new TaskDataEvent(0, false, null));
                                     } else {
                                         final JSONArray taskArray;
                                         try {
                                             taskArray = JSON.parseArray(responseString);
                                         } catch (Exception e) {
                                             MyLogger.getLogger(TAG).d("TaskMgr::getTaskListFormWeb, success back " +
                                                                               "[" +
                                                                               responseString + "]is not JSON");
                                             EventBus.getDefault().post(new TaskDataEvent(0, false, null));
                                             return;
                                         }

                                         // Each array entry is either a deletion, marked by
                                         // action_type 2, which keeps only task_id, or a full task
                                         // to insert or update.
                                         // [{"task_id":3,"action_type":2},{"task_id":4,...}]
                                         // deletes 3 and updates 4.
                                         final List<Task> tempUpdateList = new ArrayList<Task>();
                                         final List<Long> tempDeleteList = new ArrayList<Long>();

                                         JSONObject tempTask;
                                         int len;
                                         tempUpdateList.clear();
                                         tempDeleteList.clear();
                                         len = taskArray.size();
                                         for (int i = 0; i < len; i++) {
                                             tempTask = taskArray.getJSONObject(i);
                                             MyLogger.getLogger(TAG).d("TaskMgr::getTaskListFormWeb, tempTask:" + tempTask.toJSONString());
                                             // Checking for the key first keeps getInteger from
                                             // returning null for a missing field, which would
                                             // fail when unboxed for the comparison.
                                             if (tempTask.containsKey("action_type") && tempTask.getInteger("action_type") == 2) {
                                                 tempDeleteList.add(tempTask.getLong("task_id"));
                                             } else {
                                                 tempUpdateList.add(parseTaskJSON(tempTask));
                                             }
                                         }
                                         // Skipped on the first sync, when the timestamp is still
                                         // 0. Afterwards one TaskNotifyEvent(0) is posted if any
                                         // updated task has the complete bit (4) set and was
                                         // created by someone other than the current user.
                                         if (getTaskHttpTimeStamp() > 0) {
                                             boolean hasCategory = false;
                                             for (Task task : tempUpdateList) {
                                                 if (getInstance().isComplete(task.getCategory()) && !task.getCreator().equals(MediatorHelper.getModuleApi(IMain.class).getUid() + "")) {
                                                     hasCategory = true;
                                                     break;
                                                 }
                                             }
                                             if (hasCategory) {
                                                 EventBus.getDefault().post(new TaskNotifyEvent(0));
                                             }
                                         }
                                         // The database change runs on the pool. Events for the
                                         // open detail task come only after it, and so does the
                                         // follow-up check, so any next round starts after the
                                         // local data is written.
                                         EXECUTOR_POOL.execute(new Runnable() {
                                             @Override
                                             public void run() {
                                                 TaskDaoHelper.getInstance().changeList(
                                                         tempUpdateList, tempDeleteList
                                                 );
                                                 // Only the task open in detail gets a delete or
                                                 // update event here; other tasks change silently in
                                                 // the database.
                                                 for (long taskId : tempDeleteList) {
                                                     if (taskId == currentDetailTaskId) {
                                                         EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.RESULT_DELETE, taskId));
                                                     }
                                                 }
                                                 for (Task task : tempUpdateList) {
                                                     if (task.getTaskId() == currentDetailTaskId) {
                                                         EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.RESULT_UPDATE, task));
                                                     }
                                                 }

                                                 checkTaskListFormWeb(tab, 0, false);
                                             }
                                         });
                                         // A pullTaskId above 0 comes from a dynamics push for a
                                         // task that was not stored yet. The notification is then
                                         // built from that task's latest_status list.
                                         if (pullTaskId > 0) {
                                             for (Task task : tempUpdateList) {
                                                 if (task.getTaskId() == pullTaskId) {
                                                     MyLogger.getLogger(TAG).d("getTaskListFormWeb showTaskNotification ,pullTaskId:" + pullTaskId);
                                                     showTaskNotification(task, task.getDynamicList());
                                                     break;
                                                 }
                                             }
                                         }
                                         // The first Last-Modified header is saved on a pool
                                         // thread. A numeric value such as "1700000000000" is
                                         // stored as is; a value that is not a long, such as an
                                         // HTTP-date string, stores the current time instead.
                                         if (headers != null) {
                                             Utility.runInThreadPool(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     for (Header header : headers) {
                                                         if (header.getName().equalsIgnoreCase("Last-Modified")) {
                                                             MyLogger.getLogger(TAG)
                                                                    .d("TaskMgr::GetTaskListFormWeb, " +
                                                                            "save " +
                                                                                       "Last-Modified is " +
                                                                                       header.getValue());
                                                             try {
                                                                 setTaskHttpTimeStamp(Long.parseLong(header.getValue
                                                                        ()));
                                                             } catch (NumberFormatException e) {
                                                                 setTaskHttpTimeStamp(System.currentTimeMillis());
                                                                 MyLogger.getLogger(TAG).e("TaskMgr::GetTaskListFormWeb, Last-Modified is not long", e);
                                                             }

                                                             break;
                                                         }
                                                     }
                                                 }
                                             });
                                         }
                                     }
                                 }
                             }
                            );
        }
    }

    /**
     * Runs on the UI thread and posts every stored dynamic of the task, marking them read. When
     * dynamicId is above 0 it also reports that dynamic's index, or -1 if none matches. With
     * needRefresh it then fetches from the server without raising notifications.
     */
    public void getDynamicListFormDb(final long taskId, final long dynamicId, final boolean needRefresh) {
        MyLogger.getLogger(TAG).d("TaskMgr::getDynamicListFormDb, taskId=" + taskId + " || needRefresh=" +
                                          needRefresh + " || dynamicId=" + dynamicId);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                List<Dynamic> dynamicList = TaskDaoHelper.getInstance().queryTask_Dynamics(taskId, -1, -1, 0);
                if (dynamicList != null) {
                    // Read marks are updated only when the query returned a list; a null list
                    // posts no event at all.
                    TaskDaoHelper.getInstance().updateDynamicRead(taskId);
                    int position = -1;
                    if (dynamicId > 0) {
                        int len = dynamicList.size();
                        for (int i = 0; i < len; i++) {
                            if (dynamicList.get(i).getDynamicId() == dynamicId) {
                                position = i;
                                break;
                            }
                        }
                    }
                    EventBus.getDefault().post(new DynamicDataEvent(dynamicList, taskId, position));
                }
                if (needRefresh) {
                    MyLogger.getLogger(TAG).d("TaskMgr::getDynamicListFormDb ,needRefresh ");
                    TaskMgr.this.getDynamicListFormWeb(taskId, false, "getDynamicListFormDb");
                }
            }
        });
    }


    /**
     * 从服务器拉取某个task的动态
     */
    public void getDynamicListFormWeb(final long taskId, final boolean isPull, String fromWhere) {
        // Fetches all dynamics of one task, stores them, and posts an update event. When called
        // from the queue it may also notify or refresh tasks. It ends by calling
        // checkDynamicListFormWeb, which moves the queue on to the next task.
        MyLogger.getLogger(TAG).d("TaskMgr::getDynamicListFormWeb, taskId=" + taskId + " || isPull=" + isPull + " " +
                                          "|| fromWhere=" + fromWhere);
        // A pending dynamics timer is cancelled because this request covers the current round; the
        // queue is resumed from the response handlers.
        if (mCheckDynamicTimer != null) {
            mCheckDynamicTimer.cancel();
            mCheckDynamicTimer.purge();
            mCheckDynamicTimer = null;
        }
        RequestParams params = new RequestParams();
        // "read" is sent only for the task open in detail.
        if (currentDetailTaskId == taskId) {
            params.add("read", "true");
        }
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        if (iMain != null) {
            long user_id = iMain.getUid();
            params.add("user_id", user_id + "");
            // The third argument is 0, where the task list passes its saved Last-Modified, so this
            // request carries no saved timestamp.
            HttpEqClient.get(HttpEqClient.Task.getDynamicUrl(taskId), params, 0, new TextHttpResponseHandler() {
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A failed request still moves the queue on to the next task.
                    checkDynamicListFormWeb();
                }

                public void onSuccess(int statusCode, final Header[] headers, final String responseString) {
                    // Parsing and database work run on the pool; an empty body does nothing
                    // further.
                    if (!TextUtils.isEmpty(responseString))
                        EXECUTOR_POOL.execute(new Runnable() {
                            @Override
                            public void run() {
                                final JSONArray dynamicArray;
                                try {
                                    dynamicArray = JSON.parseArray(responseString);
                                } catch (Exception e) {
                                    MyLogger.getLogger(TAG).d("TaskMgr::getDynamicListFormWeb, success back [" +
                                                                      responseString + "]is not JSON");
                                    return;
                                }
                                // A task missing locally gives a read marker of 0, so
                                // parseDynamicJSON marks as read only dynamics whose id is 0 or
                                // below, or that the current user created.
                                Task task = getTaskById(taskId);
                                List<Dynamic> dynamicList = new ArrayList<Dynamic>();
                                JSONObject tempDynamic;
                                int len = dynamicArray.size();
                                for (int i = 0; i < len; i++) {
                                    tempDynamic = dynamicArray.getJSONObject(i);
                                    dynamicList.add(parseDynamicJSON(tempDynamic, task == null ? 0 :
                                            task.getStatusReadTime()));
                                }
                                // Last-Modified is saved under this task's key when numeric.
                                // X-Status-Cnt, when it differs from the stored count, updates the
                                // count and update time and rewrites the task row.
                                if (headers != null) {
                                    for (Header header : headers) {
                                        if (header.getName().equalsIgnoreCase("Last-Modified")) {
                                            MyLogger.getLogger(TAG).d("TaskMgr::getDynamicListFormWeb, save Last-Modified is " + header.getValue());
                                            try {
                                                saveDynamicTimeStamp(taskId, Long.parseLong(header.getValue()));
                                            } catch (NumberFormatException e) {
                                                MyLogger.getLogger(TAG).e("TaskMgr::getDynamicListFormWeb, " +
                                                                                 "Last-Modified is not long", e);
                                            }

                                        } else if (header.getName().equalsIgnoreCase("X-Status-Cnt") && task != null) {
                                            int cnt = Integer.parseInt(header.getValue());
                                            if (cnt != task.getStatusCnt()) {
                                                task.setStatusCnt(cnt);
                                                task.setTimeOfUpdate(System.currentTimeMillis());
                                                TaskDaoHelper.getInstance().replaceTask(task);
                                            }
                                        }
                                    }
                                }
                                if (isPull) {
                                    if (task != null) {
                                        for (Dynamic dynamic : dynamicList) {
                                            if (dynamic.getType() == 1) {
                                                getTaskListFormWeb(null, 0);
                                                break;
                                            }
                                        }
                                        MyLogger.getLogger(TAG).d("getDynamicListFormWeb showTaskNotification ");
                                        showTaskNotification(task, dynamicList);
                                    } else {
                                        MyLogger.getLogger(TAG).d("TaskMgr::getDynamicListFormWeb, receivePull but" +
                                                                          " db task is null");
                                        TaskMgr.this.getTaskListFormWeb(null, taskId);
                                    }
                                }
                                // Stores the fetched list and posts an update event flagged for
                                // dynamics; the task in it is null when it is not stored locally.
                                TaskDaoHelper.getInstance().changeDynamicList(taskId, dynamicList);
                                TaskChangeEvent taskChangeEvent = new TaskChangeEvent(TaskChangeEvent.RESULT_UPDATE, task);
                                taskChangeEvent.setForDynamic(true);
                                EventBus.getDefault().post(taskChangeEvent);
                                // Called after the database write, so the next queued task is
                                // fetched only after this one is stored.
                                checkDynamicListFormWeb();
                            }
                        });
                }
            });
        }
    }

    @MainThread
    private void showTaskNotification(Task task, List<Dynamic> dynamicList) {
        // Nothing happens while the task is open in detail. A dynamic of type 1 whose content is
        // not "3", "5", "6" or "7" suppresses the system notification, and so does the task's mute
        // bit (2). DisplugEvent(86L) is still posted whenever the list is not empty. An empty list
        // leaves notifyDynamic null and posts nothing.
        if (currentDetailTaskId != task.getTaskId()) {
            MyLogger.getLogger(TAG).d("showTaskNotification");
            Dynamic notifyDynamic = null;
            boolean ignoreNotify = false;
            // only the first dynamic decides the notification
            for (Dynamic dynamic : dynamicList) {
                if (dynamic.getType() == 1) {
                    if (!dynamic.getContent().equals("3") && !dynamic.getContent().equals("6")
                            && !dynamic.getContent().equals("5") && !dynamic.getContent().equals("7")) {
                        MyLogger.getLogger(TAG).w("showTaskNotification ignoreNotify");
                        ignoreNotify = true;
                    }
                    notifyDynamic = dynamic;
                    break;
                } else {
                    notifyDynamic = dynamic;
                    break;
                }
            }
            if (notifyDynamic != null) {
                if (!ignoreNotify && !getInstance().isMute(task.getCategory())) {
                    // The count passed is the whole list size, while creator, content and types
                    // come from the first dynamic only.
                    TaskNotificationManager.getInstance(MediatorHelper.getModuleApi(IMain.class).getApplication())
                            .showTaskNotification(task.getTaskId(), task.getContent(),
                                    dynamicList.size(),
                                    notifyDynamic.getCreator(), notifyDynamic.getContent(),
                                    notifyDynamic.getContentType(), notifyDynamic.getType());
                }
                EventBus.getDefault().post(new DisplugEvent(86L));
            }
        }
    }

    /**
     * 添加任务
     *
     * @param content
     * @param quote
     */
    public void saveTask(final String content, String quote) {
        // Empty content returns before any event. Otherwise the add form is told to close and show
        // loading before the request.
        if (TextUtils.isEmpty(content))
            return;
        EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_CLOSE_ADD, null));
        EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_LOAD_ADD, null));
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(content)) {
            params.add("name", content);
        }
        if (!TextUtils.isEmpty(quote)) {
            params.add("quote", quote);
        }
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        if (iMain == null) {
            // Failure events carry the typed content back to the UI.
            EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_ERROR_ADD, content));
        } else {
            long user_id = iMain.getUid();
            long crop_id = iMain.getCid();
            params.put("userid", user_id);
            HttpEqClient.post(HttpEqClient.Task.getSaveTask(crop_id, user_id), params,
                              new TextHttpResponseHandler() {
                                  public void onFailure(int statusCode, Header[] headers, String responseString,
                                                        Throwable throwable) {
                                      EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_ERROR_ADD, content));
                                  }

                                  public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                      JSONObject taskJSON;
                                      try {
                                          taskJSON = JSON.parseObject(responseString);
                                      } catch (Exception e) {
                                          MyLogger.getLogger(TAG).d("TaskMgr::saveTask, success back [" + responseString + "]is not JSON");
                                          EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_ERROR_ADD, content));
                                          return;
                                      }
                                      // On success the returned task is stored first, then
                                      // OVER_ADD ends the loading state and RESULT_ADD carries the
                                      // new task.
                                      final Task task = parseTaskJSON(taskJSON);
                                      TaskDaoHelper.getInstance().replaceTask(task);
                                      EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_OVER_ADD, null));
                                      EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.RESULT_ADD, task));
                                  }
                              }
                             );
        }
    }

    /**
     * 更新任务
     *
     */
    public void updateTask(final long taskId, final String content, String description, final long timeOfDead,
                           final String JsonMember, int category) {
        // Only fields with a value are sent: an empty string, timeOfDead of 0 or less, and
        // category -1 are left out. Category 0 is sent but deadline 0 is not. The error event
        // carries a message on a missing module, the response body on failure, and null on an
        // unreadable reply.
        RequestParams params = new RequestParams();
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        if (iMain == null) {
            EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_ERROR_UPDATE, "获取当前用户id失败"));
        } else {
            long user_id = iMain.getUid();
            long crop_id = iMain.getCid();
            params.add("user_id", user_id + "");
            if (!TextUtils.isEmpty(content)) {
                params.add("name", content);
            }
            if (!TextUtils.isEmpty(description)) {
                params.add("comment", description);
            }
            if (!TextUtils.isEmpty(JsonMember)) {
                params.add("members", JsonMember);
            }
            if (timeOfDead > 0) {
                params.add("deadline", String.valueOf(timeOfDead));
            }
            if (category > -1) {
                params.add("category", String.valueOf(category));
            }
            EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_LOAD_UPDATE, null));

            HttpEqClient.put(HttpEqClient.Task.getTaskUpdateUrl(taskId, crop_id), params,
                             new TextHttpResponseHandler() {
                                 public void onFailure(int statusCode, Header[] headers, String responseString,
                                                       Throwable throwable) {
                                     MyLogger.getLogger(TAG).e("TaskMgr::updateTask, onFailure" +
                                                                       ",statusCode:" + statusCode + ",responseString" +
                                                                       responseString);
                                     EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_ERROR_UPDATE, responseString));
                                 }

                                 public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                     MyLogger.getLogger(TAG).d("TaskMgr::updateTask, success, responseString：" +
                                                                       responseString);
                                     JSONObject taskJSON;
                                     try {
                                         taskJSON = JSON.parseObject(responseString);
                                     } catch (Exception e) {
                                         MyLogger.getLogger(TAG).d("TaskMgr::updateTask, success, back [" +
                                                                           responseString + "]is not JSON");
                                         EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_ERROR_UPDATE, null));
                                         return;
                                     }
                                     Task task = parseTaskJSON(taskJSON);
                                     // The parsed latest_status list is dropped before storing,
                                     // and the task's dynamics are fetched from the server
                                     // afterwards.
                                     task.setDynamicList(null);
                                     TaskDaoHelper.getInstance().replaceTask(task);
                                     EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_OVER_UPDATE, null));
                                     EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.RESULT_UPDATE, task));
                                     getDynamicListFormWeb(task.getTaskId(), false, "updateTask");
                                 }
                             });
        }
    }


    /**
     * 删除任务
     *
     */
    public void deleteTask(final long taskId) {
        // The loading event is posted before the module check, so each path ends in either
        // ERROR_DELETE or the success events.
        EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_LOAD_DELETE, null));
        RequestParams params = new RequestParams();
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        if (iMain == null) {
            EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_ERROR_DELETE, null));
        } else {
            long user_id = iMain.getUid();
            params.add("user_id", user_id + "");
            HttpEqClient.delete(HttpEqClient.Task.getTaskDeleteUrl(taskId), params,
                                new TextHttpResponseHandler() {
                                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                                          Throwable throwable) {
                                        EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_ERROR_DELETE, null));
                                    }

                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        // The row is deleted and the timestamp reset before
                                        // events -10 and 4 are posted.
                                        TaskDaoHelper.getInstance().deleteTask(taskId);
                                        saveDynamicTimeStamp(taskId, 0);
                                        EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_OVER_DELETE, taskId));
                                        EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.RESULT_DELETE_ME, taskId));
                                    }
                                }
                            );
        }
    }


    /**
     * 标记语音动态为已读
     *
     * @param dynamic
     */
    public void updateReadDynamic(final Dynamic dynamic) {
        // Sets voice-read on the caller's own object and writes it on the pool; the caller's
        // object is changed too.
        EXECUTOR_POOL.execute(new Runnable() {
            @Override
            public void run() {
                dynamic.setVoiceRead(1);
                TaskDaoHelper.getInstance().replaceDynamic(dynamic);
            }
        });
    }

    /**
     * 删除动态
     *
     * @param dynamicId
     */
    public void deleteDynamic(final long dynamicId, long taskId) {
        // Removes only the local row on the pool; no server request is made and taskId is not
        // read.
        EXECUTOR_POOL.execute(new Runnable() {
            @Override
            public void run() {
                TaskDaoHelper.getInstance().deleteDynamic(dynamicId);
            }
        });
    }

    /**
     * 发送动态 文件
     *
     * @param taskId
     * @param dynamicId 为0代表新增动态 否则为重发动态
     * @param filePath
     */
    public void sendDynamicFile(long taskId, long dynamicId, String filePath) {
        // dynamicId 0 sends a new file dynamic (content type 3) with size and name. A 2048-byte
        // report.pdf gives "s=2048&n=report.pdf". A non-zero id resends the stored dynamic with
        // null content and params.
        if (TextUtils.isEmpty(filePath) && dynamicId == 0)
            return;
        if (dynamicId == 0) {
            File file = new File(filePath);
            sendDynamic(taskId, dynamicId, filePath, 3, "s=" + file.length() + "&n=" + file.getName());
        } else {
            sendDynamic(taskId, dynamicId, null, 3, null);
        }
    }


    /**
     * 发送动态 语音
     *
     * @param taskId
     * @param dynamicId
     * @param filePath
     * @param duration
     */
    public void sendDynamicVoice(long taskId, long dynamicId, String filePath, int duration) {
        // A new voice dynamic uses content type 1 with its length; a 12-unit recording gives
        // "l=12". A non-zero id resends the stored one.
        if (TextUtils.isEmpty(filePath) && dynamicId == 0)
            return;
        if (dynamicId == 0) {
            sendDynamic(taskId, dynamicId, filePath, 1, "l=" + duration);
        } else {
            sendDynamic(taskId, dynamicId, null, 1, null);
        }
    }

    /**
     * 发送动态 图片
     *
     * @param taskId
     * @param dynamicId
     * @param filePath
     */
    public void sendDynamicImage(long taskId, long dynamicId, String filePath) {
        // A new image dynamic uses content type 2 with the image's size; a 640 by 480 image gives
        // "w=640&h=480". A non-zero id resends the stored one.
        if (TextUtils.isEmpty(filePath) && dynamicId == 0)
            return;
        if (dynamicId == 0) {
            int[] imageInfo = BitmapUtil.getImgRectHandle(filePath);
            String parmas = "w=" + imageInfo[0] + "&h=" + imageInfo[1];
            sendDynamic(taskId, dynamicId, filePath, 2, parmas);
        } else {
            sendDynamic(taskId, dynamicId, null, 2, null);
        }
    }

    /**
     * 发送文字
     *
     * @param taskId
     * @param textContent
     */
    public void sendDynamicText(long taskId, long dynamicId, String textContent) {
        // Text uses content type 0 and no params. The text itself is the content, so empty text
        // with dynamicId 0 is dropped inside sendDynamic.
        sendDynamic(taskId, dynamicId, textContent, 0, null);
    }


    /**
     * Synchronized, so two sends cannot take the same local id or interleave their setup. Empty
     * content is allowed only for a resend, and without a network a toast is shown before any
     * record is made.
     */
    private synchronized void sendDynamic(final long taskId, final long dynamicId, final String content, final int
            category, final String params) {
        if (TextUtils.isEmpty(content) && dynamicId == 0)
            return;
        MyLogger.getLogger(TAG).d("TaskMgr::sendDynamic, begin");
        if (!NetUtils.isConnected(MediatorHelper.getModuleApi(IMain.class).getApplication())) {
            Toast.makeText(MediatorHelper.getModuleApi(IMain.class).getApplication(), "网络连接失败，请检查网络后再试", Toast
                    .LENGTH_SHORT).show();
            return;
        }
        Dynamic tempDynamic;
        // A new dynamic gets the next local counter id, used as both its dynamic id and packet id
        // until the server assigns one. Non-text content becomes "path?params" unless it already
        // holds '?' after the first character. "/sdcard/a.amr" with "l=12" becomes
        // "/sdcard/a.amr?l=12".
        if (dynamicId == 0) {
            long currentId = getLocalDynamicId();
            tempDynamic = new Dynamic();
            tempDynamic.setVoiceRead(1);
            MyLogger.getLogger(TAG).d("TaskMgr::sendDynamic, get local id=" + currentId);
            tempDynamic.setDynamicId(currentId);
            tempDynamic.setContentType(category);
            if (category == 0) {
                tempDynamic.setContent(content);
            } else {
                tempDynamic.setContent(content.indexOf("?") > 0 ? content : (content + "?" + params));

            }
            tempDynamic.setTaskId(taskId);
            tempDynamic.setType(0);
            tempDynamic.setCreator(MediatorHelper.getModuleApi(IMain.class).getUid() + "");
            tempDynamic.setTimeOfCreate(System.currentTimeMillis());
            tempDynamic.setRead(1);
            tempDynamic.setPacketId(currentId);
            tempDynamic.setAction(0);
        } else {
            // A resend reloads the stored dynamic and marks it with action 3; its content already
            // holds "path?params".
            tempDynamic = TaskDaoHelper.getInstance().getDynamicDataById(dynamicId);
            tempDynamic.setAction(3);
        }
        // The send event goes out before the database write, so the UI shows the pending dynamic
        // at once while the row is stored on the pool.
        EventBus.getDefault().post(new DynamicSendEvent(tempDynamic, taskId));

        MyLogger.getLogger(TAG).d("TaskMgr::sendDynamic, set DynamicId=" + tempDynamic.getDynamicId() + " || " +
                "packetId=" + tempDynamic.getPacketId() + " || params=" + params);
        final Dynamic dynamic = tempDynamic;
        EXECUTOR_POOL.execute(new Runnable() {
            @Override
            public void run() {
                TaskDaoHelper.getInstance().replaceDynamic(dynamic);
            }
        });
        // Text is posted straight away; other types are first uploaded on the pool and then posted
        // with the resulting link.
        if (category == 0) {
            postDynamic(dynamic, content);
        } else {
            EXECUTOR_POOL.execute(new Runnable() {
                @Override
                public void run() {
                    // Uploads use file type 35, or 34 for images. An image is compressed into a
                    // new cache file. When the result's third value is 1, the compressed file is
                    // sent, and the content keeps the original path but takes the compressed width
                    // and height.
                    File file = new File(dynamic.getContent().substring(0, dynamic.getContent().indexOf("?")));
                    int fileType = 35;
                    if (dynamic.getContentType() == 2) {
                        fileType = 34;
                        String newFile = getSaveImgPath();
                        int[] bitmapInfo = BitmapUtil.imageCompressBack(file.getAbsolutePath(), newFile);
                        if (bitmapInfo != null && bitmapInfo[2] == 1) {
                            dynamic.setContent(file.getAbsolutePath() + "?w=" + bitmapInfo[0] + "&h=" + bitmapInfo[1]);
                            file = new File(newFile);
                        }
                    }
                    ProgressListener listener = new ProgressListener() {
                        @Override
                        public void onSuccess(Response response) {

                        }

                        @Override
                        public void update(int current, boolean done) {
                            // Progress events, with action 1, are posted only for file dynamics
                            // (type 3).
                            if (dynamic.getContentType() == 3) {
                                dynamic.setAction(1);
                                dynamic.progress = current;
                                EventBus.getDefault().post(new DynamicSendEvent(dynamic, dynamic.getTaskId()));
                            }
                        }

                        @Override
                        public void onError(String message) {

                        }
                    };

                    // The upload blocks this pool thread until it finishes. Any 2xx status counts
                    // as success, since 201 / 100 gives 2.
                    UploadFileAsync.ResponseHandler responseHandler = UploadFileAsync
                            .post("/file/rest/uploadservices/uploadfile",
                                    file, fileType, listener);
                    MyLogger.getLogger(TAG).d("TaskMgr::sendDynamic::UploadFileAsync->imageCompress, statusCode=" +
                            responseHandler.statusCode + " || responseString=" + responseHandler.responseString);
                    if (responseHandler.statusCode / 100 == 2) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(responseHandler.responseString);
                            String temp;
                            // real_link is preferred over original_link, and the original params
                            // after '?' are added back on. A link not starting with "http:" gets
                            // the file server prefix, so "/f/abc" with "w=640&h=480" becomes that
                            // prefix plus "/f/abc?w=640&h=480".
                            if (jsonObject.containsKey("real_link")) {
                                temp = jsonObject.getString("real_link") + "?" + dynamic.getContent().substring
                                        (dynamic.getContent().indexOf("?") + 1);
                            } else {
                                temp = jsonObject.getString("original_link") + "?" + dynamic.getContent().substring(dynamic.getContent().indexOf("?") + 1);

                            }
                            final String url = temp.startsWith("http:") ? temp : (HttpEqClient
                                    .getHttpAppFileServer() + temp);
                            // The post itself is started from the main thread.
                            ThreadUtil.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    postDynamic(dynamic, url);
                                }
                            });
                        } catch (Exception e) {
                            MyLogger.getLogger(TAG).d("TaskMgr::UploadFileAsync, success back [" +
                                    responseHandler.responseString + "]is not JSON");
                            // A reply that cannot be read, or a non-2xx status, stores action -1
                            // and posts the dynamic so the UI shows it as failed.
                            dynamic.setAction(-1);
                            TaskDaoHelper.getInstance().replaceDynamic(dynamic);
                            EventBus.getDefault().post(new DynamicSendEvent(dynamic, dynamic.getTaskId()));
                            return;
                        }
                    } else {
                        dynamic.setAction(-1);
                        TaskDaoHelper.getInstance().replaceDynamic(dynamic);
                        EventBus.getDefault().post(new DynamicSendEvent(dynamic, dynamic.getTaskId()));
                    }
                }
            });
        }
    }

    /**
     * Sends the content, or the uploaded link, with the local id as packet_id. Content type 1 maps
     * to audio, 3 to file, 2 to picture and anything else to text.
     */
    private void postDynamic(final Dynamic dynamic, String content) {
        RequestParams params = new RequestParams();
        params.add("content", content);
        params.add("packet_id", String.valueOf(dynamic.getDynamicId()));
        if (dynamic.getContentType() == 1) {
            params.add("content_type", "audio");
        } else if (dynamic.getContentType() == 3) {
            params.add("content_type", "file");
        } else if (dynamic.getContentType() == 2) {
            params.add("content_type", "picture");
        } else {
            params.add("content_type", "text");
        }
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        // With no module, and on any request or parse failure, the dynamic is marked -1, stored on
        // the pool and posted as failed.
        if (iMain == null) {
            dynamic.setAction(-1);
            EXECUTOR_POOL.execute(new Runnable() {
                @Override
                public void run() {
                    TaskDaoHelper.getInstance().replaceDynamic(dynamic);
                }
            });
            EventBus.getDefault().post(new DynamicSendEvent(dynamic, dynamic.getTaskId()));
        } else {
            long user_id = iMain.getUid();
            params.add("user_id", user_id + "");
            HttpEqClient.post(HttpEqClient.Task.getDynamicUrl(dynamic.getTaskId()), params,
                              new TextHttpResponseHandler() {
                                  public void onFailure(int statusCode, Header[] headers, String responseString,
                                                        Throwable throwable) {
                                      dynamic.setAction(-1);
                                      EXECUTOR_POOL.execute(new Runnable() {
                                          @Override
                                          public void run() {
                                              TaskDaoHelper.getInstance().replaceDynamic(dynamic);
                                          }
                                      });
                                      EventBus.getDefault().post(new DynamicSendEvent(dynamic, dynamic.getTaskId()));
                                  }

                                  public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                      JSONObject object;
                                      try {
                                          object = JSON.parseObject(responseString);
                                      } catch (Exception e) {
                                          MyLogger.getLogger(TAG).d("TaskMgr::postDynamic, success back [" +
                                                                            responseString + "]is not JSON");
                                          dynamic.setAction(-1);
                                          EXECUTOR_POOL.execute(new Runnable() {
                                              @Override
                                              public void run() {
                                                  TaskDaoHelper.getInstance().replaceDynamic(dynamic);
                                              }
                                          });
                                          EventBus.getDefault().post(new DynamicSendEvent(dynamic, dynamic.getTaskId()));
                                          return;
                                      }
                                      final JSONObject dynamicJSON = object;
                                      Utility.runInThreadPool(new Runnable() {
                                          @Override
                                          public void run() {
                                              // The local content is kept before it is replaced,
                                              // since its path part is still needed after the
                                              // server's content, id and time are set and the
                                              // action becomes 2.
                                              String fileContent = dynamic.getContent();
                                              dynamic.setAction(2);
                                              dynamic.setDynamicId(dynamicJSON.getLong("status_id"));
                                              dynamic.setTimeOfCreate(dynamicJSON.getLong("create_time"));
                                              dynamic.setContent(dynamicJSON.getString("content"));
                                              if (dynamic.getContentType() == 1) {
                                                  // The recording is copied to the voice folder under
                                                  // MD5 of the server content plus ".amr". That is the
                                                  // name parseDynamicJSON looks for, so no download
                                                  // follows. A copy error is ignored.
                                                  File file = new File(fileContent.substring(0, fileContent.indexOf("?")));
                                                  File newFile = new File(FileUtil.ACCOUNT_VOICE, MD5.Md5(dynamicJSON.getString("content")) + ".amr");
                                                  try {
                                                      FileUtils.copyFile(file, newFile);
                                                  } catch (IOException e) {
                                                  }
                                              }
                                              // For files and pictures, the server content is
                                              // mapped to the local path; showDynamicImage reads
                                              // this map to show the local copy.
                                              if (dynamic.getContentType() == 3 || dynamic.getContentType() == 2) {
                                                  taskPreferences.edit().putString(dynamic.getContent(), fileContent
                                                          .substring(0, fileContent.indexOf("?"))).commit();
                                              }
                                              MyLogger.getLogger(TAG).d("TaskMgr::postDynamic, changeDynamicKey " +
                                                                                "DynamicId=" + dynamic
                                                                                .getDynamicId() + " || packetId=" +
                                                                                dynamic
                                                                                        .getPacketId());

                                              // The row is rekeyed to the server id. packetId
                                              // still holds the local id that this row was stored
                                              // under.
                                              TaskDaoHelper.getInstance().changeDynamicKey(dynamic);
                                              // The stored task's dynamic count goes up by one and
                                              // its update time is set to now; the event is posted
                                              // before the row is rewritten.
                                              Task task = getTaskById(dynamic.getTaskId());
                                              task.setStatusCnt(task.getStatusCnt() + 1);
                                              task.setTimeOfUpdate(System.currentTimeMillis());
                                              TaskChangeEvent taskChangeEvent = new TaskChangeEvent(TaskChangeEvent.RESULT_UPDATE, task);
                                              taskChangeEvent.setForDynamic(true);
                                              EventBus.getDefault().post(taskChangeEvent);
                                              TaskDaoHelper.getInstance().replaceTask(task);
                                              EventBus.getDefault().post(new DynamicSendEvent(dynamic, dynamic
                                                              .getTaskId()));
                                          }
                                      });
                                  }
                              }
                             );
        }
    }

    /**
     * Downloads to filePath and forwards each callback to requestCallBack when one is given. A
     * null callback only logs; the parse helpers pass null for audio prefetches.
     */
    public void downLoadFile(final String url, final String filePath, final RequestCallBack<File> requestCallBack) {
        if (httpUtils == null) {
            httpUtils = HttpUtils.getInstance();
        }
        httpUtils.download(url, filePath, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                if (requestCallBack != null)
                    requestCallBack.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                MyLogger.getLogger(TAG).d(url + " down Success, localFile=" + responseInfo.result.getAbsolutePath());
                if (requestCallBack != null)
                    requestCallBack.onSuccess(responseInfo);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                MyLogger.getLogger(TAG).d(url + " down Failure, exception=" + e.getMessage());
                if (requestCallBack != null)
                    requestCallBack.onFailure(e, s);
            }
        });
    }


    /**
     * Returns null for null input; otherwise builds a Task, prefetches quoted audio, and parses
     * any latest_status list.
     */
    private Task parseTaskJSON(JSONObject taskJson) {
        Task task;
        if (taskJson == null) {
            task = null;
        } else {
            task = new Task();
            task.setTaskId(taskJson.getLong("task_id"));
            task.setContent(taskJson.getString("name"));
            task.setCreator(taskJson.getString("creator_id"));
            task.setDescription(taskJson.getString("comment"));
            // "comment" is read as a JSON array of parts, and the brief joins the content of the
            // "text" parts only. [{"type":"text","content":"Hi
            // "},{"type":"image"},{"type":"text","content":"all"}] gives "Hi all".
            if (!TextUtils.isEmpty(task.getDescription())) {
                JSONArray jsonArray = JSON.parseArray(task.getDescription());
                JSONObject object;
                StringBuffer buffer = new StringBuffer();
                for (int i = 0, len = jsonArray.size(); i < len; i++) {
                    object = jsonArray.getJSONObject(i);
                    if ("text".equals(object.getString("type"))) {
                        buffer.append(TextUtils.isEmpty(object.getString("content")) ? "" : object.getString("content"));
                    }
                }
                task.setDescriptionBrief(buffer.toString());
            } else {
                task.setDescriptionBrief("");
            }
            // The Value getters give 0 for missing fields, so a task with no deadline stores 0.
            task.setTimeOfCreate(taskJson.getLongValue("create_time"));
            task.setTimeOfDead(taskJson.getLongValue("deadline"));
            task.setTimeOfUpdate(taskJson.getLongValue("update_time"));
            task.setCategory(taskJson.getIntValue("category"));
            task.setStatusCnt(taskJson.getIntValue("status_cnt"));
            task.setStatusReadTime(taskJson.getLongValue("last_read"));
            task.setMembers(taskJson.getString("members"));
            task.setQuote(taskJson.getString("quote"));
            task.setAttachNum(taskJson.getInteger("attachnum"));
            // A quote that is a "message" object has each audio item downloaded to the voice
            // folder as MD5 of its content plus ".amr", unless that file exists. Any parse error
            // is only logged.
            if (!TextUtils.isEmpty(task.getQuote())) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(task.getQuote());
                    if ("message".equals(jsonObject.getString("type"))) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        JSONObject object;
                        for (int i = 0, len = jsonArray.size(); i < len; i++) {
                            object = jsonArray.getJSONObject(i);
                            if ("audio".equals(object.getString("content_type"))) {
                                String fileName = MD5.Md5(object.getString("content")) + ".amr";
                                File audioFile = new File(FileUtil.ACCOUNT_VOICE,
                                                          fileName);
                                if (!audioFile.exists()) {
                                    downLoadFile(CommonUtils.getFullLink(object.getString("content")),
                                                 audioFile.getAbsolutePath(), null);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    MyLogger.getLogger(TAG).e("TaskMgr task quote is not a jsonObject !");
                }
            }
            // Each dynamic with id at or below last_read is marked read and voice-read. A parse
            // error leaves the task with no dynamic list, not a partial one.
            if (taskJson.containsKey("latest_status")) {
                List<Dynamic> dynamicList = new ArrayList<Dynamic>();
                try {
                    JSONArray dynamicArray = taskJson.getJSONArray("latest_status");
                    for (int i = 0, len = dynamicArray.size(); i < len; i++) {
                        Dynamic updateDynamic = parseDynamicJSON(dynamicArray.getJSONObject(i),
                                                                 task.getStatusReadTime());
                        if (updateDynamic.getDynamicId() <= task.getStatusReadTime()) {
                            updateDynamic.setRead(1);
                            updateDynamic.setVoiceRead(1);
                        }
                        dynamicList.add(updateDynamic);
                    }
                    task.setDynamicList(dynamicList);
                } catch (Exception e) {
                    MyLogger.getLogger(TAG).e("TaskMgr latest_status is not a json object !");
                }
            }
        }
        return task;
    }


    /**
     * Builds a server-confirmed dynamic with action 2, update time 0 and packet id 0; null content
     * becomes an empty string. Content type: audio gives 1, picture 2, file 3, anything else 0,
     * and missing audio is downloaded.
     */
    private Dynamic parseDynamicJSON(JSONObject dynamicJson, long lastReadTime) {
        Dynamic dynamic = new Dynamic();
        dynamic.setAction(2);
        dynamic.setDynamicId(dynamicJson.getLong("status_id"));
        dynamic.setTaskId(dynamicJson.getLong("task_id"));
        dynamic.setTimeOfCreate(dynamicJson.getLong("create_time"));
        dynamic.setTimeOfUpdate(0L);
        String content = dynamicJson.getString("content");
        if (TextUtils.isEmpty(content)) {
            dynamic.setContent("");
        } else {
            dynamic.setContent(content);
        }
        String category = dynamicJson.getString("content_type");
        if ("audio".equals(category)) {
            dynamic.setContentType(1);
            String fileName = MD5.Md5(dynamicJson.getString("content")) + ".amr";
            File audioFile = new File(FileUtil.ACCOUNT_VOICE, fileName);
            if (!audioFile.exists()) {
                downLoadFile(CommonUtils.getFullLink(dynamic.getContent()), audioFile.getAbsolutePath(), null);
            }
        } else if ("picture".equals(category)) {
            dynamic.setContentType(2);
        } else if ("file".equals(category)) {
            dynamic.setContentType(3);
        } else {
            dynamic.setContentType(0);
        }
        dynamic.setCreator(dynamicJson.getString("creator_id"));
        dynamic.setVoiceRead(1);//默认为1
        // With last read 100, dynamic 90 is read. Dynamic 120 from another user is unread, and
        // also voice-unread if it is audio. Dynamic 120 by the current user is read.
        if (dynamic.getDynamicId() <= lastReadTime) {
            dynamic.setRead(1);
        } else {
            if (dynamic.getCreator().equals(MediatorHelper.getModuleApi(IMain.class).getUid() + "")) {
                dynamic.setRead(1);
            } else {
                dynamic.setRead(0);
            }
            if (!dynamic.getCreator().equals(MediatorHelper.getModuleApi(IMain.class).getUid() + "") &&
                    "audio".equals(category)) {
                dynamic.setVoiceRead(0);
            }
        }
        dynamic.setType(dynamicJson.getInteger("status_type"));
        dynamic.setPacketId(0L);
        return dynamic;
    }


    /**
     * Category is a bit set: 1 star, 2 mute, 4 complete. A null category reads as no bits set.
     */
    public boolean isStar(Integer category) {
        return category != null && (category & 1) > 0;
    }

    /**
     * ORs the bit in, so 4 gives 5 and 5 stays 5; null is treated as 0.
     */
    public int setStar(Integer category) {
        return (category == null ? 0 : category) | 1;
    }

    /**
     * Flips bit 1 with XOR: 5 gives 4, and 4 gives 5.
     */
    public int cancelStar(Integer category) {
        return (category == null ? 0 : category) ^ 1;
    }

    /**
     * 3 & 2 is 2, so 3 is muted; 5 & 2 is 0, so 5 is not.
     */
    public boolean isMute(Integer category) {
        return category != null && (category & 2) > 0;
    }

    /**
     * ORs bit 2 in; null gives 2.
     */
    public int setMute(Integer category) {
        return (category == null ? 0 : category) | 2;
    }

    /**
     * Flips bit 2 with XOR: 6 gives 4, and 4 gives 6.
     */
    public int cancelMute(Integer category) {
        return (category == null ? 0 : category) ^ 2;
    }


    /**
     * 5 & 4 is 4, so 5 counts as complete.
     */
    public boolean isComplete(Integer category) {
        return category != null && (category & 4) > 0;
    }

    /**
     * ORs bit 4 in; 1 gives 5.
     */
    public int setComplete(Integer category) {
        return (category == null ? 0 : category) | 4;
    }

    /**
     * Flips bit 4 with XOR: 5 gives 1, and 1 gives 5.
     */
    public int cancelComplete(Integer category) {
        return (category == null ? 0 : category) ^ 4;
    }


    /**
     * Counts the task's dynamics matching state 0, and attaches them with arguments (0, 3) when
     * any exist or (1, 1) when none do.
     */
    public void taskGetDynamic(Task task) {
        long noReadSize = TaskDaoHelper.getInstance().getTotalCount(task.getTaskId(), 0);
        MyLogger.getLogger(TAG).d("TaskMgr::taskGetDynamic, TaskId is " + task.getTaskId() + " ,noReadSize=" + noReadSize);
        if (noReadSize > 0) {
            TaskDaoHelper.getInstance().taskGetDynamic(task, 0, 3);
        } else {
            TaskDaoHelper.getInstance().taskGetDynamic(task, 1, 1);
        }
    }

    /**
     * Runs the runnable on the same shared pool used for database writes and uploads.
     */
    public void executeSer(Runnable runnable) {
        EXECUTOR_POOL.execute(runnable);
    }

    /**
     * Builds a path in the image loader's disk cache named after the current millisecond, so two
     * calls in the same millisecond give the same path.
     */
    public String getSaveImgPath() {
        return ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath() + File.separator
                + "img_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Key is "uid_cid" plus the suffix, so each user and company keeps its own value; commit
     * writes before returning.
     */
    public void setTaskHttpTimeStamp(long timeStamp) {
        taskPreferences.edit().putLong(MediatorHelper.getModuleApi(IMain.class).getUid() + "_" +
                                               MediatorHelper.getModuleApi(IMain.class).getCid() +
                                               HTTP_TIMESTAMP_TASK_LIST, timeStamp).commit();
    }

    /**
     * Returns 0 when nothing is stored, which makes the next task request ask for the full list.
     */
    public long getTaskHttpTimeStamp() {
        return taskPreferences.getLong(MediatorHelper.getModuleApi(IMain.class).getUid() + "_" +
                                               MediatorHelper.getModuleApi(IMain.class).getCid() +
                                               HTTP_TIMESTAMP_TASK_LIST, 0);
    }

    /**
     * Deleting a task sets this back to 0.
     */
    public void saveDynamicTimeStamp(long taskId, long timeStamp) {
        taskPreferences.edit().putLong(taskId + HTTP_TIMESTAMP_DYNAMIC, timeStamp).commit();
    }

    public long getDynamicTimeStamp(long taskId) {
        return taskPreferences.getLong(taskId + HTTP_TIMESTAMP_DYNAMIC, 0);
    }

    public SharedPreferences getTaskPreferences() {
        return taskPreferences;
    }

    /**
     * Synchronized read, increment and commit, so ids are unique in this process and go on rising
     * after a restart. A stored 41 returns 42, and the first call ever returns 1.
     */
    public synchronized long getLocalDynamicId() {
        long id = taskPreferences.getLong("DYNAMIC_ID", 0) + 1;
        taskPreferences.edit().putLong("DYNAMIC_ID", id).commit();
        return id;
    }

    /**
     * Wipes every key: timestamps, the local id counter and the link-to-path map. The next task
     * request then asks for the full list, and local ids start again from 1.
     */
    public void clear() {
        taskPreferences.edit().clear().commit();
    }

}
