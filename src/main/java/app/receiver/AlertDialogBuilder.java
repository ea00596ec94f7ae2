package app.receiver;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialog builder: an AppCompat alert dialog in the app's theme. */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
