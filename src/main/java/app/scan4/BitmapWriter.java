/*
 * Coroutine body that writes a bitmap captured at construction twice as JPEG at quality 100: as is
 * to jpegStream, then after the activity's applyFilter to pdfStream. Because the bitmap is
 * captured, later changes to the activity's image fields do not change what is written. The body
 * never suspends, and neither stream is closed here.
 */
package app.scan4;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.io.FileOutputStream;

public final class BitmapWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Bitmap bitmap;
    public final FileOutputStream jpegStream;
    public final DocumentScanActivity activity;
    public final FileOutputStream pdfStream;

    public BitmapWriter(
            Bitmap bitmap,
            FileOutputStream jpegStream,
            DocumentScanActivity activity,
            FileOutputStream pdfStream,
            kotlin.coroutines.Continuation continuation
    ) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.jpegStream = jpegStream;
        this.activity = activity;
        this.pdfStream = pdfStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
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
        return ((BitmapWriter) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // The unfiltered JPEG is written first, so if filtering fails the jpeg stream already
        // holds the plain image.
        this.bitmap.compress(format, 100, this.jpegStream);
        DocumentType companion = DocumentScanActivity.scanMode;
        // Returns compress's boolean, true on success; a false result is passed back rather than
        // thrown.
        return this.activity.applyFilter(this.bitmap).compress(format, 100, this.pdfStream);
    }
}
