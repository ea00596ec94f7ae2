package viewer;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

/**
 * The viewer's save-changes dialog (kind 0): however it closes, the page container shows again.
 */
public final class ConfirmDialogDismissListener implements DialogInterface.OnDismissListener {
    public final PDFViewActivity activity;
    public final int kind;

    public ConfirmDialogDismissListener(PDFViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.setPageContainerVisibility(0);
    }
}
