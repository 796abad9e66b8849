package net.sqlcipher;

import android.database.CursorWrapper;

/**
 * Stand-in for SQLCipher's cursor (net.sqlcipher, not served): the rows of the plain SQLite cursor
 * it wraps.
 */
public class Cursor extends CursorWrapper {
    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
