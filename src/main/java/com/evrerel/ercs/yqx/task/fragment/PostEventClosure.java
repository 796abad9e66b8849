/*
 * Holds the listener, bus, event and join point in its state array and, when run, posts the event
 * through CancelClickListener.postAroundBody, ignoring args.
 */
package com.evrerel.ercs.yqx.task.fragment;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostEventClosure extends AroundClosure {
  public PostEventClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CancelClickListener.postAroundBody((CancelClickListener) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
    return null;
  }
}
