/*
 * Reacts to a dialog being cancelled, choosing what to do by the kind given at construction.
 */
package app.pdf2;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import android.app.Activity;

public final class TaskCancelListener implements DialogInterface.OnCancelListener {

    /**
     * For any kind other than 0, the viewer must be a FASDocumentViewer, or the cast in onCancel
     * throws ClassCastException.
     */
    public final int kind;
    public final Activity viewer;

    public TaskCancelListener(Activity pdfViewActivity, int n) {
        this.kind = n;
        this.viewer = pdfViewActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                dialog.cancel();
                return;
            default:
                // The viewer's pageAdapter task is cancelled with mayInterruptIfRunning false, so
                // a task that is already running finishes its current work. A null task is
                // ignored.
                AsyncTask pageAdapter = ((FASDocumentViewer) this.viewer).pageAdapter;
                if (pageAdapter != null) {
                    pageAdapter.cancel(false);
                    return;
                }
                return;
        }
    }
}
