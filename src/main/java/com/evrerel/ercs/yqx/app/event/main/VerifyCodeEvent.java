/*
 * Carries one int, remain, set in the constructor and read by getRemain, with no range check.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class VerifyCodeEvent implements IEventType {


    private int remain;

    public VerifyCodeEvent(int remain) {
        this.remain = remain;
    }

    public int getRemain() {
        return remain;
    }
}
