/*
 * Lets the Hugo around-advice run the deferred EventBus post: run ignores its arguments, unpacks
 * the state that SMSConversationDaoHelper.notifyEventBus stored, and passes it to
 * SMSConversationDaoHelper.postToBus.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SMSConversationDaoHelperPostClosure extends AroundClosure
{
    public SMSConversationDaoHelperPostClosure( Object[] args ) {
        super( args );
    }

    public Object run( Object[] args ) {
        Object[] state = this.state;
        SMSConversationDaoHelper.postToBus( ( SMSConversationDaoHelper ) state[0] , ( EventBus ) state[1] , state[2] , ( JoinPoint ) state[3] );
        return null;
    }
}
