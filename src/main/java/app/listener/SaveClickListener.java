/*
 * Closes the options dialog and saves the signature under the activity's current fileName. On API
 * levels 23 through 28 it first requests storage read and write permission when
 * ThemeUtils.checkPermission returns nonzero.
 */
package app.listener;

import android.os.Build;
import android.view.View;

import permissions.ThemeUtils;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class SaveClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public final app.dialog.OptionsDialog optionsDialog;

    public SaveClickListener(ScanSignActivity activity, app.dialog.OptionsDialog dialog) {
        this.activity = activity;
        this.optionsDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ScanSignActivity activity = this.activity;
        this.optionsDialog.dismiss();
        try {
            activity.getClass();
            String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 28) {
                if (ThemeUtils.checkPermission(activity) != 0) {
                    ThemeUtils.requestPermissions(activity, strArr);
                }
            }
            // Called right after the request, without waiting for the user's answer.
            activity.saveSignature(activity.fileName);
        } catch (Exception e) {
            // Any exception from the permission or save steps lands here and is printed, not
            // rethrown.
            e.printStackTrace();
        }
    }
}
