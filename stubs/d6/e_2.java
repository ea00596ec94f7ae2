/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package d6;

/** The event store's settings: how long an event is kept, in ms. */
public class e_2 {
    public long d = 7L * 24 * 60 * 60 * 1000;
}
