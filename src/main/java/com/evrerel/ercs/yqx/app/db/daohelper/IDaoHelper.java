/*
 * Declares the contract the dao helpers share: adding, updating, deleting, looking up by String
 * id, listing, counting and clearing rows, and posting change events.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

import java.util.List;

public interface IDaoHelper {

    <T> boolean addData(T t);

    <T> boolean addList(Iterable<T> t);

    <T> boolean updateData(T t);

    boolean deleteData(String id);

    <T> boolean deleteList(Iterable<T> t);

    <T> T getDataById(String id);

    List getAllData();

    boolean hasKey(String id);

    long getTotalCount();

    boolean deleteAll();

    void notifyEventBus(IEventType event);
}
