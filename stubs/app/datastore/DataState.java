/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only
 * the app's folded copies in app.datastore name; nothing in the app creates it.
 */
package app.datastore;

/** The store's data, once read. */
public class DataState extends StoreState {
    public final Object value;

    public DataState(Object value) {
        this.value = value;
    }
}
