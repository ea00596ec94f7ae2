package app.pdf.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for a library internal that only a dead branch of app.annotation.edit.AnnotationTask
 * names (code of a library that the decompiler folded into that class); nothing in the app creates
 * it. Only the members that branch touches.
 */
public abstract class ByteSource extends InputStream {
}
