package billing;

import android.graphics.RectF;

import app.pdf.touch.PdfDocument2;
import app.pdf.touch.SignatureField;
import render.RenderListener;
import rendering.RenderInfo;

/**
 * One class behind two jobs, picked by kind: 13 redoes an ink edit of the viewer's signature
 * field (target) under its annotation name (payload) from what the edit drew; the other kind holds
 * a remote-message receiver for the messaging callbacks.
 */
public final class BillingStateListener implements RenderListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public Object remoteMessageReceiver;

    public BillingStateListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onShapeUpdated(RectF bounds, int page, String text, RenderInfo info) {
        SignatureField field = (SignatureField) target;
        PdfDocument2 document = field.pdfView.pdfFile;
        long annotation = document.pdfiumCore.addPath(document.pdfDocument, info.page, info.x, info.y, info.size,
                info.color, info.strokeWidth, field.penStyle, info.pathData, info.scale);
        document.pdfiumCore.setPathName(annotation, document.pdfDocument, (String) payload);
        document.reloadPage(info.page);
        field.pdfView.redrawArea(info.page, bounds);
    }

    /**
     * The billing client's connection is ready (app.task.WorkTask's billing probe, kind 0); the
     * billing stand-in never connects, so nothing here waits on it.
     */
    public void onSetupFinished() {
    }
}
