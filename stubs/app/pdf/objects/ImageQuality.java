package app.pdf.objects;

/**
 * Stand-in for a library internal that only a dead branch of app.annotation.edit.AnnotationTask
 * names (code of a library that the decompiler folded into that class); nothing in the app creates
 * it. Only the members that branch touches.
 */
public final class ImageQuality {
    public static final String DOMAIN = "Domain";
    public static final String BITS_PER_SAMPLE = "BitsPerSample";
}
