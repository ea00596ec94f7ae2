package d;

import androidx.activity.OnBackPressedCallback;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

/**
 * Back on the auto-signature screen (kind 3) asks before leaving; on the viewer (kind 8), with edits
 * not yet saved it asks whether to keep them, otherwise the screen closes as usual.
 */
public final class ConfirmLeaveCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public ConfirmLeaveCallback(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 3) {
            // The auto-signature screen asks before leaving without a signature.
            MellaFen_Activity.showSaveDialog((MellaFen_Activity) target);
            return;
        }
        PDFViewActivity activity = (PDFViewActivity) target;
        if (activity.editHistory != null && !activity.editHistory.hasNoChanges()) {
            activity.showConfirmDialog();
            return;
        }
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
