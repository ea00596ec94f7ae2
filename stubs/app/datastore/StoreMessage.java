/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only
 * the app's folded copies in app.datastore name; nothing in the app creates it.
 */
package app.datastore;

/** A request to the store's actor: a read or an update. */
public abstract class StoreMessage {
}
