/*
 * A signal with no fields; its type alone identifies the forced mail logout.
 */
package com.evrerel.ercs.yqx.app.event.mail;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MailLoginSuicideEvent implements IEventType {
    //session无效导致邮箱退出登录
}
