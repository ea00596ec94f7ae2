/*
 * Handles the buttons of the viewer's dialogs, choosing the action by the int given at
 * construction. Action 0 resets the edit panel icons and shows an ad and then the document. Action
 * 1 undoes all pending edits and returns the viewer to its normal mode. Actions 2, 4 and 6 close
 * the activity, and 3, 5 and 7 open the file picker. Action 8 and any other value also close the
 * activity.
 */
package app.pdf2;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import history.EditAction;
import editorhost.RalvaLorHost;
import history.PageState;

import java.util.Stack;

public final class PdfViewDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Set by the creator and never changed; the same listener class serves several dialogs.
     */
    public final int action;
    public final PDFViewActivity activity;

    public PdfViewDialogClickListener(PDFViewActivity pdfViewActivity, int action) {
        this.action = action;
        this.activity = pdfViewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultIndex = this.action;
        PDFViewActivity pdfViewActivity = this.activity;
        switch (defaultIndex) {
            case 0:
                dialog.cancel();
                pdfViewActivity.editPanel.resetIcons();
                pdfViewActivity.showAdThenDocument();
                return;
            case 1:
                // Each edit stays on the undo stack until it is reverted here.
                PageState imageView = pdfViewActivity.editHistory;

                Stack undoStack = (Stack) imageView.undoStack;

                // Revert every pending edit before leaving edit mode
                if (!undoStack.isEmpty()) {
                    while (!undoStack.isEmpty()) {
                        // Edits are popped newest first, so bounds are restored in reverse order
                        // of editing.
                        EditAction action = (EditAction) undoStack.pop();
                        action.renderer.restoreBounds(action.brush);
                    }

                    // The count is cleared only when there were edits, and
                    // updateEditPanelOptions(true) runs only in that case too.
                    imageView.count = 0;

                    ((PDFViewActivity) (RalvaLorHost) imageView.host).updateEditPanelOptions(true);
                }
                // The rest of this case runs even when there was nothing to undo: it shows the
                // page container and the FAB, sets state mode 0 and edit state -1, and re-enables
                // out links.
                pdfViewActivity.setPageContainerVisibility(0);
                pdfViewActivity.fab.show();
                pdfViewActivity.pdfView.setStateMode(0);
                pdfViewActivity.pdfView.setEditState(-1);
                pdfViewActivity.pdfView.setOutLinkEnability(true);
                dialog.cancel();
                pdfViewActivity.editPanel.resetIcons();
                pdfViewActivity.reset();
                return;
            // In cases 2 to 7 dismiss is called before finish or openFilePicker.
            case 2:
                dialog.dismiss();
                pdfViewActivity.finish();
                return;
            case 3:
                dialog.dismiss();
                pdfViewActivity.openFilePicker();
                return;
            case 4:
                dialog.dismiss();
                pdfViewActivity.finish();
                return;
            case 5:
                dialog.dismiss();
                pdfViewActivity.openFilePicker();
                return;
            case 6:
                dialog.dismiss();
                pdfViewActivity.finish();
                return;
            case 7:
                dialog.dismiss();
                pdfViewActivity.openFilePicker();
                return;
            // Case 8 finishes without dismissing or cancelling the dialog first.
            case 8:
                pdfViewActivity.finish();
                return;
            // Negative or unknown action values cancel the dialog and then finish the activity.
            default:
                dialog.cancel();
                pdfViewActivity.finish();
        }
    }
}
