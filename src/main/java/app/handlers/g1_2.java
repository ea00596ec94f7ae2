package app.handlers;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.OutputStream;

/** iText's PdfStamper: copies the reader's pages to the output, unencrypted unless told otherwise. */
public class g1_2 extends PdfStamper {
    public g1_2(PdfReader reader, OutputStream outputStream) throws DocumentException, IOException {
        super(reader, outputStream);
    }

    /** Writes the output and closes it. */
    public void c() throws DocumentException, IOException {
        close();
    }
}
