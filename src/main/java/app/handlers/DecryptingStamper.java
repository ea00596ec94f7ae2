package app.handlers;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;

/**
 * iText's PdfStamper: copies the reader's pages to the output, unencrypted unless told otherwise. A
 * reader opened with the user password is taken too (iText asks for the owner password).
 */
public class DecryptingStamper extends PdfStamper {
    public DecryptingStamper(PdfReader reader, OutputStream outputStream) throws DocumentException, IOException {
        super(anyPassword(reader), outputStream);
        PdfReader.unethicalreading = false;
        // iText keeps the reader's encryption when it was opened with the user password: drop it.
        try {
            Field crypto = PdfWriter.class.getDeclaredField("crypto");
            crypto.setAccessible(true);
            crypto.set(stamper, null);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    private static PdfReader anyPassword(PdfReader reader) {
        PdfReader.unethicalreading = true;
        return reader;
    }
}
