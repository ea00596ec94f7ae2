/*
 * Stand-in for a library internal that only a branch of R.DispatchRunnable names; nothing in the
 * app creates one. The context that an error toast is shown in.
 */
package screens;

import android.content.Context;

public class ToastHelper {
    public final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }
}
