/*
 * Abstract hooks that subclasses implement to create, open and upgrade a greenDAO Database.
 */
package de.greenrobot.dao.database;

import org.greenrobot.greendao.database.Database;

public abstract class AbstractDatabaseOpenHelper {
	public abstract void onCreate(Database db);
	/**
	 * Empty default, so overriding is optional.
	 */
	public void onOpen(Database db){ }
	public abstract void onUpgrade(Database db, int oldVersion, int newVersion);
}
