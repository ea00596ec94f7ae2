/*
 * Stand-in for a library internal that only a branch of app.dispatch2.CallbackRunner names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package lists;

/** Holds the listener told of changed list items. */
public class ListHolder {
    public Listener listener;

    public interface Listener {
        void onItemChanged(int position);
    }
}
