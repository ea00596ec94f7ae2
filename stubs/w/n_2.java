/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package w;

import android.database.sqlite.SQLiteDatabase;

/** Deletes events older than a cutoff (ms); gives the deleted row count. */
public class n_2 implements d6.h_2 {
    public final Object a;
    public final long b;
    public final int c;

    public n_2(Object store, long cutoff, int kind) {
        this.a = store;
        this.b = cutoff;
        this.c = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((SQLiteDatabase) value).delete("events", "timestamp_ms < ?", new String[]{String.valueOf(b)});
    }
}
