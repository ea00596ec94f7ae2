/*
 * Handles the answer to a notification permission request from the get-notified screen, either
 * moving the user on or keeping them there with an explanation.
 */
package permission;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.Activities.GetNotifiedActivity;
import com.dranoren.digitalsignaturemaker.R;

/**
 * The notification prompt's permission result (kind 2): granted goes on to the dashboard;
 * refused explains why and offers the app's notification settings.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final GetNotifiedActivity activity;
    public final int kind;

    public PermissionResultCallback(GetNotifiedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals treats a null answer as a refusal, so only an explicit grant reaches
        // the dashboard.
        if (Boolean.TRUE.equals(granted)) {
            activity.startActivity(new Intent(activity, DashboardActivity.class));
            // Finishing the prompt screen takes it off the back stack, so going back from the
            // dashboard skips it.
            activity.finish();
        } else {
            activity.showDialog(activity.getString(R.string.notification_permission_title),
                    activity.getString(R.string.notification_permission_message));
        }
    }
}
