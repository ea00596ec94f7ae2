/*
 * Stand-in for an androidx.navigation internal (navigation is not served; see stubs/androidx/navigation)
 * that only a branch of app.datastore.CallbackHandler names; nothing in the app creates it.
 */
package navgraph;

/** One destination on the back stack. */
public class BackStackEntry {
    public String id;
}
