/*
 * Stand-in for a library internal that only a branch of app.render.MixedHolder names (a library's
 * code that the decompiler folded into that hub); nothing in the app creates one. Shows a short message.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(int messageRes, Context context) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }
}
