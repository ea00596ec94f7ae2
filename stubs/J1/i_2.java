/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package J1;

/** Builds the client metrics of an upload. */
public class i_2 {
    public final int a;

    public i_2(int kind) {
        this.a = kind;
    }
}
