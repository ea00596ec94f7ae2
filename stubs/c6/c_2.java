/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package c6;

import X5.k_2;

/** Schedules an upload for a transport context. */
public interface c_2 {
    void a(k_2 context, int attempt, boolean force);
}
