/*
 * Empty marker event implementing IEventType; it carries no data, so only its type matters.
 */
package com.evrerel.ercs.biz.chat.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class SuicideEvent implements IEventType {
    /**
     * 退出删除事件，在登录重置子线程名称前抛出该事件，
     * 在未抛出该线程前若抛出db操作，则认为不是当前用户
     * 操作，不做处理，这样防止第1次登录时操作数据库的
     * 有效性问题。
     */

}
