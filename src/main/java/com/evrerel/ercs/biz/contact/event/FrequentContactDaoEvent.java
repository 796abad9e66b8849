/*
 * Event telling listeners the frequent-contact table changed, carrying a change kind and a contact
 * uid.
 */
package com.evrerel.ercs.biz.contact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class FrequentContactDaoEvent implements IEventType {
    int type = 0;
    //-1表示删除 1表示添加 0表示设置全部
    // 删除或者添加时需要uid为主键 all 不需要
    Long uid = -1l;

    /**
     * Defaults leave type 0 and uid -1; featchFrequent posts this form after replacing the whole
     * table.
     */
    public FrequentContactDaoEvent(){

    }
    public FrequentContactDaoEvent(int type,Long uid){
        this.type = type;
        this.uid = uid;
    }

    public int getType(){
        return type;
    }

    public Long getUid(){
        return uid;
    }



}
