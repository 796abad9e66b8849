/*
 * AspectJ around closure whose run unpacks its state array (handler, bus, event, join point) in
 * that order and calls TaskMgr$5.postFailure, ignoring args and returning null.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskMgr$5$AjcClosure1
  extends AroundClosure
{
  public TaskMgr$5$AjcClosure1(Object[] state)
  {
    super(state);
  }
  
  public Object run(Object[] args)
  {
    TaskMgr$5.postFailure((TaskMgr$5)this.state[0], (EventBus)this.state[1], this.state[2], (JoinPoint)this.state[3]);
    return null;
  }
}
