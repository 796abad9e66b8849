/*
 * Lets the logging advice run getFrom_typeBody. run reads the activity and join point from the
 * state array given at construction, and boxes the int result with Conversions.intObject.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetFromTypeClosure extends AroundClosure {
    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(GroupListActivity.getFrom_typeBody((GroupListActivity) state[0], (JoinPoint) state[1]));
    }
    public GetFromTypeClosure(Object[] args) {
        super(args);
    }
}
