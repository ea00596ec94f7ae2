package app.scan4;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.io.FileOutputStream;

/**
 * Writes the given bitmap as JPEG at quality 100 twice: unchanged to jpegStream, then passed
 * through applyFilter to pdfStream. Closing the streams is left to the caller.
 */
public final class BitmapWriter extends sb.i_2 implements zb.p_2 {

    public final Bitmap bitmap;
    public final FileOutputStream jpegStream;
    public final DocumentScanActivity activity;
    public final FileOutputStream pdfStream;

    public BitmapWriter(
            Bitmap bitmap,
            FileOutputStream jpegStream,
            DocumentScanActivity activity,
            FileOutputStream pdfStream,
            qb.g_2 continuation
    ) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.jpegStream = jpegStream;
        this.activity = activity;
        this.pdfStream = pdfStream;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new BitmapWriter(
                this.bitmap,
                this.jpegStream,
                this.activity,
                this.pdfStream,
                continuation
        );
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapWriter) create((Jb.y_2) scope, (qb.g_2) continuation)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rb.a_2 suspended = rb.a_2.COROUTINE_SUSPENDED;
        m5.i_2.A(result);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // The unfiltered image goes first. If this throws, nothing reaches pdfStream.
        this.bitmap.compress(format, 100, this.jpegStream);
        ScanCompanion companion = DocumentScanActivity.scanMode;
        // Returns the boolean from compress for the filtered image.
        return this.activity.applyFilter(this.bitmap).compress(format, 100, this.pdfStream);
    }
}
