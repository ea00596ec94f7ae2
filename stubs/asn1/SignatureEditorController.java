/*
 * Bouncy Castle's DER output stream (DEROutputStream) under the name app.imagetopdf.ui.FontMetricsCodec
 * gives it: the codec's ASN.1 writer (kind 15) over an output stream.
 */
package asn1;

import app.imagetopdf.ui.FontMetricsCodec;

import java.io.OutputStream;

public class SignatureEditorController extends FontMetricsCodec {
    public SignatureEditorController(OutputStream out) {
        super(out, 15);
    }
}
