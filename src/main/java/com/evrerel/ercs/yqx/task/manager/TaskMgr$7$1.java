/*
 * Deletes the enclosing handler's task from the local database and then resets that task's dynamic
 * timestamp to 0, in that order.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;

class TaskMgr$7$1
  implements Runnable
{
  final TaskMgr$7 handler;
  
  TaskMgr$7$1(TaskMgr$7 handler)
  {
    this.handler = handler;
  }
  
  public void run()
  {
    TaskDaoHelper.getInstance().deleteTask(this.handler.val$taskId);
    this.handler.this$0.saveDynamicTimeStamp(this.handler.val$taskId, 0L);
  }
}
