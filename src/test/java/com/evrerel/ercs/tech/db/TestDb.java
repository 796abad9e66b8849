/*
 * Opens a named database through DbManager for a test and collects every event posted on the
 * default EventBus while it is open. A test builds one in setUp, reads session for DAOs and events
 * for what the helpers posted, and calls close in tearDown. close undoes the registration and
 * releases the database.
 */
package com.evrerel.ercs.tech.db;

import com.evrerel.ercs.tech.db.dao.DaoSession;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Opens a fresh database the way LoginManager does, and records what the dao helpers post. */
public class TestDb {
    public final List<Object> events = new ArrayList<Object>();
    public final DaoSession session;

    public TestDb(String name) {
        // as LoginManager.initConfig: a manager already there (even an empty one) goes first
        if (DbManager.getStaticInstance() != null) {
            DbManager.getStaticInstance().release();
        }
        DbManager.setDataBaseNameAndInit(RuntimeEnvironment.getApplication(), name, "123456");
        session = DbManager.getInstance().getDaoSession();
        // The bus delivers to onEvent, and because its parameter is Object it receives every event
        // type posted.
        EventBus.getDefault().register(this);
    }

    public void onEvent(Object event) {
        events.add(event);
    }

    @SuppressWarnings("unchecked")
    public <E> List<E> events(Class<E> type) {
        List<E> out = new ArrayList<E>();
        for (Object e : events) {
            if (type.isInstance(e)) {
                out.add((E) e);
            }
        }
        return out;
    }

    public void close() {
        // Unregistering first keeps the posts of later tests out of this list.
        EventBus.getDefault().unregister(this);
        IDaoHelper.resetInstance();
        DbManager.getInstance().release();
    }
}
