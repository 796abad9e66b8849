/*
 * Applies a successful post response to the local dynamic and its task on a pool thread. It copies
 * the server's status_id, create_time and content onto the dynamic and keeps a file copy or a path
 * mapping for content types 1, 2 and 3. It then re-keys the stored dynamic and bumps the owning
 * task's status count and update time. Finally it posts a TaskChangeEvent, saves the task and
 * posts a DynamicSendEvent. Both posts go through Hugo.eventBusLog with closures that call
 * postEvent and postEvent2, and any throwable is rethrown unchanged.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.event.task.DynamicSendEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.selrilin.sdk.utils.MD5;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicPostSuccessRunnable implements Runnable {
    /**
     * Static parts for the TaskChangeEvent and DynamicSendEvent post sites, in that order.
     */
    private static JoinPoint.StaticPart postStaticPart0 = null;
    private static JoinPoint.StaticPart postStaticPart1 = null;

    final DynamicPostResponseHandler handler;
    final JSONObject dynamicJSON;

    static {
        initStaticParts();
    }

    // Describes the EventBus.post call sites that are routed through the Hugo aspect
    private static void initStaticParts() {
        Factory factory = new Factory("TaskMgr.java", DynamicPostSuccessRunnable.class);
        postStaticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 966);
        postStaticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 968);
    }

    DynamicPostSuccessRunnable(DynamicPostResponseHandler responseHandler, JSONObject dynamicObject) {
        handler = responseHandler;
        dynamicJSON = dynamicObject;
    }

    @Override
    public void run() {
        try {
            // Captured before setContent replaces the content, because the part before '?' is
            // still used as a file path below. Example: a/b.amr?x=1 gives a/b.amr.
            String fileUrl = handler.dynamic.getContent();
            // 2 is the action set here on success. The failure paths in the handler and upload
            // runnable set -1.
            handler.dynamic.setAction(2);
            // The response's status_id, create_time and content replace the dynamic's own values.
            handler.dynamic.setDynamicId(dynamicJSON.getLong("status_id"));
            handler.dynamic.setTimeOfCreate(dynamicJSON.getLong("create_time"));
            handler.dynamic.setContent(dynamicJSON.getString("content"));
            // For content type 1, the file named by the old content is copied into
            // FileUtil.ACCOUNT_VOICE, named by the MD5 of the new content plus .amr. fileUrl must
            // contain '?', or substring(0, -1) throws and rethrow passes the exception on.
            if (handler.dynamic.getContentType() == 1)
            {
                File voiceFile = new File(fileUrl.substring(0, fileUrl.indexOf("?")));
                File localFile = new File(FileUtil.ACCOUNT_VOICE, MD5.Md5(dynamicJSON.getString("content")) + ".amr");
                try {
                    // A failed copy is ignored, and the dynamic is still treated as posted.
                    FileUtils.copyFile(voiceFile, localFile);
                } catch (IOException e) {
                }
            }
            // For types 2 and 3 the new server content becomes the preference key and the old path
            // before '?' becomes the value. This must come after setContent so the key is the new
            // content.
            if ((handler.dynamic.getContentType() == 3) ||
                    (handler.dynamic.getContentType() == 2))
            {
                handler.taskMgr.taskPreferences.edit().putString(handler.dynamic.getContent(),
                        fileUrl.substring(0, fileUrl.indexOf("?"))).commit();
            }
            MyLogger.getLogger().d("TaskMgr::postDynamic, changeDynamicKey DynamicId=" + handler.dynamic.getDynamicId() +
                    " || packetId=" + handler.dynamic.getPacketId());
            // Runs after setDynamicId, so this call sees the server id. The log line above records
            // that id with the packet id.
            TaskDaoHelper.getInstance().changeDynamicKey(handler.dynamic);
            Task tempTask = handler.taskMgr.getTaskById(handler.dynamic.getTaskId());
            // Adds one status to the task. Example: a count of 4 becomes 5, and the update time
            // becomes the current time in milliseconds.
            tempTask.setStatusCnt(tempTask.getStatusCnt() + 1);
            tempTask.setTimeOfUpdate(System.currentTimeMillis());
            // This change event is posted before replaceTask stores the task, so subscribers get
            // the in-memory task first.
            TaskChangeEvent changeEvent = new TaskChangeEvent(1, tempTask);
            changeEvent.setForDynamic(true);
            EventBus bus = EventBus.getDefault();
            JoinPoint point = Factory.makeJP(postStaticPart0, this, bus, changeEvent);
            Hugo hugo = Hugo.aspectOf();
            Object[] args = {this, bus, changeEvent, point};
            hugo.eventBusLog(new DynamicPostSuccessRunnablePostClosure1(args).linkClosureAndJoinPoint(4112));
            TaskDaoHelper.getInstance().replaceTask(tempTask);
            EventBus sendBus = EventBus.getDefault();
            // Posted last, after both the dynamic and its task have been updated.
            DynamicSendEvent sendEvent = new DynamicSendEvent(handler.dynamic, handler.dynamic.getTaskId());
            JoinPoint sendPoint = Factory.makeJP(postStaticPart1, this, sendBus, sendEvent);
            Hugo sendHugo = Hugo.aspectOf();
            Object[] sendArgs = {this, sendBus, sendEvent, sendPoint};
            sendHugo.eventBusLog(new DynamicPostSuccessRunnablePostClosure2(sendArgs).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Does the TaskChangeEvent post for DynamicSuccessRunnablePostClosure1.
     */
    final static void postEvent(DynamicPostSuccessRunnable aspectInstance, EventBus eventBus, Object o, JoinPoint joinPoint) {
        eventBus.post(o);
    }

    /**
     * Does the DynamicSendEvent post for DynamicPostSuccessRunnablePostClosure2.
     */
    final static void postEvent2(DynamicPostSuccessRunnable aspectInstance, EventBus eventBus, Object o, JoinPoint joinPoint) {
        eventBus.post(o);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
