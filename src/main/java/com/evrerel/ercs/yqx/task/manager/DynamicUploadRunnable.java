/*
 * Uploads the file behind one dynamic, then hands the resulting link to TaskMgr.postDynamic. The
 * file path is the content before '?', and content type 2 is first compressed into TaskMgr's save
 * path. A 200 response with a JSON body produces a URL made of the returned link plus the
 * content's query. DynamicUploadUrlRunnable then passes that URL to postDynamic through the
 * main-thread handler. A non-200 status, or a body that cannot be parsed, sets action -1, stores
 * the dynamic and posts a DynamicSendEvent through Hugo.eventBusLog.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.event.task.DynamicSendEvent;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.UploadFileAsync;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicUploadRunnable implements Runnable {
    /**
     * Static parts for the two failure posts: the one for a body that cannot be parsed, then the
     * one for a non-200 status.
     */
    private static JoinPoint.StaticPart postStaticPart0 = null;
    private static JoinPoint.StaticPart postStaticPart1 = null;
    /**
     * Read by DynamicUploadUrlRunnable when it calls postDynamic.
     */
    final Dynamic dynamic;
    final TaskMgr taskMgr;

    static {
        initStaticParts();
    }

    // Describes the EventBus.post call sites that are routed through the Hugo aspect
    private static void initStaticParts() {
        Factory factory = new Factory("TaskMgr.java", DynamicUploadRunnable.class);
        postStaticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 879);
        postStaticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 884);
    }

    DynamicUploadRunnable(TaskMgr mgr, Dynamic curDynamic)
    {
        taskMgr = mgr;
        dynamic = curDynamic;
    }

    @Override
    public void run() {
        try {
            // The content must contain '?'. Example: /sdcard/a.jpg?w=640&h=480 gives the file
            // /sdcard/a.jpg. Without a '?', substring(0, -1) throws and rethrow passes the
            // exception on.
            File file = new File(dynamic.getContent().substring(0, dynamic.getContent().indexOf("?")));
            if ( dynamic.getContentType() == 2 )
            {
                String compressImgPath = taskMgr.getSaveImgPath();
                // Writes a compressed copy to compressImgPath. The upload switches to that copy
                // only when the returned array is non-null and its third element is 1.
                int[] tempArray = BitmapUtil.imageCompressBack(file.getAbsolutePath(), compressImgPath);
                if ( (tempArray != null) && (tempArray[2] == 1) )
                {
                    // The query is rebuilt from the first two elements, and the original path is
                    // kept. Example: {800, 600, 1} gives /sdcard/a.jpg?w=800&h=600, while the
                    // uploaded file becomes compressImgPath.
                    dynamic.setContent(file.getAbsolutePath() + "?w=" + tempArray[0] + "&h=" + tempArray[1]);
                    file = new File(compressImgPath);
                }
            }

            // The result's status code and body are read directly after this call.
            UploadFileAsync.ResponseHandler httpRes = UploadFileAsync.post(
                    "rest/uploadservices/upload", file, new DynamicUploadProgressListener(this));
            MyLogger.getLogger().d("TaskMgr::sendDynamic::UploadFileAsync->imageCompress, statusCode=" + httpRes.statusCode +
                    " || responseString=" + httpRes.responseString);
            // Only status 200 is treated as success. Any other code takes the failure branch
            // below.
            if (httpRes.statusCode == 200)
            {
                try {
                    JSONObject jsonObject = JSON.parseObject(httpRes.responseString);
                    String urlString;
                    // Type 2 uses real_link and every other type uses original_link. Both keep the
                    // content's query. Example: link L with content a.jpg?w=800&h=600 gives
                    // L?w=800&h=600.
                    if (dynamic.getContentType() == 2) {
                        urlString = jsonObject.getString("real_link") + "?" +
                                dynamic.getContent().substring(dynamic.getContent().indexOf("?") + 1);
                    } else {
                        urlString = jsonObject.getString("original_link") + "?" +
                                dynamic.getContent().substring(dynamic.getContent().indexOf("?") + 1);
                    }
                    // postDynamic runs later on the main-thread handler, not on this worker
                    // thread.
                    RCSApp.getInstance().getMainThreadHandler().post(new DynamicUploadUrlRunnable(this, urlString));
                } catch (Exception e) {
                    // Any exception while parsing the body or building the URL is treated as a
                    // failed upload.
                    MyLogger.getLogger().d("TaskMgr::UploadFileAsync, success back [" +
                            httpRes.responseString + "]is not JSON");
                    dynamic.setAction(-1);
                    // Unlike the post handler's failure path, this write runs here, before the
                    // event is posted.
                    TaskDaoHelper.getInstance().replaceDynamic(dynamic);
                    EventBus bus = EventBus.getDefault();
                    DynamicSendEvent event = new DynamicSendEvent(dynamic, dynamic.getTaskId());
                    JoinPoint point = Factory.makeJP(postStaticPart0, this, bus, event);
                    Hugo hugo = Hugo.aspectOf();
                    Object[] args = {this, bus, event, point};
                    hugo.eventBusLog(new DynamicUploadRunnablePostClosure1(args).linkClosureAndJoinPoint(4112));
                }
            }
            else
            {
                // A non-200 status is handled the same way as a body that cannot be parsed, but
                // through the second static part and closure.
                dynamic.setAction(-1);
                TaskDaoHelper.getInstance().replaceDynamic(dynamic);
                EventBus bus = EventBus.getDefault();
                DynamicSendEvent event = new DynamicSendEvent(dynamic, dynamic.getTaskId());
                JoinPoint point = Factory.makeJP(postStaticPart1, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] args = {this, bus, event, point};
                hugo.eventBusLog(new DynamicUploadRunnablePostClosure2(args).linkClosureAndJoinPoint(4112));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Does the post for an unparsable body, called by DynamicUploadRunnablePostClosure1.
     */
    final static void postEvent(DynamicUploadRunnable aspectInstance, EventBus eventBus, Object o, JoinPoint joinPoint) {
        eventBus.post(o);
    }

    /**
     * Does the post for a non-200 status, called by DynamicUploadRunnablePostClosure2.
     */
    final static void postEvent2(DynamicUploadRunnable aspectInstance, EventBus eventBus, Object o, JoinPoint joinPoint) {
        eventBus.post(o);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
