package app.listeners2;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.Activities.GetNotifiedActivity;

/**
 * The notification prompt's buttons: index 0 asks for the notification permission (a runtime
 * permission from API 33; below that there is nothing to ask and the dashboard opens), index 1
 * skips to the dashboard.
 */
public final class NotifyPermissionClickListener implements View.OnClickListener {
    public final GetNotifiedActivity activity;
    public final int index;

    public NotifyPermissionClickListener(GetNotifiedActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0 && Build.VERSION.SDK_INT >= 33) {
            activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            return;
        }
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        activity.finish();
    }
}
