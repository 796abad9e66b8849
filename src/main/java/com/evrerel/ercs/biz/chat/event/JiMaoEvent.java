/*
 * Wraps a JiMaoInfo with an action code saying whether it was added, updated or hit an error, plus
 * an optional limit value.
 */
package com.evrerel.ercs.biz.chat.event;

import com.evrerel.ercs.biz.chat.jimao.deckview.JiMaoInfo;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class JiMaoEvent implements IEventType {

    public static final int ACTION_ADD = 0;
    public static final int ACTION_UPDATE = ACTION_ADD + 1;
    public static final int ACTION_ERROR = ACTION_ADD + 2;

    private JiMaoInfo jiMaoInfo;
    private int action = 0;//0:添加，1:更新
    /**
     * Stays 0 unless setJimao_limit is called; it is the only field that can change after
     * construction.
     */
    private int jimao_limit = 0;

    public JiMaoEvent(JiMaoInfo jiMaoInfo,int action) {
        this.jiMaoInfo = jiMaoInfo;
        this.action = action;
    }

    public JiMaoInfo getJiMaoInfo() {
        return jiMaoInfo;
    }

    public int getAction() {
        return action;
    }

    public void setJimao_limit(int jimao_limit){
        this.jimao_limit = jimao_limit;
    }

    public int getJimao_limit(){
        return jimao_limit;
    }
}
