/*
 * Subclasses RcsOpenHelper without changes, passing the context and database file name straight to
 * its constructor, so opening a named file behaves as RcsOpenHelper does.
 */
package com.evrerel.ercs.yqx.app.db;

import android.content.Context;

/**
 * Opens the old encrypted database (uid_cid.db) so that DataBaseOldManager can copy its rows into
 * the current one; the file keeps the schema and migrations of RcsOpenHelper.
 */
public class RCSConvertHelper extends RcsOpenHelper {
    public RCSConvertHelper(Context context, String name) {
        super(context, name);
    }
}
