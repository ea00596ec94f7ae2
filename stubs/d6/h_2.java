/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package d6;

/** A step run against the store's database. */
public interface h_2 {
    Object apply(Object value);
}
