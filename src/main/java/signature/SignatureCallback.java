package signature;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import app.pdf.touch.SignatureField;
import app.scan2.PdfToImagesTask;

/**
 * Told when the signature field's image changes: works out in the background how much finer than
 * the screen the image is kept (scale, at least 1, so that about 3000x4000 pixels cover the page)
 * and hands that to the field.
 */
public final class SignatureCallback {
    public final Object signatureField;
    public float scale = 1.0f;

    public SignatureCallback(SignatureField signatureField) {
        this.signatureField = signatureField;
    }

    public void onImageChanged() {
        new PdfToImagesTask(this).execute((Object[]) new Void[0]);
    }

    /** The field was placed, moved, resized or restyled: the page shows it anew and the edit bar's confirm becomes active. */
    public void onChanged() {
        PDFView view = ((SignatureField) signatureField).pdfView;
        if (view.activity != null && view.activity.editModeToolbar != null) {
            view.activity.editModeToolbar.setActive(true);
        }
        view.invalidate();
    }

    /** The text being typed into the field changed: the page shows it anew. */
    public void onEditorChanged() {
        ((SignatureField) signatureField).pdfView.invalidate();
    }

    /** What the viewer shows inside the given box of the screen, as a bitmap (a text box's look). */
    public android.graphics.Bitmap getRegionBitmap(android.graphics.Bitmap reuse, android.graphics.Rect box) {
        android.view.View view = ((SignatureField) signatureField).pdfView;
        if (box.width() <= 0 || box.height() <= 0) {
            return null;
        }
        android.graphics.Bitmap bitmap = reuse != null && reuse.getWidth() == box.width() && reuse.getHeight() == box.height()
                ? reuse : android.graphics.Bitmap.createBitmap(box.width(), box.height(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.translate(-box.left, -box.top);
        view.draw(canvas);
        return bitmap;
    }

    public void applyScale() {
        SignatureField field = (SignatureField) signatureField;
        field.strokeScale = scale;
        field.pdfView.postInvalidate();
    }
}
