/*
 * Coroutine body that links an iText Document to a new file. create rebinds the same document and
 * file to each continuation, and invoke runs that instance at once with kotlin.Unit.INSTANCE.
 */
package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job that opens $outputFile and passes the document and the new stream to PdfWriter.getInstance, returning
 * whatever that call returns.
 */
public final class WriteDocumentJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final com.itextpdf.text.Document $doc;
    public final File $outputFile;

    public WriteDocumentJob(com.itextpdf.text.Document document, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$doc = document;
        this.$outputFile = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WriteDocumentJob(this.$doc, this.$outputFile, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WriteDocumentJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result is thrown before the file is created, so nothing on disk changes.
            kotlin.ResultKt.throwOnFailure(result);
            // Opening the stream truncates any existing file; the stream is not closed here
            // because the returned writer goes on writing to it.
            FileOutputStream fileOutputStream = new FileOutputStream(this.$outputFile);
            return com.itextpdf.text.pdf.PdfWriter.getInstance(this.$doc, fileOutputStream);
        } catch (Throwable thrown) {
            // A FileNotFoundException from opening, or a DocumentException from getInstance,
            // leaves here unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
