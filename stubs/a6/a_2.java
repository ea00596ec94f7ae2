/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package a6;

/** Counts of dropped events reported with each upload. */
public class a_2 {
    public static final int e = 0;
    public final java.util.List a = new java.util.ArrayList();
}
