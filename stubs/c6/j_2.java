/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package c6;

/** The uploader: b is its event store, c its work scheduler. */
public class j_2 {
    public Object b;
    public Object c;
}
