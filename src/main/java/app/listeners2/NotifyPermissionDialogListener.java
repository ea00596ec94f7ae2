package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.Activities.GetNotifiedActivity;

/**
 * The buttons of the dialog shown when notifications are refused: index 0 opens the app's
 * notification settings, index 1 goes on to the dashboard without them.
 */
public final class NotifyPermissionDialogListener implements DialogInterface.OnClickListener {
    public final GetNotifiedActivity activity;
    public final int index;

    public NotifyPermissionDialogListener(GetNotifiedActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (index == 0) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, DashboardActivity.class));
            activity.finish();
        }
    }
}
