/*
 * Processes a successful dynamic-list response for one task on a worker thread. It parses the body
 * as a JSON array, turns each element into a dynamic through the task manager, and applies the
 * Last-Modified and X-Status-Cnt response headers. It then stores the list and posts a change
 * event. The manager, task id and pull flag are read from the enclosing handler that created this
 * runnable. The EventBus post runs inside Hugo's eventBusLog advice, through a closure that ends
 * in post_aroundBody0, and checkDynamicListFormWeb is called last.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.mail.helper.Utility;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaskMgr$4$1
  implements Runnable
{
  /**
   * Describes the EventBus.post(Object) call site; it is filled once by the static initializer,
   * before any instance can run.
   */
  private static JoinPoint.StaticPart postPoint = null;
  final TaskMgr$4 handler;
  final String responseString;
  final Header[] headers;
  
  static
  {
    initJoinPoints();
  }
  
  /**
   * The headers array may be null; run checks for that before reading any header.
   */
  TaskMgr$4$1(TaskMgr$4 handler, String responseString, Header[] headers)
  {
    this.handler = handler;
    this.responseString = responseString;
    this.headers = headers;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("TaskMgr.java", TaskMgr$4$1.class);
    postPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 506);
  }
  
  /**
   * Holds the real post; it is reached only through the closure built in run, after the advice
   * decides to proceed.
   */
  static final void post_aroundBody0(TaskMgr$4$1 runnable, EventBus bus, Object event, JoinPoint joinPoint)
  {
    bus.post(event);
  }
  
  public void run()
  {
    try
    {
      JSONArray array;
      try
      {
        // If parsing fails, run only logs the body and returns, so nothing is stored, no event is
        // posted and checkDynamicListFormWeb is not called.
        array = JSON.parseArray(this.responseString);
      }
      catch (Exception e)
      {
        MyLogger.getLogger().d("TaskMgr::getDynamicListFormWeb, success back [" + this.responseString + "]is not JSON");
        return;
      }
      // The task is null when the id is not in the local database; every later step allows for
      // that.
      Task task = this.handler.taskMgr.getTaskById(this.handler.taskId);
      List dynamicList = new ArrayList();
      int count = array.size();
      for (int i = 0; i < count; i++)
      {
        JSONObject dynamicObject = array.getJSONObject(i);
        // Each dynamic is parsed against the task's status read time, or 0L when the task is
        // unknown; with no stored task, every entry is compared against time 0.
        dynamicList.add(this.handler.taskMgr.parseDynamicJSON(dynamicObject, task == null ? 0L : task.getStatusReadTime().longValue()));
      }
      if (this.headers != null)
      {
        for (Header header : this.headers)
        {
          // Header names are matched exactly and case-sensitively.
          if (header.getName().equals("Last-Modified"))
          {
            MyLogger.getLogger().d("TaskMgr::getDynamicListFormWeb, save Last-Modified is " + header.getValue());
            try
            {
              // A Last-Modified value that is not a long is logged and skipped, and the loop goes
              // on with the remaining headers.
              this.handler.taskMgr.saveDynamicTimeStamp(this.handler.taskId, Long.parseLong(header.getValue()));
            }
            catch (NumberFormatException e)
            {
              MyLogger.getLogger().e("TaskMgr::getDynamicListFormWeb, Last-Modified is not long", e);
            }
          }
          else if (header.getName().equals("X-Status-Cnt") && task != null)
          {
            int statusCount = Integer.parseInt(header.getValue());
            // The row is rewritten only when the count changed; for example, a stored count of 3
            // and a header value of 5 set 5, stamp the update time and replace the task.
            if (statusCount != task.getStatusCnt().intValue())
            {
              task.setStatusCnt(statusCount);
              task.setTimeOfUpdate(System.currentTimeMillis());
              TaskDaoHelper.getInstance().replaceTask(task);
            }
          }
        }
      }
      // For a pull, a known task with any type-1 dynamic triggers one task-list refresh, because
      // the break stops after the first match. Then UI-thread work gets the task and the list. An
      // unknown task instead asks for the task list by this id.
      if (this.handler.isPull)
      {
        if (task != null)
        {
          for (Dynamic dynamic : (List<Dynamic>) dynamicList)
          {
            if (dynamic.getType().intValue() == 1)
            {
              this.handler.taskMgr.getTaskListFormWeb(null, 0L);
              break;
            }
          }
          Utility.runInUIThread(new TaskMgr$4$1$1(this, task, dynamicList));
        }
        else
        {
          MyLogger.getLogger().d("TaskMgr::getDynamicListFormWeb, receivePull but db task is null");
          this.handler.taskMgr.getTaskListFormWeb(null, this.handler.taskId);
        }
      }
      // The list is saved whether or not this was a pull and even when the task is null, so the
      // event may carry a null task.
      TaskDaoHelper.getInstance().changeDynamicList(this.handler.taskId, dynamicList);
      TaskChangeEvent taskChangeEvent = new TaskChangeEvent(1, task);
      taskChangeEvent.setForDynamic(true);
      EventBus bus = EventBus.getDefault();
      JoinPoint joinPoint = Factory.makeJP(postPoint, this, bus, taskChangeEvent);
      Hugo.aspectOf().eventBusLog(new TaskMgr$4$1$AjcClosure1(new Object[] { this, bus, taskChangeEvent, joinPoint }).linkClosureAndJoinPoint(4112));
      this.handler.taskMgr.checkDynamicListFormWeb();
    }
    catch (Throwable throwable)
    {
      // The catch rethrows any throwable unchanged, so run declares nothing while callers still
      // see the original exception.
      throw sneakyThrow(throwable);
    }
  }
  
  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so checked exceptions pass through without a
    // ClassCastException; the return type only lets callers write throw.
    throw (T) thrown;
  }
}
