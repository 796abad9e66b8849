/*
 * Lets the Hugo aspect perform the success-path EventBus post: run unpacks listener, bus, event
 * and join point from the state array, calls post_aroundBody2, and returns null.
 */
package com.evrerel.ercs.yqx.discover.skydisk.adapter;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SkyDiskFileAdapter$2$AjcClosure3 extends AroundClosure {
   public SkyDiskFileAdapter$2$AjcClosure3(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      SkyDiskFileAdapter$2.post_aroundBody2((SkyDiskFileAdapter$2)state[0], (EventBus)state[1], state[2], (JoinPoint)state[3]);
      return null;
   }
}
