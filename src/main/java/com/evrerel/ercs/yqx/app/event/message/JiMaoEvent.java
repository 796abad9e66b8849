/*
 * Carries one JiMaoInfo and whether it was added or updated; both are fixed at construction.
 */
package com.evrerel.ercs.yqx.app.event.message;

import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.biz.chat.jimao.deckview.JiMaoInfo;

/**
 * 这个Event的目的是告诉图片浏览（本地查看或者jimao查看）在处理jimao是否置顶的后台更新数据库和界面的结果
 *
 */
public class JiMaoEvent implements IEventType {
    public static final int ACTION_ADD = 0;
    public static final int ACTION_UPDATE = 1;
    private JiMaoInfo jiMaoInfo;
    /**
     * The ACTION_ADD default is always overwritten, because the only constructor assigns action.
     */
    private int action = ACTION_ADD;

    public JiMaoEvent(JiMaoInfo jiMaoInfo, int action) {
        this.jiMaoInfo = jiMaoInfo;
        this.action = action;
    }

    public JiMaoInfo getJiMaoInfo() {
        return jiMaoInfo;
    }

    public int getAction() {
        return action;
    }
}
