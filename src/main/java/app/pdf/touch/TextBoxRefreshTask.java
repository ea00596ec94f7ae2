/*
 * Refreshes a text-box overlay on behalf of a PostRunnable. Types 0 and 1 first clear the field's
 * resizing flag, while any other type keeps it. All types then lay out the overlay again and
 * invalidate the editor and the PDF view. The PostRunnable's target must be an EditTextOverlay.
 */
package app.pdf.touch;

import tasks.PostRunnable;

public final class TextBoxRefreshTask implements Runnable {

    public final int type;
    public final PostRunnable owner;

    public TextBoxRefreshTask(PostRunnable target, int type) {

        this.type = type;
        this.owner = target;

    }

    @Override
    public final void run() {
        // Clearing isResizing before refreshLayout stops updateBindingRect from widening the
        // bounds by the field's drag delta.
        switch (type) {
            case 0:
                ((EditTextOverlay) owner.target).view.isResizing = false;
                ((EditTextOverlay) owner.target).refreshLayout();
                ((EditTextOverlay) owner.target).primaryEditText.invalidate();
                ((EditTextOverlay) owner.target).view.pdfView.invalidate();
                return;
            case 1:
                ((EditTextOverlay) owner.target).view.isResizing = false;
                ((EditTextOverlay) owner.target).refreshLayout();
                ((EditTextOverlay) owner.target).primaryEditText.invalidate();
                ((EditTextOverlay) owner.target).view.pdfView.invalidate();
                return;
            default:
                ((EditTextOverlay) owner.target).refreshLayout();
                ((EditTextOverlay) owner.target).primaryEditText.invalidate();
                ((EditTextOverlay) owner.target).view.pdfView.invalidate();
        }
    }
}
