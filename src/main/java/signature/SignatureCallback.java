package signature;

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
        new PdfToImagesTask(this).execute();
    }

    public void applyScale() {
        SignatureField field = (SignatureField) signatureField;
        field.strokeScale = scale;
        field.pdfView.postInvalidate();
    }
}
