/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package X5;

/** Where events go: a backend name and extras. */
public class k_2 {
    public String a;
}
