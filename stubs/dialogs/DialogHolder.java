/*
 * Stand-in for a library internal that only a branch of R.DispatchRunnable names; nothing in the
 * app creates one. The dialog that a delayed task dismisses.
 */
package dialogs;

import android.app.Dialog;

public class DialogHolder {
    public Dialog dialog;
}
