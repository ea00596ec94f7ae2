/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package e6;

/** Work that runs while the event store is held. */
public interface a_2 {
    Object e();
}
