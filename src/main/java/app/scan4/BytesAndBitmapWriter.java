/*
 * Coroutine body that writes three outputs in order: raw bytes to byteStream, the bitmap as a
 * quality-100 JPEG to bitmapStream, and the bitmap after the activity's applyFilter to pdfStream.
 * An IOException from the byte write stops the body before either image is written and reaches the
 * caller unchanged through rethrow. All three streams stay open for the caller.
 */
package app.scan4;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.io.FileOutputStream;

public final class BytesAndBitmapWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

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
            kotlin.coroutines.Continuation continuation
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
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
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
        return ((BytesAndBitmapWriter) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // The whole array is written as is; a null array throws NullPointerException here.
            this.byteStream.write(this.bytes);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            this.bitmap.compress(format, 100, this.bitmapStream);
            DocumentType companion = DocumentScanActivity.scanMode;
            // The result is compress's boolean for the filtered image; the plain JPEG's result is
            // not checked.
            return this.activity.applyFilter(this.bitmap).compress(format, 100, this.pdfStream);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method whose override cannot declare
        // it; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
