/*
 * Coroutine body that writes the static lastBitmap twice as JPEG at quality 100, first unchanged
 * to imageStream and then, after the activity's applyFilter, to pdfStream. The bitmap is read when
 * the body runs, not when the object is built, so it must be set beforehand; if it is null the
 * first compress throws NullPointerException. The body never suspends, and both streams are left
 * open for the caller to close.
 */
package app.scan4;

import android.graphics.Bitmap;

import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.io.FileOutputStream;

public final class BitmapCompressor extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FileOutputStream imageStream;
    public final DocumentScanActivity activity;
    public final FileOutputStream pdfStream;

    public BitmapCompressor(FileOutputStream imageStream, DocumentScanActivity activity, FileOutputStream pdfStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.imageStream = imageStream;
        this.activity = activity;
        this.pdfStream = pdfStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance holding the same three references.
        return new BitmapCompressor(this.imageStream, this.activity, this.pdfStream, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapCompressor) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Bitmap bitmap = SignatureImageUtils.lastBitmap;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        bitmap.compress(format, 100, this.imageStream);
        Bitmap bitmap2 = SignatureImageUtils.lastBitmap;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");
        DocumentType companion = DocumentScanActivity.scanMode;
        // Returns the boxed result of compress, true when the filtered image was written; the
        // plain JPEG's result is not checked.
        return this.activity.applyFilter(bitmap2).compress(format, 100, this.pdfStream);
    }
}
