/*
 * Lets the Hugo around-advice perform the deferred EventBus post: run ignores its arguments,
 * unpacks the state that OrgDaoHelper.notifyEventBus filled, and calls OrgDaoHelper.postToBus.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrgDaoHelperPostClosure extends AroundClosure
{
    public OrgDaoHelperPostClosure( Object[] args ) {
        super( args );
    }

    public Object run( Object[] args ) {
        Object[] state = this.state;
        OrgDaoHelper.postToBus( ( OrgDaoHelper ) state[0] , ( EventBus ) state[1] , state[2] , ( JoinPoint ) state[3] );
        return null;
    }
}
