/*
 * Wraps one greenDAO DAO with key-based save, load and delete calls for a single table; the type
 * arguments must match the DAO, since the constructor takes a raw type and cannot check them.
 */
package com.selrilin.sdk.database;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * Rows of one table through its DAO: the task services save a task's row as it goes, read it back
 * by key to resume, and drop it when the task is done.
 */
public class LCDBService<T, K> {
    protected final AbstractDao<T, K> dao;

    @SuppressWarnings("unchecked")
    public LCDBService(AbstractDao abstractDao) {
        this.dao = abstractDao;
    }

    /** Inserts the row, or replaces the row with the same key. */
    public void saveOrUpdate(T entity) {
        dao.insertOrReplace(entity);
    }

    /** The row with this key, or null. */
    public T query(K key) {
        return dao.load(key);
    }

    public List<T> queryAll() {
        // Loads every row at once.
        return dao.loadAll();
    }

    public void delete(K key) {
        dao.deleteByKey(key);
    }
}
