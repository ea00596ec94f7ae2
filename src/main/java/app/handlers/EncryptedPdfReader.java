package app.handlers;

import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * iText's PdfReader opened with a password, which tells whether the file is encrypted, its user
 * password and its objects by number.
 */
public class EncryptedPdfReader extends PdfReader {
    public final boolean encrypted;
    /** The file's objects, indexed by object number. */
    public final List<PdfObject> xrefObjects;

    public EncryptedPdfReader(InputStream inputStream, byte[] ownerPassword) throws IOException {
        super(inputStream, ownerPassword);
        this.encrypted = isEncrypted();
        this.xrefObjects = xrefObj;
    }

    /** The user password that the file was encrypted with; null when it is not encrypted. */
    public byte[] getPassword() {
        return computeUserPassword();
    }

    public PdfObject getObject(int number) {
        return getPdfObject(number);
    }
}
