/*
 * Stand-in for a library internal that only a branch of app.datastore.CallbackHandler names (library code
 * that the decompiler folded into that hub; not served or private there); nothing in the app creates it.
 */
package diskcache;

/** A disk cache; hasErrors is set once a write has failed. */
public class DiskCache {
    public boolean hasErrors;
}
