package app.pdf.function;

import app.pdf.io.ByteSource;
import app.pdf.objects.PdfArrayObject;

/**
 * Stand-in for a library internal that only a dead branch of app.annotation.edit.AnnotationTask
 * names (code of a library that the decompiler folded into that class); nothing in the app creates
 * it. Only the members that branch touches.
 */
public abstract class SampledFunction {
    public int[][] samples;
    public int numberOfInputs = -1;
    public PdfArrayObject domain;
    public Stream stream;

    public abstract PdfArrayObject getSize();

    public abstract int getNumberOfOutputs();

    public abstract Dictionary getDictionary();

    public interface Stream {
        ByteSource createInputStream() throws java.io.IOException;
    }

    public interface Dictionary {
        Object getDictionaryObject(String key);

        int getInt(String key, String alternate, int defaultValue);
    }
}
