/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A context as a component's dependency.
 */
package modules;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
