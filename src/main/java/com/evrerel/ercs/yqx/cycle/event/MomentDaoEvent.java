/*
 * Data-free marker that MomentDaoHelper posts after moment writes.
 */
package com.evrerel.ercs.yqx.cycle.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class MomentDaoEvent implements IEventType {

    public MomentDaoEvent() {
    }
}
