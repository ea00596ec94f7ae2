/*
 * Handles a dialog button press for the document viewer; the action is fixed by the code given at
 * construction. Code 0 opens the app's system settings page, 1 cancels the viewer's progress
 * dialog if there is one, 2 asks for storage read permission, and any other code dismisses the
 * clicked dialog.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import permissions.ThemeUtils;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int which;
    public final FASDocumentViewer viewer;

    public DialogButtonListener(FASDocumentViewer fASDocumentViewer, int i) {
        this.which = i;
        this.viewer = fASDocumentViewer;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.which;
        FASDocumentViewer fASDocumentViewer = this.viewer;
        // Switches on the constructor's code, not on the button index the framework passes in i.
        switch (i2) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fASDocumentViewer.getPackageName(), null));
                // The result for request code 54512 comes back to the viewer's onActivityResult.
                fASDocumentViewer.startActivityForResult(intent, 54512);
                return;
            case 1:
                Dialog dialog = fASDocumentViewer.progressDialog;
                if (dialog != null) {
                    // cancel() rather than dismiss(), so the dialog's OnCancelListener runs as
                    // well.
                    dialog.cancel();
                    return;
                }
                return;
            case 2:
                ThemeUtils.requestPermissions(fASDocumentViewer, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
