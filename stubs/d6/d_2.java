/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package d6;

/** The event store as seen by the clean-up step. */
public interface d_2 {
}
