/*
 * Dismiss listener that branches on an action fixed at construction. Action 0 clears the tab
 * selection of an MellaFen_Activity. Every other value sets the dialog field of a
 * PermissionRequest to null, so that request no longer refers to the dismissed dialog.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

import permissions.PermissionRequest;

/**
 * Shared dismiss listener; {@code action} selects which handler runs on {@code target}.
 */
public final class SwitchDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object target;

    /**
     * Action 0 expects an MellaFen_Activity. Every other value expects a PermissionRequest.
     */
    public SwitchDismissListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int action = this.action;
        Object target = this.target;
        // A target of the wrong type for its action throws ClassCastException when the dialog is
        // dismissed, not when the listener is built.
        switch (action) {
            case 0:
                MellaFen_Activity activity = (MellaFen_Activity) target;
                int defaultIndex = MellaFen_Activity.DEFAULT_INDEX;
                activity.clearTabSelection();
                return;
            default:
                PermissionRequest request = (PermissionRequest) target;
                request.dialog = null;
                return;
        }
    }
}
