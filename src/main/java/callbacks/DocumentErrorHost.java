package callbacks;

/**
 * Told by PDFView when a document can't be opened: a PdfPasswordException when its password is
 * missing or wrong, any other error when the file is damaged.
 */
public interface DocumentErrorHost {
    void showPasswordDialog(Throwable throwable);
}
