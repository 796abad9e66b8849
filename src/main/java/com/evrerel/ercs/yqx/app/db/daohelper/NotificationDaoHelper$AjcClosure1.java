/*
 * AspectJ around-closure whose run passes its helper, bus, event and join point state to
 * NotificationDaoHelper.postToBus and returns null.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationDaoHelper$AjcClosure1 extends AroundClosure {

   public NotificationDaoHelper$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Same state order that notifyEventBus packs: helper, bus, event, join point.
      Object[] state = this.state;
      NotificationDaoHelper.postToBus((NotificationDaoHelper)state[0],(EventBus)state[1],state[2],(JoinPoint)state[3]);
      return null;
   }
}
