/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package common;

import android.content.Context;

/** Holds the context whose cache folder keeps downloaded animations. */
public class ContextHolder {
    public Context context;
}
