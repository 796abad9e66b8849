/*
 * Handles the response to an update-task request. A network failure posts TaskChangeEvent -8 with
 * the response body, and a body that is not JSON posts -8 with a null payload. A JSON object is
 * parsed into a Task, stored without its dynamic list, and announced with -7 and then 1. Last, the
 * task's dynamics are requested again from the server. Every post goes through Hugo's eventBusLog
 * with a static part set in the static initializer and a closure that calls the matching static
 * post method.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaskMgr$6
  extends TextHttpResponseHandler
{
  /**
   * One static part per EventBus.post call site: network failure, parse failure, update completion
   * and task change.
   */
  private static JoinPoint.StaticPart postFailurePoint = null;
  private static JoinPoint.StaticPart parseFailurePoint = null;
  private static JoinPoint.StaticPart updateCompletedPoint = null;
  private static JoinPoint.StaticPart taskChangedPoint = null;
  final TaskMgr taskMgr;
  
  static
  {
    initJoinPoints();
  }
  
  TaskMgr$6(TaskMgr taskMgr)
  {
    this.taskMgr = taskMgr;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("TaskMgr.java", TaskMgr$6.class);
    postFailurePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 667);
    parseFailurePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 677);
    updateCompletedPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 685);
    taskChangedPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 686);
  }
  
  /**
   * The four static post bodies are identical and are reached only through their closures; the
   * handler and join point arguments are not read.
   */
  static final void postFailure(TaskMgr$6 handler, EventBus bus, Object event, JoinPoint joinPoint)
  {
    bus.post(event);
  }
  
  static final void postParseFailure(TaskMgr$6 handler, EventBus bus, Object event, JoinPoint joinPoint)
  {
    bus.post(event);
  }
  
  static final void postTaskChanged(TaskMgr$6 handler, EventBus bus, Object event, JoinPoint joinPoint)
  {
    bus.post(event);
  }
  
  static final void postUpdateCompleted(TaskMgr$6 handler, EventBus bus, Object event, JoinPoint joinPoint)
  {
    bus.post(event);
  }
  
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
  {
    try
    {
      EventBus bus = EventBus.getDefault();
      // On failure the payload is the server's response text, which may be null; the content sent
      // is not kept by this handler.
      TaskChangeEvent event = new TaskChangeEvent(-8, responseString);
      JoinPoint joinPoint = Factory.makeJP(postFailurePoint, this, bus, event);
      Hugo.aspectOf().eventBusLog(new TaskMgr$6$AjcClosure1(new Object[] { this, bus, event, joinPoint }).linkClosureAndJoinPoint(4112));
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
  
  public void onSuccess(int statusCode, Header[] headers, String responseString)
  {
    try
    {
      JSONObject object;
      try
      {
        object = JSON.parseObject(responseString);
      }
      catch (Exception e)
      {
        MyLogger.getLogger().d("TaskMgr::updateTask, success back [" + responseString + "]is not JSON");
        EventBus bus = EventBus.getDefault();
        // Unlike the network failure case, the parse failure event carries a null payload, so a
        // listener can only tell the two apart by that payload.
        TaskChangeEvent event = new TaskChangeEvent(-8, null);
        JoinPoint joinPoint = Factory.makeJP(parseFailurePoint, this, bus, event);
        Hugo.aspectOf().eventBusLog(new TaskMgr$6$AjcClosure3(new Object[] { this, bus, event, joinPoint }).linkClosureAndJoinPoint(4112));
        return;
      }
      Task task = this.taskMgr.parseTaskJSON(object);
      // The dynamic list is cleared before the task is stored, so this response writes no
      // dynamics; they are fetched separately at the end.
      task.setDynamicList(null);
      TaskDaoHelper.getInstance().replaceTask(task);
      EventBus bus = EventBus.getDefault();
      // Posts -7 first, then 1 with the stored task, and only after the database write.
      TaskChangeEvent event = new TaskChangeEvent(-7, null);
      JoinPoint joinPoint = Factory.makeJP(updateCompletedPoint, this, bus, event);
      Hugo.aspectOf().eventBusLog(new TaskMgr$6$AjcClosure5(new Object[] { this, bus, event, joinPoint }).linkClosureAndJoinPoint(4112));
      EventBus changeBus = EventBus.getDefault();
      TaskChangeEvent changeEvent = new TaskChangeEvent(1, task);
      JoinPoint changeJoinPoint = Factory.makeJP(taskChangedPoint, this, changeBus, changeEvent);
      Hugo.aspectOf().eventBusLog(new TaskMgr$6$AjcClosure7(new Object[] { this, changeBus, changeEvent, changeJoinPoint }).linkClosureAndJoinPoint(4112));
      // The fetch runs after both events, passing the task's id, a false flag and the label
      // "updateTask"; that call's response is handled by the dynamic-list handler.
      this.taskMgr.getDynamicListFormWeb(task.getTaskId(), false, "updateTask");
    }
    catch (Throwable t)
    {
      // Rethrows any throwable from the advice calls unchanged.
      throw sneakyThrow(t);
    }
  }
  
  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
