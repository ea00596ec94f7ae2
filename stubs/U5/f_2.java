/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package U5;

/** A step that maps one value to the next. */
public interface f_2 {
    Object apply_2(Object value);
}
