/*
 * AspectJ around closure whose run unpacks its state array (handler, bus, event, join point) in
 * that order and calls TaskMgr$6.postParseFailure, ignoring args and returning null.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskMgr$6$AjcClosure3
  extends AroundClosure
{
  public TaskMgr$6$AjcClosure3(Object[] state)
  {
    super(state);
  }
  
  public Object run(Object[] args)
  {
    TaskMgr$6.postParseFailure((TaskMgr$6)this.state[0], (EventBus)this.state[1], this.state[2], (JoinPoint)this.state[3]);
    return null;
  }
}
