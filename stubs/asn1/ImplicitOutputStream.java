/*
 * Bouncy Castle's implicit-tag output stream under the name app.imagetopdf.ui.FontMetricsCodec gives it:
 * the codec's ASN.1 writer that, while implicit is set, drops the first byte written (the object's
 * own tag), so that an implicitly tagged object keeps only its length and content.
 */
package asn1;

import app.imagetopdf.ui.FontMetricsCodec;

import java.io.IOException;
import java.io.OutputStream;

public class ImplicitOutputStream extends FontMetricsCodec {
    public boolean implicit;

    public ImplicitOutputStream(OutputStream out, int kind) {
        super(out, kind);
    }

    @Override
    public void writeByte(int v) throws IOException {
        if (implicit) {
            implicit = false;
        } else {
            super.writeByte(v);
        }
    }
}
