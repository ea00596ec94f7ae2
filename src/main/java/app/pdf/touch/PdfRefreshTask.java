/*
 * Re-runs layout and then the snapshot refresh of the EditTextOverlay held as the target of a
 * MultiTextWatcher; every type does the same.
 */
package app.pdf.touch;

import app.ui.listeners.MultiTextWatcher;

public final class PdfRefreshTask implements Runnable {

    public final int type;
    public final MultiTextWatcher target;

    public PdfRefreshTask(MultiTextWatcher target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // The watcher's target must be an EditTextOverlay, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                ((EditTextOverlay) target.target).refreshLayout();
                ((EditTextOverlay) target.target).refreshSnapshot();
                return;
            default:
                ((EditTextOverlay) target.target).refreshLayout();
                ((EditTextOverlay) target.target).refreshSnapshot();
        }
    }
}
