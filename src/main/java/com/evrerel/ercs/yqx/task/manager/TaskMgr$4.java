/*
 * Handles the HTTP text response to one task's dynamic-list request and keeps the manager, task id
 * and pull flag that the worker runnable reads. A non-empty body is parsed on
 * TaskMgr.EXECUTOR_POOL. A failure calls checkDynamicListFormWeb directly, while an empty or null
 * body does nothing at all.
 */
package com.evrerel.ercs.yqx.task.manager;

import android.text.TextUtils;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class TaskMgr$4
  extends TextHttpResponseHandler
{
  final TaskMgr taskMgr;
  final long taskId;
  final boolean isPull;
  
  TaskMgr$4(TaskMgr taskMgr, long taskId, boolean isPull)
  {
    this.taskMgr = taskMgr;
    this.taskId = taskId;
    this.isPull = isPull;
  }
  
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
  {
    this.taskMgr.checkDynamicListFormWeb();
  }
  
  public void onSuccess(int statusCode, Header[] headers, String responseString)
  {
    if (!TextUtils.isEmpty(responseString)) {
      TaskMgr.EXECUTOR_POOL.execute(new TaskMgr$4$1(this, responseString, headers));
    }
  }
}
