/*
 * Supplies the PermissionX dialogs shown after a permission request is denied. One explains why
 * the permissions are needed before asking again, and the other points to system settings for
 * permissions that can no longer be requested. Both take their message and their two button labels
 * from the host fragment's string resources.
 */
package signature.view;

import com.permissionx.guolindev.request.ForwardScope;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRationaleCallbacks implements ExplainReasonCallback, ForwardToSettingsCallback {
    public final SignatureDialogFragment host;

    public PermissionRationaleCallbacks(SignatureDialogFragment signatureDialogFragment) {
        this.host = signatureDialogFragment;
    }

    @Override // ExplainReasonCallback
    public final void onExplainReason(ExplainScope permissionDialog, List list) {
        SignatureDialogFragment host = this.host;
        String text = host.getString(2132018204);
        String buttonText = host.getString(2132018063);
        // The list names the permissions the dialog covers; the second and third strings are the
        // positive and negative labels, shared with the settings dialog.
        permissionDialog.showRequestReasonDialog(list, text, buttonText, host.getString(2132017401));
    }

    @Override // ForwardToSettingsCallback
    public final void onForwardToSettings(ForwardScope dependencyDao, List arrayList) {
        SignatureDialogFragment host = this.host;
        String text = host.getString(2132017408);
        String buttonText = host.getString(2132018063);
        // Only the message differs from the explain dialog; getString here needs the fragment to
        // be attached.
        dependencyDao.showForwardToSettingsDialog(arrayList, text, buttonText, host.getString(2132017401));
    }
}
