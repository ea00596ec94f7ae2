/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package d6;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The SQLite store of events. Steps run inside one transaction. */
public class j_2 implements c_2, d_2 {
    public SQLiteDatabase database;
    public Object d;
    public e_2 f = new e_2();

    public SQLiteDatabase a() {
        return database;
    }

    public Object l(Object step) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = ((h_2) step).apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object x(Cursor cursor, Object step) {
        try {
            return ((h_2) step).apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
