/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only
 * the app's folded copies in app.datastore name; nothing in the app creates it.
 */
package app.datastore;

/** A state of a store's data flow: not read yet, read, failed to read, or closed for good. */
public abstract class StoreState {
}
