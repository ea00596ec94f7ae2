/*
 * Stand-in for a Play Core internal (split-install local testing; not rebuilt) that only a branch of
 * app.failure.ActionDispatcher names; nothing in the app creates it.
 */
package module;

import android.content.Context;

/** The app context that the split-install graph is built from. */
public class ConfigHolder {
    public Context context;
}
