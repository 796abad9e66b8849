/*
 * Handles the response to a save-task request and keeps the content string that was sent. A
 * network failure or a body that is not a JSON object posts TaskChangeEvent -4 carrying that
 * content. A JSON object is parsed into a Task and written with replaceTask, then two events
 * follow in order: -3 with no payload, then 3 with the task. Each post passes through Hugo's
 * eventBusLog with its own join point static part and closure class, whose run calls the matching
 * static post method here.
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

class TaskMgr$5
  extends TextHttpResponseHandler
{
  /**
   * Each static part describes EventBus.post(Object) at a separate call site, one for each of the
   * four posting paths; all four are set in the static initializer before any callback runs.
   */
  private static JoinPoint.StaticPart postFailurePoint = null;
  private static JoinPoint.StaticPart parseFailurePoint = null;
  private static JoinPoint.StaticPart saveCompletedPoint = null;
  private static JoinPoint.StaticPart taskChangedPoint = null;
  final TaskMgr taskMgr;
  /**
   * Returned as the payload of both -4 events, so a listener gets back the content whose save
   * failed.
   */
  final String content;
  
  static
  {
    initJoinPoints();
  }
  
  TaskMgr$5(TaskMgr taskMgr, String content)
  {
    this.taskMgr = taskMgr;
    this.content = content;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("TaskMgr.java", TaskMgr$5.class);
    postFailurePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 619);
    parseFailurePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 629);
    saveCompletedPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 636);
    taskChangedPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 637);
  }
  
  /**
   * The four static post bodies are identical and are called only from their closures once the
   * advice proceeds; the handler and join point arguments are passed along but not read.
   */
  static final void postFailure(TaskMgr$5 handler, EventBus bus, Object event, JoinPoint joinPoint)
  {
    bus.post(event);
  }
  
  static final void postParseFailure(TaskMgr$5 handler, EventBus bus, Object event, JoinPoint joinPoint)
  {
    bus.post(event);
  }
  
  static final void postSaveCompleted(TaskMgr$5 handler, EventBus bus, Object event, JoinPoint joinPoint)
  {
    bus.post(event);
  }
  
  static final void postTaskChanged(TaskMgr$5 handler, EventBus bus, Object event, JoinPoint joinPoint)
  {
    bus.post(event);
  }
  
  /**
   * Every failure, whatever the status code, yields the same -4 event carrying the saved content.
   */
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
  {
    try
    {
      EventBus bus = EventBus.getDefault();
      TaskChangeEvent event = new TaskChangeEvent(-4, this.content);
      JoinPoint joinPoint = Factory.makeJP(postFailurePoint, this, bus, event);
      Hugo.aspectOf().eventBusLog(new TaskMgr$5$AjcClosure1(new Object[] { this, bus, event, joinPoint }).linkClosureAndJoinPoint(4112));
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
        // A body that is not JSON posts the same -4 event as a network failure, so listeners
        // cannot tell the two apart.
        MyLogger.getLogger().d("TaskMgr::saveTask, success back [" + responseString + "]is not JSON");
        EventBus bus = EventBus.getDefault();
        TaskChangeEvent event = new TaskChangeEvent(-4, this.content);
        JoinPoint joinPoint = Factory.makeJP(parseFailurePoint, this, bus, event);
        Hugo.aspectOf().eventBusLog(new TaskMgr$5$AjcClosure3(new Object[] { this, bus, event, joinPoint }).linkClosureAndJoinPoint(4112));
        return;
      }
      Task task = this.taskMgr.parseTaskJSON(object);
      // The task is written before either event is posted, so a listener that reads the database
      // on -3 or 3 finds the saved row.
      TaskDaoHelper.getInstance().replaceTask(task);
      EventBus bus = EventBus.getDefault();
      TaskChangeEvent event = new TaskChangeEvent(-3, null);
      JoinPoint joinPoint = Factory.makeJP(saveCompletedPoint, this, bus, event);
      Hugo.aspectOf().eventBusLog(new TaskMgr$5$AjcClosure5(new Object[] { this, bus, event, joinPoint }).linkClosureAndJoinPoint(4112));
      // The -3 completion event is posted before the 3 change event that carries the parsed task.
      EventBus changeBus = EventBus.getDefault();
      TaskChangeEvent changeEvent = new TaskChangeEvent(3, task);
      JoinPoint changeJoinPoint = Factory.makeJP(taskChangedPoint, this, changeBus, changeEvent);
      Hugo.aspectOf().eventBusLog(new TaskMgr$5$AjcClosure7(new Object[] { this, changeBus, changeEvent, changeJoinPoint }).linkClosureAndJoinPoint(4112));
    }
    catch (Throwable t)
    {
      // Rethrows any throwable from the advice calls unchanged, without callbacks having to
      // declare it.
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
