/*
 * Stand-in for an internal of Google's event transport (datatransport, not served) that only a branch of
 * com.applovin.exoplayer2.e.h.j_2 names.
 * The event store: runs a function on a cursor and closes it.
 */
package storage;

import android.database.Cursor;

import persistence.StoreFunction;

public final class SQLiteStore {
    private SQLiteStore() {
    }

    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
