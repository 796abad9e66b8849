/*
 * AspectJ around-closure whose run ignores its argument and passes the four state values to
 * MomentDaoHelper.postToBus.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MomentDaoHelper$AjcClosure1 extends AroundClosure {

   public MomentDaoHelper$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // State order is helper, bus, event, join point, matching the array built in notifyEventBus.
      Object[] state = this.state;
      MomentDaoHelper.postToBus((MomentDaoHelper)state[0],(EventBus)state[1],state[2],(JoinPoint)state[3]);
      return null;
   }
}
