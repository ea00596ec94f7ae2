package app.scan4;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.io.FileOutputStream;

/**
 * Writes three outputs in order: the raw bytes, the bitmap as JPEG, then the filtered bitmap as
 * JPEG. None of the three streams is closed here.
 */
public final class BytesAndBitmapWriter extends sb.i_2 implements zb.p_2 {

    public final FileOutputStream byteStream;
    public final byte[] bytes;
    public final Bitmap bitmap;
    public final FileOutputStream bitmapStream;
    public final DocumentScanActivity activity;
    public final FileOutputStream pdfStream;

    public BytesAndBitmapWriter(
            FileOutputStream byteStream,
            byte[] bytes,
            Bitmap bitmap,
            FileOutputStream bitmapStream,
            DocumentScanActivity activity,
            FileOutputStream pdfStream,
            qb.g_2 continuation
    ) {
        super(2, continuation);
        this.byteStream = byteStream;
        this.bytes = bytes;
        this.bitmap = bitmap;
        this.bitmapStream = bitmapStream;
        this.activity = activity;
        this.pdfStream = pdfStream;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new BytesAndBitmapWriter(
                this.byteStream,
                this.bytes,
                this.bitmap,
                this.bitmapStream,
                this.activity,
                this.pdfStream,
                continuation
        );
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BytesAndBitmapWriter) create((Jb.y_2) scope, (qb.g_2) continuation)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 suspended = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            // Order matters. A failure at any step skips every later write, so earlier files may
            // be complete while later ones stay empty.
            this.byteStream.write(this.bytes);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            this.bitmap.compress(format, 100, this.bitmapStream);
            ScanCompanion companion = DocumentScanActivity.scanMode;
            // The boolean from the filtered compress is the result; the raw bytes and unfiltered
            // JPEG give no status.
            return this.activity.applyFilter(this.bitmap).compress(format, 100, this.pdfStream);
        } catch (Throwable e) {
            // An IOException from write leaves unchecked through rethrow.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
