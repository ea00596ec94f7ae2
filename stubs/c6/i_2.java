/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package c6;

/** The transport's work scheduler; i is its event store. */
public class i_2 {
    public Object i;
}
