package app.zenrilin;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.pdf.PdfDocument;


import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the given PDF document to the given file. invoke returns Unit once it is written.
 */
public final class WriteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;
    public final PdfDocument $pdfDocument;

    public WriteFileCoroutine(PdfDocument pdfDocument, File file, Continuation continuation) {
        super(2, continuation);
        this.$pdfDocument = pdfDocument;
        this.$file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WriteFileCoroutine(this.$pdfDocument, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WriteFileCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // Creates or truncates the file. The stream goes to PdfDocument.writeTo and is
            // closed once it returns or throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(this.$file)) {
                this.$pdfDocument.writeTo(fileOutputStream);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from opening the file, reaches the
            // caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
