/*
 * Stand-in for an event-transport internal that only a branch of app.dispatch3.MultiCallback names;
 * nothing in the app creates one. The SQLite store of events and of dropped-event counts.
 */
package app.storage;

import android.database.sqlite.SQLiteDatabase;

import app.pipeline.EventDropRecord;

import java.util.ArrayList;
import java.util.List;

public class SqlEventStorage {
    public SQLiteDatabase database;
    public final List<EventDropRecord> dropped = new ArrayList<>();

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The ids as an SQL list, e.g. (1, 2, 3). */
    public static String toInClause(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(Long.parseLong(String.valueOf(id)));
        }
        return sb.append(')').toString();
    }

    public void recordDropped(EventDropRecord record) {
        dropped.add(record);
    }
}
