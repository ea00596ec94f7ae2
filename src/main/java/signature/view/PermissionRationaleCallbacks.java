package signature.view;

import app.support.DependencyDao;

import callbacks.RationaleCallbacks;
import callbacks.ResultCallback;

import permission.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the message and button texts for the permission dialogs opened by the signature dialog
 * fragment.
 */
public final class PermissionRationaleCallbacks implements ResultCallback, RationaleCallbacks {
    public final SignatureDialogFragment host;

    public PermissionRationaleCallbacks(SignatureDialogFragment signatureDialogFragment) {
        this.host = signatureDialogFragment;
    }

    @Override // callbacks.ResultCallback
    public final void onResult(PermissionDialog permissionDialog, List list) {
        SignatureDialogFragment host = this.host;
        String text = host.getString(2132018204);
        String buttonText = host.getString(2132018063);
        permissionDialog.showDialog(text, buttonText, host.getString(2132017401), list);
    }

    @Override // callbacks.RationaleCallbacks
    public final void onRationale(DependencyDao dependencyDao, ArrayList arrayList) {
        SignatureDialogFragment host = this.host;
        String text = host.getString(2132017408);
        String buttonText = host.getString(2132018063);
        dependencyDao.showDialog(text, buttonText, host.getString(2132017401), arrayList);
    }
}
