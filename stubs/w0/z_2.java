/*
 * Stand-in for a library internal that only a branch of app.dispatch.TaggedCallback names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package w0;

import android.view.View;

/** An accessibility action run on a view. */
public interface z_2 {
    boolean f(View view);
}
