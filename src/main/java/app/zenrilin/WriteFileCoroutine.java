package app.zenrilin;

import basics.UnitValue;

import continuations.Continuation;

import coroutineimpl.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.io.File;
import java.io.FileOutputStream;

import pdf.PdfDocument;

import pdfwriting.PdfWriter;

import results.ResultChecks;

import scope.CoroutineScope;

/**
 * Writes the given PDF document to the given file. invoke returns whatever PdfWriter.writeTo
 * returns.
 */
public final class WriteFileCoroutine extends SuspendLambda implements Function2 {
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
        return ((WriteFileCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultChecks.throwOnFailure(obj);
            // Creates or truncates the file. The stream goes to PdfWriter.writeTo and is not
            // closed here.
            FileOutputStream fileOutputStream = new FileOutputStream(this.$file);
            return PdfWriter.writeTo(this.$pdfDocument, fileOutputStream);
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
