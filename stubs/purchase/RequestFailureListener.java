/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package purchase;

/** Told when a billing helper request fails. */
public interface RequestFailureListener {
    void onRequestFailed(PendingRequest pendingRequest, Throwable throwable);
}
