package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job that opens $outputFile and passes the document and the new stream to k8.r1.G, returning
 * whatever that call returns.
 */
public final class WriteDocumentJob extends sb.i_2 implements zb.p_2 {
    public final f8.f_2 $doc;
    public final File $outputFile;

    public WriteDocumentJob(f8.f_2 document, File file, qb.g_2 continuation) {
        super(2, continuation);
        this.$doc = document;
        this.$outputFile = file;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new WriteDocumentJob(this.$doc, this.$outputFile, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WriteDocumentJob) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            // The stream is created fresh on each run and truncates any previous file. This method
            // does not close it.
            FileOutputStream fileOutputStream = new FileOutputStream(this.$outputFile);
            return k8.r1.G(this.$doc, fileOutputStream);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
