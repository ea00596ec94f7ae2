/*
 * Shows the signature image waiting in SignatureImageUtils.lastBitmap on the viewer once a
 * signature has been requested. Step 0 only reposts step 1 to the UI thread, where the image is
 * shown; any step other than 0 runs the showing branch directly.
 */
package app.dispatch;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import app.scan.SignatureImageUtils;
import signature.view.StampType;

public final class ViewerUiRunnable implements Runnable {
    public final int step;
    public final FASDocumentViewer viewer;

    public ViewerUiRunnable(FASDocumentViewer fASDocumentViewer, int i) {
        this.step = i;
        this.viewer = fASDocumentViewer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.step;
        FASDocumentViewer fASDocumentViewer = this.viewer;
        switch (i) {
            case 0:
                fASDocumentViewer.getClass();
                fASDocumentViewer.runOnUiThread(new ViewerUiRunnable(fASDocumentViewer, 1));
                return;
            default:
                if (fASDocumentViewer.signRequested) {
                    Bitmap bitmap = SignatureImageUtils.lastBitmap;
                    if (bitmap != null) {
                        // The request flag is cleared before showing, so the same bitmap is shown
                        // once per request; while there is no bitmap yet, the flag stays set for a
                        // later run.
                        fASDocumentViewer.signRequested = false;
                        fASDocumentViewer.showBitmap(bitmap, StampType.BitmapSignature);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
