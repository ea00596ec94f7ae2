/*
 * Deferred steps for an EditTextOverlay, posted to an editor's message queue. Type 0 renders the
 * off-screen twin into a new snapshot. Type 1 shows the editor and posts a further
 * DispatchRunnable. Any other type restores the visible editor's x from the field's page origin,
 * the zoom and the x offset. setVisible posts type 2 and refreshSnapshot posts type 0.
 */
package app.pdf.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.pdf2.DispatchRunnable;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

public final class TextBoxTask implements Runnable {

    public final int type;
    public final EditTextOverlay owner;

    /**
     * Every branch stores the same values.
     */
    public TextBoxTask(EditTextOverlay owner, int type) {
        switch (type) {
            case 0:
                this.type = type;
                this.owner = owner;
                return;
            case 1:
                this.type = type;
                this.owner = owner;
                return;
            default:
                this.type = type;
                this.owner = owner;
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Skipped for a zero-size twin, since a bitmap needs a positive width and height.
                // The bitmap is drawn outside the lock, which is held only for the swap, so the
                // swap cannot happen during drawSnapshot's composite.
                if (owner.measureEditText.getWidth() > 0 && owner.measureEditText.getHeight() > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(owner.measureEditText.getWidth(), owner.measureEditText.getHeight(), Bitmap.Config.ARGB_8888);
                    owner.measureEditText.draw(new Canvas(bitmap));
                    synchronized (owner.lock) {
                        if (owner.snapshot != null) {
                            owner.snapshot.recycle();
                            owner.snapshot = null;
                        }

                        owner.snapshot = bitmap;
                    }
                }
                return;
            case 1:

                owner.setVisible(true);
                owner.primaryEditText.post(new DispatchRunnable(this, 4));

                return;
            default:

                View textView = owner.primaryEditText;
                SignatureField resizer = owner.view;
                float originX = resizer.originX;
                PDFView pdfview = resizer.pdfView;
                float zoom = pdfview.getZoom();

                float scaledX = originX * zoom;

                float xoffset = pdfview.getCurrentXOffset();

                // Same x as updateBindingRect gives without a drag: originX 100 at zoom 2 with
                // offset -50 gives 150.
                textView.setX(scaledX + xoffset);
        }
    }
}
