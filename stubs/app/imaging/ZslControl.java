/*
 * Stand-in for a library internal that only a branch of app.dispatch.TaggedCallback names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package app.imaging;

import android.net.Uri;

/** Picks a picture for its host; defaultUri is used when the picker gives none. */
public class ZslControl {
    public ResultHost host;
    public Uri defaultUri;
}
