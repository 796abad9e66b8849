/*
 * A process-wide singleton keeps the pending resends in a concurrent map keyed by msgId, and
 * mirrors each one to the database when the database is ready. putExceptionPacket adds a task and
 * starts the daemon timer. On each tick, repeat drops the tasks that are out of tries or time and
 * marks their messages failed; it hands the others to the thread pool once start claims them. A
 * failed run must clear its flag with resetTask, or repeat never sends it again.
 */
package com.selrilin.sdk.chat.core.repeater;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.core.LCPoolFactory;
import com.selrilin.sdk.common.DispatchController;
import com.selrilin.sdk.database.DBFactory;
import com.selrilin.sdk.database.entity.ExcTaskDBEntity;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the messages whose send failed (offline, timeout, transport error) and sends them again
 * every REPEAT_INTERVAL while the network is up. A message is given up after MAX_SEND_COUNT tries
 * or MAX_WAIT after its first failure; the send callback then gets the error. Each task also has a
 * row in the ExcTask table while it is pending.
 */
public class ExcTaskManager {
    static final long REPEAT_INTERVAL = 5000;
    /**
     * Counts runs that began: after three runs the task is given up on the next tick.
     */
    static final int MAX_SEND_COUNT = 3;
    /**
     * Measured from the task's creation, so a task is given up on the first tick past 60 000 ms
     * even with tries left.
     */
    static final long MAX_WAIT = 60_000;
    private static final MyLogger Logger = MyLogger.getLogger("ExcTaskManager");
    private static final ExcTaskManager INSTANCE = new ExcTaskManager();

    private final Map<String, ExcMsgTask> tasks = new ConcurrentHashMap<>();
    private Timer repeater;

    private ExcTaskManager() {
    }

    public static ExcTaskManager getInstance() {
        return INSTANCE;
    }

    /** Queues the message for another try; a message already queued is kept once. */
    public void putExceptionPacket(LCMessage message) {
        String id = message.getMsgId();
        // If the same message fails again, the first task is kept, so its count and start time
        // carry on.
        if (tasks.containsKey(id)) {
            return;
        }
        ExcMsgTask task = new ExcMsgTask(message);
        task.setTaskID(id);
        tasks.put(id, task);
        // The row is written only when the database reports ready; otherwise the task lives only
        // in memory.
        if (DBFactory.getDBManager().getInstanceFlag()) {
            // The send count is stored as 0, and an unknown content type is stored as null.
            DBFactory.getDBManager().getDBExcTaskService().saveOrUpdate(new ExcTaskDBEntity(id, task.getFirstSendTime(), 0,
                    message.contentType() == null ? null : message.contentType().value(), message.LCMessageEntity().getChatType(),
                    message.getTo(), message.LCMessageEntity().getFromNick(), message.getGuid()));
        }
        startExcModule();
    }

    public void removeExceptionTask(String taskId) {
        tasks.remove(taskId);
    }

    public void removeDBExceptionTask(String taskId) {
        if (DBFactory.getDBManager().getInstanceFlag()) {
            DBFactory.getDBManager().getDBExcTaskService().delete(taskId);
        }
    }

    /** Starts the repeater if it is not running. */
    public synchronized void startExcModule() {
        if (repeater == null) {
            // A daemon timer, so a pending resend never keeps the process alive; the first round
            // runs one interval after start, not at once.
            repeater = new Timer("ExcTaskRepeater", true);
            repeater.schedule(new TimerTask() {
                @Override
                public void run() {
                    repeat();
                }
            }, REPEAT_INTERVAL, REPEAT_INTERVAL);
        }
    }

    /** Logout: the repeater stops and the pending tasks are dropped. */
    public synchronized void stopRepeater() {
        if (repeater != null) {
            repeater.cancel();
            // A cancelled Timer cannot be reused, so the field is cleared and the next
            // startExcModule makes a new one.
            repeater = null;
        }
        // Clears memory only; the rows in the ExcTask table stay.
        tasks.clear();
    }

    /** One round: give up the tasks out of tries or time, send the others again when online. */
    void repeat() {
        boolean online = LCNetworkUtil.isNetworkConnected(LCClient.getInstance().getContext());
        long now = System.currentTimeMillis();
        // Removing entries from a ConcurrentHashMap while iterating its values is allowed and
        // never throws ConcurrentModificationException.
        for (ExcMsgTask task : tasks.values()) {
            // Example: a task made at 0 ms with one run is kept at 60 000 ms and given up on the
            // first tick after that.
            if (task.getSendCount() >= MAX_SEND_COUNT || now - task.getFirstSendTime() > MAX_WAIT) {
                Logger.e("give up " + task.getTaskID());
                removeExceptionTask(task.getTaskID());
                removeDBExceptionTask(task.getTaskID());
                ((LCMessage) task.getPacket()).LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_FAIL.value());
                // The status is set before the callback, so the handler sees the message as
                // failed.
                DispatchController.getInstance().onError((LCMessage) task.getPacket(),
                        LCError.COMMON_CONNECT_ERROR.getValue(), LCError.COMMON_CONNECT_ERROR.getDesc());
            } else if (online && task.start()) {
                LCPoolFactory.getThreadPoolManager().execute(task);
            }
        }
    }
}
