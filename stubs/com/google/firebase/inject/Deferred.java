/*
 * Stand-in for a Firebase internal (the SDK's own code is not served; nothing in the app creates it):
 * only branches of the dispatch hubs (app.dispatch.TaggedCallback, app.dispatch3.DeferredSessionTask) name it.
 */
package com.google.firebase.inject;

/** A dependency that may arrive later; handlers run once it does. */
public interface Deferred<T> {
    void whenAvailable(DeferredHandler<T> handler);

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
