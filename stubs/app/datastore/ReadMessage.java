/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only
 * the app's folded copies in app.datastore name; nothing in the app creates it.
 */
package app.datastore;

/** Asks for a read; lastState is the state the asker saw, so a newer failure is not retried for it. */
public final class ReadMessage extends StoreMessage {
    public final Object lastState;

    public ReadMessage(Object lastState) {
        this.lastState = lastState;
    }
}
