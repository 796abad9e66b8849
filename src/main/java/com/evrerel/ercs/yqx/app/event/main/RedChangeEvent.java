/*
 * Carries a code and a show flag fixed at construction, plus a red_count that stays 0 until
 * setRed_count is called.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class RedChangeEvent implements IEventType {

    /**
     * A named value for code; the constructor accepts any int.
     */
    public static final int VERSION_CHANGE_PW_NOTIFY = 100;

    private int code;
    private boolean showOrNot;
    private int red_count;

    public RedChangeEvent(int code, boolean showOrNot) {
        this.code = code;
        this.showOrNot = showOrNot;
    }

    public int getCode() {
        return code;
    }

    public boolean getShowOrNot() {
        return showOrNot;
    }

    public void setRed_count(int red_count) {
        this.red_count = red_count;
    }

    public int getRed_count() {
        return red_count;
    }
}
