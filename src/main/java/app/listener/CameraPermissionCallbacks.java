/*
 * Supplies the texts for CameraActivity's camera permission prompts. showRationale fills the
 * request dialog shown before asking, and showDeniedDialog fills the dialog shown after a refusal.
 * Both load three strings from the activity's resources and pass them on with the permission list
 * unchanged.
 */
package app.listener;

import android.content.Context;

import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;

import app.support.DependencyDao;
import permissions.RationaleCallbacks;
import permissions.ResultCallback;
import prompts.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

public final class CameraPermissionCallbacks implements ResultCallback, RationaleCallbacks {
    public final CameraActivity activity;

    public CameraPermissionCallbacks(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showRationale(PermissionDialog scope, List permissions) {
        int i = CameraActivity.REQUEST_CODE;
        Context context = this.activity;
        String title = context.getString(2132017375);
        String message = context.getString(2132018063);
        String buttonText = context.getString(2132017401);
        scope.showRequestDialog(title, message, buttonText, permissions);
    }

    @Override
    public final void showDeniedDialog(DependencyDao scope, ArrayList deniedPermissions) {
        int i = CameraActivity.REQUEST_CODE;
        Context context = this.activity;
        // Only the title resource differs from showRationale; the message and button texts are the
        // same.
        String title = context.getString(2132017538);
        String message = context.getString(2132018063);
        String buttonText = context.getString(2132017401);
        scope.showPermissionRationale(title, message, buttonText, deniedPermissions);
    }
}
