package app.scan4;

import android.graphics.Bitmap;

import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.io.FileOutputStream;

/**
 * Writes SignatureImageUtils.lastBitmap twice, both as JPEG at quality 100: unchanged to
 * imageStream, then filtered to pdfStream. Neither stream is closed here.
 */
public final class BitmapCompressor extends sb.i_2 implements zb.p_2 {

    public final FileOutputStream imageStream;
    public final DocumentScanActivity activity;
    public final FileOutputStream pdfStream;

    public BitmapCompressor(FileOutputStream imageStream, DocumentScanActivity activity, FileOutputStream pdfStream, qb.g_2 continuation) {
        super(2, continuation);
        this.imageStream = imageStream;
        this.activity = activity;
        this.pdfStream = pdfStream;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new BitmapCompressor(this.imageStream, this.activity, this.pdfStream, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapCompressor) create((Jb.y_2) scope, (qb.g_2) continuation)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rb.a_2 suspended = rb.a_2.COROUTINE_SUSPENDED;
        m5.i_2.A(result);
        // lastBitmap is a shared static and must be non-null here, or compress throws a
        // NullPointerException.
        Bitmap bitmap = SignatureImageUtils.lastBitmap;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        bitmap.compress(format, 100, this.imageStream);
        Bitmap bitmap2 = SignatureImageUtils.lastBitmap;
        X5.j_2.g(bitmap2, "bitmap");
        ScanCompanion companion = DocumentScanActivity.scanMode;
        // The filtered copy feeds pdfStream. The boolean from compress is returned, and false
        // means that write did not happen.
        return this.activity.applyFilter(bitmap2).compress(format, 100, this.pdfStream);
    }
}
