package profile;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher, TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ProfileListener {
    default com.garvatro.android.pdfreader.pdfium.PdfDocument createDocument(android.content.Context context, com.garvatro.android.pdfreader.pdfium.PdfiumCore pdfiumCore, String password) throws java.io.FileNotFoundException { return null; }
    default void prepare() { }
    default void onDetach() { }
}
