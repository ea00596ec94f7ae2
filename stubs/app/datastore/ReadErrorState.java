/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only
 * the app's folded copies in app.datastore name; nothing in the app creates it.
 */
package app.datastore;

/** The last read failed; a later read may still succeed. */
public class ReadErrorState extends StoreState {
    public final Throwable readException;

    public ReadErrorState(Throwable readException) {
        this.readException = readException;
    }
}
