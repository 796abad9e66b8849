/*
 * Data-free marker that CommentDaoHelper posts after comment writes.
 */
package com.evrerel.ercs.yqx.cycle.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class CommentDaoEvent implements IEventType {

    public CommentDaoEvent() {
    }
}
