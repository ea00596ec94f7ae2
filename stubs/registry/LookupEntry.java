/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package registry;

/** A component found in a registry by its class. */
public interface LookupEntry {
}
