/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package M;

import android.database.Cursor;

import java.util.Map;

/** Reads dropped-event rows into the metrics. */
public class f_2 implements d6.h_2 {
    public final int a;
    public final Object b;
    public final Map c;
    public final Object d;

    public f_2(int kind, Object store, Map dropped, Object builder) {
        this.a = kind;
        this.b = store;
        this.c = dropped;
        this.d = builder;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        a6.a_2 metrics = new a6.a_2();
        while (cursor.moveToNext()) {
            metrics.a.add(cursor.getString(0));
        }
        return metrics;
    }
}
