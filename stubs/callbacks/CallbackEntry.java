/*
 * Stand-in for a library internal that only a branch of app.dispatch2.CallbackRunner names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package callbacks;

/** A queued callback: its type and owner. */
public class CallbackEntry {
    public int type;
    public Object owner;
}
