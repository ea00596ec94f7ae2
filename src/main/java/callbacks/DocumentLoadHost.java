package callbacks;

/**
 * Told by PDFView when a document has been opened and laid out.
 */
public interface DocumentLoadHost {
    void onDocumentLoaded(int pageCount);
}
