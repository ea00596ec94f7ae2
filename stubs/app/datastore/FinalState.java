/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only a
 * branch of app.datastore.CallbackHandler names; nothing in the app creates it.
 */
package app.datastore;

/** The store's state once it has failed for good. */
public class FinalState extends StoreState {
    public final Throwable finalException;

    public FinalState(Throwable finalException) {
        this.finalException = finalException;
    }
}
