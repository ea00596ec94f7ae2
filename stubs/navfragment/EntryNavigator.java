/*
 * Stand-in for an androidx.navigation internal (navigation is not served; see stubs/androidx/navigation)
 * that only a branch of app.datastore.CallbackHandler names; nothing in the app creates it.
 */
package navfragment;

/** The fragment navigator whose entries are observed. */
public class EntryNavigator {
}
