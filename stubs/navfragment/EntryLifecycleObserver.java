/*
 * Stand-in for an androidx.navigation internal (navigation is not served; see stubs/androidx/navigation)
 * that only a branch of app.datastore.CallbackHandler names; nothing in the app creates it.
 */
package navfragment;

import navgraph.BackStackEntry;

/** Watches one back-stack entry's fragment for its navigator. */
public class EntryLifecycleObserver {
    public final EntryNavigator navigator;
    public final BackStackEntry entry;

    public EntryLifecycleObserver(EntryNavigator navigator, BackStackEntry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }
}
