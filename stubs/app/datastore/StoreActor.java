/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only
 * the app's folded copies in app.datastore name; nothing in the app creates it.
 */
package app.datastore;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The store's message queue; its consumer (MessageReadContinuation) takes the messages in order. */
public final class StoreActor {
    public final ConcurrentLinkedQueue<StoreMessage> messages = new ConcurrentLinkedQueue<>();

    public boolean offer(StoreMessage message) {
        return messages.offer(message);
    }
}
