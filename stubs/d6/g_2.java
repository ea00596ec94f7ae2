/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package d6;

/** Clears the store's dropped-event counts. */
public class g_2 implements h_2 {
    public final j_2 a;
    public final int b;

    public g_2(j_2 store, int kind) {
        this.a = store;
        this.b = kind;
    }

    @Override
    public Object apply(Object value) {
        ((android.database.sqlite.SQLiteDatabase) value).delete("log_event_dropped", null, null);
        return null;
    }
}
