/*
 * Supplies the scan screen's texts for permission rationale prompts to two kinds of dialog
 * objects. Each method looks up three strings through the activity and forwards them, with the
 * list it received, to that dialog's showPermissionRationale. The second and third strings are the
 * same in both, and only the first differs.
 */
package app.listeners2;

import android.content.Context;

import app.support.DependencyDao;
import com.dranoren.digitalsignaturemaker.Activities.ScanDocumentActivity;
import permission.RationaleCallbacks;
import permission.ResultCallback;
import app.dialogs.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

public final class ScanDocumentRationaleCallbacks implements ResultCallback, RationaleCallbacks {
    public final ScanDocumentActivity activity;

    public ScanDocumentRationaleCallbacks(ScanDocumentActivity scanDocumentActivity) {
        this.activity = scanDocumentActivity;
    }

    @Override
    public final void showRationale(PermissionDialog dialog, List permissions) {
        // The activity serves as the Context for string lookup; the permissions list is forwarded
        // unchanged, with no filtering or null check here.
        Context context = this.activity;
        String string = context.getString(2132017375);
        String string2 = context.getString(2132018063);
        dialog.showPermissionRationale(string, string2, context.getString(2132017401), permissions);
    }

    @Override
    public final void showRationaleDialog(DependencyDao dependencyDao, ArrayList exemptedMethods) {
        // Uses a different first string than showRationale, and passes exemptedMethods in the same
        // position the other method uses for the permissions.
        Context context = this.activity;
        String string = context.getString(2132017538);
        String string2 = context.getString(2132018063);
        dependencyDao.showPermissionRationale(string, string2, context.getString(2132017401), exemptedMethods);
    }
}
