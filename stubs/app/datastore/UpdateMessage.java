/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only
 * the app's folded copies in app.datastore name; nothing in the app creates it.
 */
package app.datastore;

import kotlinx.coroutines.CompletableDeferred;

/** Asks for an update; ack completes with the stored data, or fails with the update's error. */
public final class UpdateMessage extends StoreMessage {
    public final CompletableDeferred<Object> ack;

    public UpdateMessage(CompletableDeferred<Object> ack) {
        this.ack = ack;
    }
}
