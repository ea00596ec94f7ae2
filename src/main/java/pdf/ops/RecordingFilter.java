/*
 * Acts as a stream filter that returns its input bytes unchanged while recording the name argument
 * it was given. Each call overwrites the field, so it holds only the most recent name.
 */
package pdf.ops;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import app.handlers.StreamFilter;

public final class RecordingFilter implements StreamFilter {
    public PdfName resources;

    public RecordingFilter() {
    }

    @Override
    public final byte[] filter(byte[] encoded, PdfName resources_, PdfDictionary resolver, PdfDictionary decodeParms) {
        this.resources = resources_;
        return encoded;
    }
}
